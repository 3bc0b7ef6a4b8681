/*
 * Declares the view callbacks and the presenter that load a doctor's call records and save a
 * suggestion against one record. Each presenter method builds a parameter map and starts a request
 * through HttpClient.getProxy() on the io scheduler. Results then move to the Android main thread.
 * A flatMap step turns any response whose isSuccess() is false into a ServiceException carrying
 * the server code and message, so the view gets either a success callback or onError, never a
 * failed response on the success path. Each subscription is handed to addSubscription from
 * BasePresenter.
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
import com.nornelix.model.CallsRecord;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface CallsControl {
    /**
     * The presenter invokes these callbacks on the main thread, and a request reaches either its
     * own success method or onError.
     */
    interface IView extends IBaseView {
        void onSuccess(CallsRecord list);

        void onSuggSuccess(BaseResponse list);

        void onError(ResponseException e);
    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView mView) {
            super(mView);
        }

        /**
         * elderId is optional and goes into the map only when T2Utils.isNotEmpty accepts it.
         * Otherwise, for example with cp 1 and ps 20, the map holds just userId, token, cp and ps.
         */
        public void getCallsRecord(String doctorId,String token,String elderId,int cp,int ps) {
            HashMap<String,Object> params = new HashMap<>();
            params.put("userId", doctorId);
            params.put("token",token);
            if (T2Utils.isNotEmpty(elderId)){
                params.put("elderId", elderId);
            }
            params.put("cp",cp);
            params.put("ps",ps);

            final Subscription subscription = HttpClient.getProxy().getCallsRecord(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<CallsRecord>, Observable<CallsRecord>>() {
                        @Override
                        public Observable<CallsRecord> call(BaseResponse<CallsRecord> response) {
                            // A successful response is unwrapped to its data. A failed one becomes
                            // a ServiceException, so it flows into the same error action as
                            // transport failures.
                            if (response.isSuccess())
                                return Observable.just(response.getData());
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    }).subscribe(new Action1<CallsRecord>() {
                        @Override
                        public void call(CallsRecord result) {
                            mView.onSuccess(result);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Network errors and the ServiceException above both pass through
                            // Utils.parseRe before they reach the view.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    });

            addSubscription(subscription);
        }


        /**
         * Unlike getCallsRecord, all four values are always put into the map with no emptiness
         * check. The success callback receives the whole BaseResponse rather than its data.
         */
        public void saveSugg(String doctorId,String token,String suggestion,String vCallRecordId) {
            HashMap<String,Object> params = new HashMap<>();
            params.put("userId", doctorId);
            params.put("token",token);
            params.put("suggestion", suggestion);
            params.put("vCallRecordId",vCallRecordId);

            final Subscription subscription = HttpClient.getProxy().saveSugg(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable call(BaseResponse response) {
                            // A successful response is passed on whole because onSuggSuccess takes
                            // the wrapper itself.
                            if (response.isSuccess())
                                return Observable.just(response);
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    }).subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse result) {
                            mView.onSuggSuccess(result);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Failures of the save share the same onError callback as failures of
                            // the record request.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    });

            addSubscription(subscription);
        }
    }
}
