/*
 * Fetches the doctors available for a multi-party consultation, and one doctor's work status,
 * reporting each result through a view callback. Both presenter methods follow one path: build a
 * fresh parameter map, call the HTTP proxy on the IO scheduler, switch to the main thread, turn an
 * unsuccessful BaseResponse into a ServiceException, then call the matching success method or the
 * shared onError. Nothing orders the two calls, and each one's Subscription is passed to the base
 * presenter.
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
import com.nornelix.model.DoctorStatus;
import com.nornelix.model.MultiConsultDoctor;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface MultiConsultChooseDoctorControl {

    interface IView extends IBaseView {
        void onSuccess(MultiConsultDoctor multiConsultDoctor);

        void onError(ResponseException responseError);

        /**
         * Receives the unwrapped DoctorStatus from getDoctorWorkStatus; failures of that request
         * go to onError, as do failures of getMultiConsultDoctor.
         */
        void getDoctorWorkStatusSuccess(DoctorStatus doctorStatus);
    }

    class Presenter extends BasePresenter<IView> {

        public Presenter(@NonNull IView iView) {
            super(iView);
        }

        public void getMultiConsultDoctor(String userId, String token, String elderId, String name) {
            // HashMap stores a null elderId or name under its key rather than dropping the entry.
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("elderId", elderId);
            params.put("name", name);
            Subscription subscription = HttpClient.getProxy()
                    .getMultiConsultDoctor(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<MultiConsultDoctor>, Observable<MultiConsultDoctor>>() {
                        @Override
                        public Observable<MultiConsultDoctor> call(BaseResponse<MultiConsultDoctor> MultiConsultDoctorBaseResponse) {
                            // Only a response reporting success passes its data on. Otherwise its
                            // code and message become a ServiceException, so onSuccess never sees
                            // a failed response.
                            if (MultiConsultDoctorBaseResponse.isSuccess()) {
                                return Observable.just(MultiConsultDoctorBaseResponse.getData());
                            } else {
                                return Observable.error(new ServiceException(MultiConsultDoctorBaseResponse.getCode(), MultiConsultDoctorBaseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<MultiConsultDoctor>() {
                                   @Override
                                   public void call(MultiConsultDoctor MultiConsultDoctor) {
                                       // Runs on the main thread because of the observeOn above,
                                       // so the view may update its widgets here.
                                       mView.onSuccess(MultiConsultDoctor);
                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    mView.onError(Utils.parseRe(throwable));
                                }
                            });
            // Registers the running request with the base presenter.
            addSubscription(subscription);
        }

        /**
         * Each call sends one doctorId. Calls for several doctors run in parallel, and their
         * results arrive in whatever order the responses come back.
         */
        public void getDoctorWorkStatus(String userId, String token, String doctorId) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("doctorId", doctorId);
            Subscription subscription = HttpClient.getProxy()
                    .getDoctorWorkStatus(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<DoctorStatus>, Observable<DoctorStatus>>() {
                        @Override
                        public Observable<DoctorStatus> call(BaseResponse<DoctorStatus> DoctorStatusBaseResponse) {
                            if (DoctorStatusBaseResponse.isSuccess()) {
                                return Observable.just(DoctorStatusBaseResponse.getData());
                            } else {
                                // The response's code and message travel in this ServiceException
                                // until Utils.parseRe converts it for onError.
                                return Observable.error(new ServiceException(DoctorStatusBaseResponse.getCode(), DoctorStatusBaseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<DoctorStatus>() {
                                   @Override
                                   public void call(DoctorStatus DoctorStatus) {
                                       mView.getDoctorWorkStatusSuccess(DoctorStatus);
                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    mView.onError(Utils.parseRe(throwable));
                                }
                            });
            addSubscription(subscription);
        }

    }

}
