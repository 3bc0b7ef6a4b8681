/*
 * Loads lists of SignOldman records from two sources, an app list and a box list, each optionally
 * filtered by name. The two presenter methods build identical parameter maps. They differ only in
 * the proxy call, getAppSignOldman or getBoxSignOldman, and in the success callback, onAppSuccess
 * or onBoxSuccess, so a view can run both and still tell the results apart. Both run on the io
 * scheduler, deliver on the Android main thread, turn unsuccessful responses into a
 * ServiceException, and send every failure to onError.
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
import com.nornelix.model.SignOldman;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface DiagnosisAfterControl {
    /**
     * Separate success callbacks let one view accept both lists even though they share the
     * SignOldman type.
     */
    interface IView extends IBaseView {
        void onAppSuccess(SignOldman list);
        void onBoxSuccess(SignOldman list);

        void onError(ResponseException e);
    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView mView) {
            super(mView);
        }

        /**
         * name is added only when T2Utils.isNotEmpty accepts it; otherwise the map holds just
         * userId and token.
         */
        public void getAppDiagnosisAfter(String doctorId,String token,String name) {
            HashMap<String,Object> params = new HashMap<>();
            params.put("userId", doctorId);
            params.put("token",token);
            if (T2Utils.isNotEmpty(name)) {
                params.put("name", name);
            }

            final Subscription subscription = HttpClient.getProxy().getAppSignOldman(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<SignOldman>, Observable<SignOldman>>() {
                        @Override
                        public Observable<SignOldman> call(BaseResponse<SignOldman> response) {
                            // A successful response yields its data. A failed one becomes a
                            // ServiceException carrying the server code and message.
                            if (response.isSuccess())
                                return Observable.just(response.getData());
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    }).subscribe(new Action1<SignOldman>() {
                        @Override
                        public void call(SignOldman result) {
                            mView.onAppSuccess(result);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Failures of both lists share this onError path after Utils.parseRe.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    });

            addSubscription(subscription);
        }

        /**
         * Builds the same map as getAppDiagnosisAfter, and only the endpoint and callback differ,
         * so a change to the name filter must be made in both methods.
         */
        public void getBoxDiagnosisAfter(String doctorId,String token,String name) {
            HashMap<String,Object> params = new HashMap<>();
            params.put("userId", doctorId);
            params.put("token",token);
            if (T2Utils.isNotEmpty(name)) {
                params.put("name", name);
            }

            final Subscription subscription = HttpClient.getProxy().getBoxSignOldman(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<SignOldman>, Observable<SignOldman>>() {
                        @Override
                        public Observable<SignOldman> call(BaseResponse<SignOldman> response) {
                            // The same unwrapping rule applies as in the app request, so
                            // onBoxSuccess sees only successful data.
                            if (response.isSuccess())
                                return Observable.just(response.getData());
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    }).subscribe(new Action1<SignOldman>() {
                        @Override
                        public void call(SignOldman result) {
                            mView.onBoxSuccess(result);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A box-list failure cannot be told apart from an app-list failure by
                            // callback alone.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    });

            addSubscription(subscription);
        }
    }
}
