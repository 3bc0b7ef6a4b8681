/*
 * Loads one SicknessHistory for the elder given by elderId, on behalf of the user given by userId
 * and token, and hands it to the view. The request runs on the io scheduler, and the success check
 * and both callbacks run on the Android main thread. A response that reports no success is routed
 * to onError, the same as a network failure.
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
import com.nornelix.model.SicknessHistory;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//病历
public interface SicknessHistoryControl {
    /**
     * onSuccess gets a single record, not a list; onError gets failures from either the server or
     * the transport.
     */
    interface IView extends IBaseView{
        public void onSuccess(SicknessHistory self);

        public void onError(ResponseException e);
    }

    class Presenter extends BasePresenter<SicknessHistoryControl.IView>{

        public Presenter(@NonNull SicknessHistoryControl.IView view) {
            super(view);
        }

        /**
         * 获取病历
         * @param userId
         */
        public void getSicknessHistory(String userId,String token,String elderId){
            // All three values are sent unconditionally. There is no local check for empty ids, so
            // any validation happens past the proxy call.
            HashMap<String,Object> params = new HashMap<String,Object>();
            params.put("userId", userId);
            params.put("token",token);
            params.put("elderId",elderId);

            addSubscription(HttpClient.getProxy().getSicknessHistory(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<SicknessHistory>, Observable<SicknessHistory>>() {
                        @Override
                        public Observable<SicknessHistory> call(BaseResponse<SicknessHistory> baseResponse) {
                            // Only the data payload goes on. The server's code and message matter
                            // only when building the ServiceException below.
                            if (baseResponse.isSuccess()) {
                                return Observable.just(baseResponse.getData());
                            } else {
                                return Observable.error(new ServiceException(baseResponse.getCode(), baseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<SicknessHistory>() {
                        @Override
                        public void call(SicknessHistory self) {
                            // The record is passed to onSuccess unchanged, on the main thread.
                            mView.onSuccess(self);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Utils.parseRe normalises the Throwable into the ResponseException
                            // the view expects.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }
    }
}
