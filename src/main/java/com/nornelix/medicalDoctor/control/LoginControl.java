/*
 * Handles sign-in and a later status update for a view that shares one error callback between
 * them. login sends the telephone and password through RouteHttpClient and yields the LoginBean
 * data. updateStatus goes through HttpClient with a user id and token and passes the whole
 * response to updateStatusSuccess. Both chains convert an unsuccessful BaseResponse into a
 * ServiceException, so from the callback alone onError cannot tell which of the two requests
 * failed.
 */
package com.nornelix.medicalDoctor.control;

import android.support.annotation.NonNull;

import com.nornelix.commonlib.http.HttpClient;
import com.nornelix.commonlib.http.RouteHttpClient;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.http.exception.ServiceException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.mvp.IBaseView;
import com.nornelix.commonlib.utils.Utils;
import com.nornelix.model.LoginBean;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface LoginControl {
    interface IView extends IBaseView {
        /**
         * Gets the login payload unwrapped from the response.
         */
        void onSuccess(LoginBean bean);
        void onError(ResponseException re);
        /**
         * Only updateStatus calls this, and it passes the raw response rather than unwrapped data.
         */
        void updateStatusSuccess(BaseResponse baseResponse);
    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView baseView) {
            super(baseView);
        }

        public void login(String telephone, String password) {
            HashMap<String,Object> map = new HashMap<>();
            map.put("telephone", telephone);
            map.put("password", password);
            // This is the only request in this presenter built on RouteHttpClient rather than
            // HttpClient; the rest of the chain matches updateStatus.
            addSubscription(RouteHttpClient.getProxy().login(map)
                    .subscribeOn(Schedulers.io()) //子线程运行
                    .observeOn(AndroidSchedulers.mainThread()) // UI 线程处理
                    .flatMap(new Func1<BaseResponse<LoginBean>, Observable<LoginBean>>() {
                        @Override
                        public Observable<LoginBean> call(BaseResponse<LoginBean> baseRe) {
                            if (baseRe.isSuccess()) {
                                // The LoginBean is the response payload; a success that carries no
                                // data would pass null to onSuccess.
                                return Observable.just(baseRe.getData());
                            }
                            // A refused login comes back as a normal response, so the code and
                            // message here are how the view learns the reason.
                            return Observable.error(new ServiceException(baseRe.getCode(), baseRe.getMsg()));
                        }
                    }).subscribe(new Action1<LoginBean>() {
                        @Override
                        public void call(LoginBean baseRe) {
                            mView.onSuccess(baseRe);
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));

        }

        /**
         * status is declared final but is only put into the map; none of the callbacks reads it.
         */
        public void updateStatus(String userId, String token, final String status) {
            HashMap<String,Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            map.put("status", status);
            addSubscription(HttpClient.getProxy().updateStatus(map)
                    .subscribeOn(Schedulers.io()) //子线程运行
                    .observeOn(AndroidSchedulers.mainThread()) // UI 线程处理
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable call(BaseResponse baseRe) {
                            if (baseRe.isSuccess()) {
                                // The whole response is forwarded because this request has no
                                // typed payload.
                                return Observable.just(baseRe);
                            }
                            return Observable.error(new ServiceException(baseRe.getCode(), baseRe.getMsg()));
                        }
                    }).subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse baseRe) {
                            // Goes to a different callback from login, so the view can tell the
                            // two successes apart.
                            mView.updateStatusSuccess(baseRe);
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Shared with login, so a failed status update and a failed login
                            // reach the view the same way.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));

        }

    }
}
