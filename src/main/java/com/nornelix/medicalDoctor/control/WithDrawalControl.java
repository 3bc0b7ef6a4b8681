/*
 * Declares the view/presenter contract for a withdrawal request. The presenter builds a parameter
 * map from its arguments and calls the withdrawal endpoint on an io thread. It then hands the
 * outcome back to the view on the main thread: onSuccess receives the whole response, and any
 * failure is converted to a ResponseException for onError.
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

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface WithDrawalControl {
    interface IView extends IBaseView{
        void onSuccess(BaseResponse data);
        void onError(ResponseException e);
    }

    class Presenter extends BasePresenter<IView> {

        public Presenter(@NonNull IView mView) {
            super(mView);
        }

        /**
         * All six values are passed through unchanged as strings, with amount and poundage sent as
         * given and not parsed or validated here. The caller supplies userId and token, rather
         * than the application singleton.
         */
        public void withDrawal(String userId, String token, String realName, String account,
                               String amount, String poundage){
            Map<String, Object> param = new HashMap<>();
            param.put("userId", userId);
            param.put("token", token);
            param.put("realName", realName);
            param.put("account", account);
            param.put("amount", amount);
            param.put("poundage", poundage);
            // observeOn comes before flatMap, so the success check runs on the main thread. The
            // subscription is registered through BasePresenter's addSubscription, not kept by this
            // class.
            addSubscription(HttpClient.getProxy().withDrawal(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                @Override
                public Observable call(BaseResponse response) {
                    // On success the response itself is emitted as the value passed to onSuccess.
                    if (response.isSuccess()){
                        return Observable.just(response);
                    }else{
                        return Observable.error(new ServiceException(response.getCode(),
                                response.getMsg()));
                    }
                }
            }).subscribe(new Action1<BaseResponse>() {
                @Override
                public void call(BaseResponse response) {
                    mView.onSuccess(response);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable responseThrowable) {
                    // Both server-side ServiceExceptions and transport errors reach this handler;
                    // Utils.parseRe turns any Throwable into the ResponseException type that the
                    // view expects.
                    mView.onError(Utils.parseRe(responseThrowable));
                }
            }));
        }
    }
}
