/*
 * Drives the sign-up steps against RouteHttpClient.getProxy(), which these requests use instead of
 * HttpClient. The steps are requesting a CheckCode, checking a telephone number, and submitting a
 * registration. Each Presenter method builds a small parameter map, runs the call on the io
 * scheduler, checks BaseResponse success on the main thread, and then reports to one IView
 * callback or to onError. The presenter keeps no state between calls, so nothing here makes
 * getCheckCode or check run before register; the caller decides the order.
 */
package com.nornelix.medicalDoctor.control;

import android.support.annotation.NonNull;

import com.nornelix.commonlib.http.RouteHttpClient;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.http.exception.ServiceException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.mvp.IBaseView;
import com.nornelix.commonlib.utils.Utils;
import com.nornelix.model.CheckCode;
import com.nornelix.model.checkphone;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//注册
public interface RegisterControl {
    /**
     * getCheckCodeSuccess, check and onSuccess each answer one presenter method. All three methods
     * send their failures to onError.
     */
    interface IView extends IBaseView{
        public void getCheckCodeSuccess(CheckCode self);
        public void check(checkphone self);
        public void onSuccess(BaseResponse self);

        public void onError(ResponseException e);
    }

    class Presenter extends BasePresenter<RegisterControl.IView>{

        public Presenter(@NonNull RegisterControl.IView view) {
            super(view);
        }

        /**
         * 获取验证码
         * @param telephone
         */
        public void getCheckCode(String telephone){
            // Only the telephone number is sent. A null or empty value is not checked here and
            // goes to the proxy as it is.
            HashMap<String,Object> params = new HashMap<String,Object>();
            params.put("telephone", telephone);

            addSubscription(RouteHttpClient.getProxy().getCheckCode(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<CheckCode>, Observable<CheckCode>>() {
                        @Override
                        public Observable<CheckCode> call(BaseResponse<CheckCode> baseResponse) {
                            // On success only the CheckCode payload is forwarded. On failure the
                            // code and message become a ServiceException.
                            if (baseResponse.isSuccess()) {
                                return Observable.just(baseResponse.getData());
                            } else {
                                return Observable.error(new ServiceException(baseResponse.getCode(), baseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<CheckCode>() {
                        @Override
                        public void call(CheckCode self) {
                            mView.getCheckCodeSuccess(self);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Server rejections and network errors both end here after
                            // Utils.parseRe, so the view handles them in one place.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }

        /**
         *检验手机号是否存在
         * @param telephone
         */
        public void check(String telephone){
            HashMap<String,Object> params = new HashMap<String,Object>();
            // Uses the same single telephone key as getCheckCode, but calls a different proxy
            // method and gets a different result type.
            params.put("telephone", telephone);

            addSubscription(RouteHttpClient.getProxy().check(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<checkphone>, Observable<checkphone>>() {
                        @Override
                        public Observable call(BaseResponse<checkphone> baseResponse) {
                            if (baseResponse.isSuccess()) {
                                return Observable.just(baseResponse.getData());
                            } else {
                                return Observable.error(new ServiceException(baseResponse.getCode(), baseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<checkphone>() {
                        @Override
                        public void call(checkphone self) {
                            // The checkphone payload is handed over unchanged; reading what it
                            // says about the number is left to the view.
                            mView.check(self);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }

        /**
         * 注册
         * @param telephone
         */
        public void register(String telephone,String password,String ver_code){
            // password and ver_code are put in the map exactly as passed; this method applies no
            // transformation to them.
            HashMap<String,Object> params = new HashMap<String,Object>();
            params.put("telephone", telephone);
            params.put("password", password);
            params.put("ver_code", ver_code);

            // Calls registerPerson on RouteHttpClient's proxy, not HttpClient's. No payload is
            // needed back, so the whole BaseResponse is forwarded to onSuccess.
            addSubscription(RouteHttpClient.getProxy().registerPerson(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable call(BaseResponse baseResponse) {
                            if (baseResponse.isSuccess()) {
                                return Observable.just(baseResponse);
                            } else {
                                return Observable.error(new ServiceException(baseResponse.getCode(), baseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse self) {
                            mView.onSuccess(self);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));

        }
    }
}
