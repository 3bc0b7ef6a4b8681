/*
 * Drives the electronic prescription screen with three independent requests that follow one
 * pattern. Each fills a parameter map with the caller's userId and token plus call-specific
 * fields, sends it through HttpClient's proxy on an IO thread, and unwraps the BaseResponse
 * envelope on the main thread. getdiagnosenList feeds IView.show, getConsultationList feeds
 * IView.onSuccess, and putOrderid feeds IView.onUporder. The presenter keeps no state between
 * calls and imposes no call order. In every method, failures are reported through showMessage with
 * the text from Utils.parseRe; this covers both non-success envelopes and transport errors.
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
import com.nornelix.model.DiagonseShow;
import com.nornelix.model.Prescriptions;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface ElectronicControl {
    interface IView extends IBaseView {
        void onSuccess(Prescriptions prescriptions);

        void onUporder(BaseResponse baseResponse);

        void show(DiagonseShow show);

        void onError(ResponseException responseException);
    }


    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView view) {
            super(view);
        }

        /**
         * 处方
         *
         * @param userId
         */
        public void getdiagnosenList(String userId, String token, String interrogationId) {
            // This request is keyed by interrogationId rather than memberId, and its diagnoseShow
            // result goes to IView.show, not onSuccess.
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("interrogationId", interrogationId);
            addSubscription(HttpClient.getProxy().diagnoseShow(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<DiagonseShow>, Observable<DiagonseShow>>() {
                        @Override
                        public Observable<DiagonseShow> call(BaseResponse<DiagonseShow> response) {
                            if (response.isSuccess()) {
                                // Only the payload of a successful envelope is passed on. If
                                // getData is null, RxJava 1 still emits it and the view receives
                                // null.
                                return Observable.just(response.getData());
                            }
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    })
                    .subscribe(new Action1<DiagonseShow>() {
                        @Override
                        public void call(DiagonseShow show) {
                            mView.show(show);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            mView.showMessage(Utils.parseRe(e).getMessage());
                        }
                    }));
        }


        public void getConsultationList(String userId, String token, String memberId) {
            // Loads prescriptions for a member through getPrescriptions, sending memberId
            // alongside the credentials and nothing else.
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("memberId", memberId);

            addSubscription(HttpClient.getProxy().getPrescriptions(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<Prescriptions>, Observable<Prescriptions>>() {
                        @Override
                        public Observable<Prescriptions> call(BaseResponse<Prescriptions> response) {
                            if (response.isSuccess()) {
                                return Observable.just(response.getData());
                            }
                            // The server's code and message travel inside the ServiceException so
                            // the error callback can turn them into display text.
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    })
                    .subscribe(new Action1<Prescriptions>() {
                        @Override
                        public void call(Prescriptions messagePushmodel) {
                            mView.onSuccess(messagePushmodel);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            // Because observeOn precedes flatMap, this runs on the main thread, so
                            // showMessage can touch the UI directly.
                            mView.showMessage(Utils.parseRe(e).getMessage());
                        }
                    }));
        }

        /**
         * 上传电子处方
         *
         * @param userId
         * @param memberId
         * @param diagnose
         * @param drugJsonMap
         */
        public void putOrderid(String userId, String token, String memberId, String diagnose, String drugJsonMap, String prescriptionsTime) {
            // All six values are sent exactly as given. drugJsonMap arrives as a String and is not
            // encoded here, so any JSON structure in it is built by the caller. prescriptionsTime
            // is neither parsed nor checked.
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("memberId", memberId);
            params.put("diagnose", diagnose);
            params.put("drugJsonMap", drugJsonMap);
            params.put("prescriptionsTime", prescriptionsTime);
            addSubscription(HttpClient.getProxy().upOrder(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable<BaseResponse> call(BaseResponse response) {
                            if (response.isSuccess()) {
                                return Observable.just(response);
                            }
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    })
                    .subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse baseResponse) {
                            mView.onUporder(baseResponse);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            // A failed upload is shown only as a message; onUporder is not called
                            // in that case.
                            mView.showMessage(Utils.parseRe(e).getMessage());
                        }
                    }));
        }

    }
}
