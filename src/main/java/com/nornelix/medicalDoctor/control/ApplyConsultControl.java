/*
 * Submits a consultation request for an elder to a chosen doctor and reports the server's answer
 * to the view. applyConsult puts the credentials, doctorId and elderId into a map. It adds the
 * assay image, video, history and current problem only when T2Utils.isNotEmpty accepts each one.
 * It then posts the map through HttpClient's proxy on io and checks the envelope on the main
 * thread. The view gets onSuccess with the whole envelope or onError with the parsed exception,
 * and the subscription is registered through addSubscription.
 */
package com.nornelix.medicalDoctor.control;

import android.support.annotation.NonNull;

import com.nornelix.commonlib.http.HttpClient;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.http.exception.ServiceException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.mvp.IBaseView;
import com.nornelix.commonlib.utils.Utils;
import com.nornelix.medicalDoctor.tools.T2Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 申请会诊的ViewModel
 *
 */
public interface ApplyConsultControl {

    /**
     * onSuccess receives the full BaseResponse rather than a payload, so the view reads code, msg
     * and data itself.
     */
    interface IView extends IBaseView {
        void onSuccess(BaseResponse data);

        void onError(ResponseException e);
    }

    public class Presenter extends BasePresenter<IView> {

        public Presenter(@NonNull IView view) {
            super(view);
        }

        /**
         * 申请会诊
         *
         * @param assayImage            化验单地址
         * @param video              检查录像地址
         * @param history            既往史
         * @param currentProblem     当前症状
         */

        public void applyConsult(String userId, String token, String doctorId, String name, String age, String sex, String elderId,
                                 String illnessAge, String illRecord, String assayImage, String video,
                                 String history, String currentProblem) {

            // The four required keys are put into the map unconditionally; the optional ones below
            // are left out entirely rather than sent as empty values.
            Map<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("doctorId", doctorId);
            params.put("elderId", elderId);
            // Each optional value is added only when T2Utils.isNotEmpty accepts it. For example, a
            // call with video set and the other three empty sends five keys: the four required
            // ones plus video.
            if (T2Utils.isNotEmpty(assayImage)) {
                params.put("assayImage", assayImage);
            }
            if (T2Utils.isNotEmpty(video)) {
                params.put("video", video);
            }
            if (T2Utils.isNotEmpty(history)) {
                params.put("history", history);
            }
            if (T2Utils.isNotEmpty(currentProblem)) {
                params.put("currentProblem", currentProblem);
            }


            // The request runs on io, and the envelope check and both callbacks run on the main
            // thread.
            addSubscription(HttpClient.getProxy().applyConsult(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable<BaseResponse> call(BaseResponse response) {
                            if (response.isSuccess()) {
                                // The envelope is passed on whole to match onSuccess's parameter
                                // type.
                                return Observable.just(response);
                            } else {
                                // A reply whose isSuccess is false becomes a ServiceException
                                // built from its code and msg, so the view sees it only as an
                                // error.
                                return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse baseResponse) {
                            mView.onSuccess(baseResponse);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable er) {
                            // parseRe converts either kind of failure into the ResponseException
                            // that onError takes.
                            mView.onError(Utils.parseRe(er));
                        }
                    }));

        }

    }

}
