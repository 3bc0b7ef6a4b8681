/*
 * Loads the data for a completed assessment, identified by capacityAssessId, and delivers it to
 * the view. getAssessCompleteData builds a map of the credentials plus that id and calls
 * HttpClient's proxy on io. It unwraps the envelope on the main thread and calls onSuccess with
 * the AssessComplete payload or onError with the parsed exception. The subscription is registered
 * through addSubscription.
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
import com.nornelix.model.AssessComplete;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 评估完成的ViewModel
 *
 */
public interface AssessCompleteControl {

    /**
     * onSuccess receives the unwrapped AssessComplete, not the envelope, so the reply's code and
     * msg are not passed to the view on success.
     */
    interface IView extends IBaseView {
        void onSuccess(AssessComplete assessComplete);

        void onError(ResponseException e);
    }

    public class Presenter extends BasePresenter<IView> {

        public Presenter(@NonNull IView view) {
            super(view);
        }

        /**
         * 获取评估完成数据
         */

        public void getAssessCompleteData(String userId, String token, String capacityAssessId) {

            // capacityAssessId is sent with the credentials and is the only value that selects
            // which assessment's data comes back.
            Map<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("capacityAssessId", capacityAssessId);

            // The network call happens on io; observeOn puts the flatMap check and both actions on
            // the main thread.
            addSubscription(HttpClient.getProxy().getAssessCompleteData(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<AssessComplete>, Observable<AssessComplete>>() {
                        @Override
                        public Observable<AssessComplete> call(BaseResponse<AssessComplete> response) {
                            if (response.isSuccess()) {
                                // Success forwards getData() as the AssessComplete the view
                                // receives.
                                return Observable.just(response.getData());
                            } else {
                                // A non-success reply becomes a ServiceException with its code and
                                // msg, so it shares the error action with transport failures.
                                return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<AssessComplete>() {
                        @Override
                        public void call(AssessComplete assessComplete) {
                            mView.onSuccess(assessComplete);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable er) {
                            // parseRe converts the Throwable into the ResponseException passed to
                            // onError.
                            mView.onError(Utils.parseRe(er));
                        }
                    }));

        }

    }

}
