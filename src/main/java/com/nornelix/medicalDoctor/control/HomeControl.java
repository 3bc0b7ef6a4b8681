/*
 * Runs the home screen's server calls: home data, a status update and a doctor work-status query,
 * a token from getAgoraToken, and device-token registration through updateUMToken and
 * updateApnsToken. Each Presenter method builds a parameter map and runs its proxy call on io,
 * then observes on the Android main thread. There it turns a failed BaseResponse into a
 * ServiceException and sends the result to its own IView success callback, or to the shared
 * onError. updateStatus, updateUMToken and updateApnsToken forward the whole raw BaseResponse
 * rather than unwrapped data. Apart from the view held by BasePresenter, no state is kept between
 * calls.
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
import com.nornelix.model.AgoraToken;
import com.nornelix.model.DoctorStatus;
import com.nornelix.model.HomeBean;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface HomeControl {
    /**
     * All callbacks run on the main thread because each chain observes on
     * AndroidSchedulers.mainThread() before subscribing.
     */
    interface IView extends IBaseView {

        void onSuccess(HomeBean mode);

        void onError(ResponseException e);

        /**
         * Receives the whole raw BaseResponse that updateStatus checked for success, so only its
         * code and message fields are available, with no typed data.
         */
        void updateStatusSuccess(BaseResponse mode);

        void updateUMTokenSuccess(BaseResponse mode);

        void updateApnsSuccess(BaseResponse mode);

        void getDoctorWorkStatusSuccess(DoctorStatus mode);

        /**
         * Gets just the token string taken out of the AgoraToken payload, not the payload object.
         */
        void getAgoraTokenSuccess(String token);
    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView view) {
            super(view);
        }

        /**
         * Sends only userId and token to getHomeData; on success the unwrapped HomeBean goes to
         * onSuccess.
         */
        public void getHome(String userId,String token){
             HashMap<String,Object> map=new HashMap<>();
            map.put("userId",userId);
            map.put("token",token);

            addSubscription(HttpClient.getProxy().getHomeData(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<HomeBean>, Observable<HomeBean>>() {
                        @Override
                        public Observable<HomeBean> call(BaseResponse<HomeBean> homeBeanBaseResponse) {
                            if (homeBeanBaseResponse.isSuccess()) {
                                return Observable.just(homeBeanBaseResponse.getData());
                            }
                            // A failed response becomes a ServiceException with the server's code
                            // and message, which Utils.parseRe later turns into the
                            // ResponseException given to onError.
                            return Observable.error(new ServiceException(homeBeanBaseResponse.getCode(),homeBeanBaseResponse.getMsg()));
                        }
                    })
                    .subscribe(new Action1<HomeBean>() {
                        @Override
                        public void call(HomeBean mode) {
                            mView.onSuccess(mode);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }
        /**
         * status is passed through as a string with no check here, so whatever values the server
         * accepts must be chosen by the caller.
         */
        public void updateStatus(String userId,String token,String status){
             HashMap<String,Object> map=new HashMap<>();
            map.put("userId",userId);
            map.put("token",token);
            map.put("status",status);

            addSubscription(HttpClient.getProxy().updateStatus(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        // The raw BaseResponse type has no typed data to unwrap, so on success the
                        // response itself is emitted and reaches updateStatusSuccess.
                        @Override
                        public Observable call(BaseResponse homeBeanBaseResponse) {
                            if (homeBeanBaseResponse.isSuccess()) {
                                return Observable.just(homeBeanBaseResponse);
                            }
                            return Observable.error(new ServiceException(homeBeanBaseResponse.getCode(),homeBeanBaseResponse.getMsg()));
                        }
                    })
                    .subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse mode) {
                            mView.updateStatusSuccess(mode);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }
        /**
         * Adds doctorId beside the caller's userId and token, and delivers the unwrapped
         * DoctorStatus to getDoctorWorkStatusSuccess.
         */
        public void getDoctorWorkStatus(String userId,String token,String doctorId){
             HashMap<String,Object> map=new HashMap<>();
            map.put("userId",userId);
            map.put("token",token);
            map.put("doctorId",doctorId);

            addSubscription(HttpClient.getProxy().getDoctorWorkStatus(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<DoctorStatus>, Observable<DoctorStatus>>() {
                        @Override
                        public Observable<DoctorStatus> call(BaseResponse<DoctorStatus> homeBeanBaseResponse) {
                            if (homeBeanBaseResponse.isSuccess()) {
                                return Observable.just(homeBeanBaseResponse.getData());
                            }
                            return Observable.error(new ServiceException(homeBeanBaseResponse.getCode(),homeBeanBaseResponse.getMsg()));
                        }
                    })
                    .subscribe(new Action1<DoctorStatus>() {
                        @Override
                        public void call(DoctorStatus mode) {
                            mView.getDoctorWorkStatusSuccess(mode);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }

        /**
         * Sends account with userId and token to the getAgoraToken endpoint.
         */
        public void getAgoraToken(String account,String userId,String token){//声网token
             HashMap<String,Object> map=new HashMap<>();
            map.put("account",account);
            map.put("userId",userId);
            map.put("token",token);

            addSubscription(HttpClient.getProxy().getAgoraToken(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<AgoraToken>, Observable<AgoraToken>>() {
                        @Override
                        public Observable<AgoraToken> call(BaseResponse<AgoraToken> homeBeanBaseResponse) {
                            if (homeBeanBaseResponse.isSuccess()) {
                                return Observable.just(homeBeanBaseResponse.getData());
                            }
                            return Observable.error(new ServiceException(homeBeanBaseResponse.getCode(),homeBeanBaseResponse.getMsg()));
                        }
                    })
                    .subscribe(new Action1<AgoraToken>() {
                        @Override
                        public void call(AgoraToken mode) {
                            // Only getToken() of the payload is forwarded; the view never sees the
                            // rest of the AgoraToken object.
                            mView.getAgoraTokenSuccess(mode.getToken());
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }



        /**
         * Unlike the other calls, this map has no userId/token pair: it sends the current and
         * previous user ids under the snake_case keys now_userid and pre_userid, together with
         * deviceToken.
         */
        public void updateUMToken(String nowUserId,String preUserId,String deviceToken){
             HashMap<String,Object> map=new HashMap<>();
            map.put("now_userid",nowUserId);
            map.put("pre_userid",preUserId);
            map.put("deviceToken",deviceToken);

            addSubscription(HttpClient.getProxy().updateUMToken(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable call(BaseResponse homeBeanBaseResponse) {
                            if (homeBeanBaseResponse.isSuccess()) {
                                return Observable.just(homeBeanBaseResponse);
                            }
                            return Observable.error(new ServiceException(homeBeanBaseResponse.getCode(),homeBeanBaseResponse.getMsg()));
                        }
                    })
                    .subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse mode) {
                            // Like updateStatus, this success callback gets the raw response
                            // rather than a data object.
                            mView.updateUMTokenSuccess(mode);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }


        /**
         * Same shape as updateUMToken, with the same two id keys, but the device value goes under
         * apnsToken and the request goes to the updateApns endpoint.
         */
        public void updateApnsToken(String nowUserId,String preUserId,String apns_token){
             HashMap<String,Object> map=new HashMap<>();
            map.put("now_userid",nowUserId);
            map.put("pre_userid",preUserId);
            map.put("apnsToken",apns_token);

            addSubscription(HttpClient.getProxy().updateApns(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable call(BaseResponse homeBeanBaseResponse) {
                            if (homeBeanBaseResponse.isSuccess()) {
                                return Observable.just(homeBeanBaseResponse);
                            }
                            return Observable.error(new ServiceException(homeBeanBaseResponse.getCode(),homeBeanBaseResponse.getMsg()));
                        }
                    })
                    .subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse mode) {
                            // Success arrives through updateApnsSuccess and failure through the
                            // shared onError, the same as every other method here.
                            mView.updateApnsSuccess(mode);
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
