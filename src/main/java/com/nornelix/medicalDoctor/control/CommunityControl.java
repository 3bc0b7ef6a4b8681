/*
 * Holds the presenter and view contract for listing communities, looking up a user id from a
 * telephone, a server address and a number, and updating a user's status. The first two calls go
 * through RouteHttpClient.getProxy(), while updateStatus uses HttpClient.getProxy(), so they rely
 * on separate client proxies. Every call runs on the io scheduler and switches to the Android main
 * thread. A response whose isSuccess() is false is converted into a ServiceException. Each outcome
 * goes to the matching success callback or to the shared onError, and each subscription is
 * registered with addSubscription.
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
import com.nornelix.model.CommunityList;
import com.nornelix.model.UserIdByServerUrl;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface CommunityControl {
    /**
     * Each presenter method has its own success callback here, while all three share onError.
     */
    interface IView extends IBaseView {
        void onSuccess(CommunityList list);
        void onUserIdByServerUrlSuccess(UserIdByServerUrl list);
        void updateStatusSuccess(BaseResponse list);
        void onError(ResponseException e);
    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView mView) {
            super(mView);
        }

        /**
         * An empty parameter map is sent, so this presenter adds no user id or token to the
         * request.
         */
        public void getCommunityList() {
            HashMap<String,Object> params = new HashMap<>();

            // This request and getUserIdByServerUrl are served by RouteHttpClient rather than
            // HttpClient.
            final Subscription subscription = RouteHttpClient.getProxy().getCommunityList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<CommunityList>, Observable<CommunityList>>() {
                        @Override
                        public Observable<CommunityList> call(BaseResponse<CommunityList> response) {
                            // A successful response yields only its data. Otherwise the server
                            // code and message become a ServiceException and skip the success
                            // action.
                            if (response.isSuccess())
                                return Observable.just(response.getData());
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    }).subscribe(new Action1<CommunityList>() {
                        @Override
                        public void call(CommunityList result) {
                            mView.onSuccess(result);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Both transport failures and the ServiceException are normalised by
                            // Utils.parseRe before onError sees them.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    });

            addSubscription(subscription);
        }

        /**
         * All three arguments are put into the map without checks. The unwrapped data object, not
         * the wrapper, reaches onUserIdByServerUrlSuccess.
         */
        public void getUserIdByServerUrl(String telephone,String serverUrl,String number) {
            HashMap<String,Object> params = new HashMap<>();
            params.put("telephone", telephone);
            params.put("serverUrl", serverUrl);
            params.put("number",number);

            final Subscription subscription = RouteHttpClient.getProxy().getUserIdByServerUrl(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<UserIdByServerUrl>, Observable<UserIdByServerUrl>>() {
                        @Override
                        public Observable<UserIdByServerUrl> call(BaseResponse<UserIdByServerUrl> response) {
                            if (response.isSuccess())
                                return Observable.just(response.getData());
                            // An unsuccessful lookup never reaches onUserIdByServerUrlSuccess,
                            // because the error short-circuits the chain.
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    }).subscribe(new Action1<UserIdByServerUrl>() {
                        @Override
                        public void call(UserIdByServerUrl result) {
                            mView.onUserIdByServerUrlSuccess(result);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    });

            addSubscription(subscription);
        }

        /**
         * Sends userId, token and status through HttpClient. The success path reports the raw
         * BaseResponse to updateStatusSuccess.
         */
        public void updateStatus(final String userId, String token, String status) {
            HashMap<String,Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("status", status);

            final Subscription subscription = HttpClient.getProxy().updateStatus(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable call(BaseResponse response) {
                            // The success callback gets the response itself, whatever data the
                            // server sends.
                            if (response.isSuccess())
                                return Observable.just(response);
                            // When the success flag is false, a ServiceException is raised so that
                            // onError runs instead of updateStatusSuccess.
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    }).subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse result) {
                            mView.updateStatusSuccess(result);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // The error callback is shared with the other two requests, so the
                            // view cannot tell from the callback alone which call failed.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    });

            addSubscription(subscription);
        }
    }
}
