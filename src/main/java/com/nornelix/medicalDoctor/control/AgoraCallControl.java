/*
 * Drives the calling side of a call: getting a channel key, recording the call, and sending or
 * withdrawing the call notification. Each of the four Presenter methods builds its own parameter
 * map and calls the matching HttpClient proxy endpoint on the io scheduler. It checks the reply
 * envelope on the main thread and reports success through a dedicated IView callback. Every
 * failure goes to the shared onError. The methods share no state beyond the view, so the code
 * imposes no order among them, and each subscription is registered with addSubscription.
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
import com.nornelix.model.ChannelKey;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 呼叫app的Viewmodel
 */
public interface AgoraCallControl {

    /**
     * There is one success callback per presenter method, plus an onError shared by all four, so
     * onError alone does not say which request failed.
     */
    interface IView extends IBaseView {
        void onError(ResponseException e);

        void getChannelKeySuccess(ChannelKey key);

        void addCallRecord(BaseResponse baseResponse);

        void callNotify(BaseResponse baseResponse);

        void cancelNotify(BaseResponse baseResponse);
    }

    public class Presenter extends BasePresenter<IView> {

        public Presenter(@NonNull IView view) {
            super(view);
        }

        /**
         * 获取通道key
         */

        public void getChannelKey(String userId, String token, String uid, String channel) {

            // The credentials plus uid and channel make up the whole request; nothing is validated
            // before sending.
            Map<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("uid", uid);
            params.put("channel", channel);

            // subscribeOn places the network call on io, and observeOn moves both the envelope
            // check and the callbacks to the main thread.
            addSubscription(HttpClient.getProxy().getChannelKey(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ChannelKey>, Observable<ChannelKey>>() {
                        @Override
                        public Observable<ChannelKey> call(BaseResponse<ChannelKey> response) {
                            if (response.isSuccess()) {
                                // Only the payload moves on, so a success reply hands the view the
                                // ChannelKey from getData.
                                return Observable.just(response.getData());
                            } else {
                                // A non-success envelope becomes a ServiceException built from the
                                // reply's code and msg, which ends the stream in the error action.
                                return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<ChannelKey>() {
                        @Override
                        public void call(ChannelKey key) {
                            mView.getChannelKeySuccess(key);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            // parseRe normalises the failure, whatever its source, into a
                            // ResponseException.
                            mView.onError(Utils.parseRe(e));
                        }
                    }));
        }


        /**
         * 添加通话记录
         */

        public void addCallRecord(String userId, String token, String caller, String duration, String channelId, String suggestion,
                                  int type, String called) {

            // Here duration arrives and is sent as a String, exactly as the caller formatted it;
            // channelId goes out under the key channel_id, and type is boxed to Integer.
            Map<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("caller", caller);
            params.put("duration", duration);
            params.put("channel_id", channelId);
            params.put("suggestion", suggestion);
            params.put("type", type);
            params.put("called", called);

            // Each reply from the proxy is either re-emitted by flatMap or replaced by an error,
            // so for a given reply only one of the two actions below runs.
            addSubscription(HttpClient.getProxy().addCallRecord(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable call(BaseResponse response) {
                            if (response.isSuccess()) {
                                // The view receives the envelope itself, the type its callback
                                // takes.
                                return Observable.just(response);
                            } else {
                                // A failed reply is turned into a ServiceException with its code
                                // and msg, so the view's addCallRecord is reached only on success.
                                return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<BaseResponse>() {

                        @Override
                        public void call(BaseResponse response) {
                            mView.addCallRecord(response);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Both the ServiceException and transport failures pass through
                            // parseRe before reaching onError.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));

        }


        /**
         * 推送通知
         */

        public void callNotify(String userId, String token, String callerId, String calledId) {

            // callNotify and cancelNotify build identical maps from the same four arguments, with
            // the ids under caller_id and called_id, so a cancellation takes the same caller and
            // called ids as the notification.
            Map<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("caller_id", callerId);
            params.put("called_id", calledId);

            // The notification request follows the same pattern: network on io, and the isSuccess
            // check plus callbacks on the main thread.
            addSubscription(HttpClient.getProxy().callNotify(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable call(BaseResponse response) {
                            if (response.isSuccess()) {
                                // The envelope is passed on whole because the view's callNotify
                                // takes a BaseResponse.
                                return Observable.just(response);
                            } else {
                                return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<BaseResponse>() {

                        @Override
                        public void call(BaseResponse response) {
                            // This runs only when the server reported success; a failure goes to
                            // onError instead.
                            mView.callNotify(response);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));

        }


        /**
         * 取消推送
         */

        public void cancelNotify(String userId, String token, String callerId, String calledId) {

            // The map layout is the same as in callNotify; only the proxy endpoint differs.
            Map<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("caller_id", callerId);
            params.put("called_id", calledId);

            // This request does not depend on an earlier callNotify having succeeded, because the
            // presenter keeps no record of sent notifications.
            addSubscription(HttpClient.getProxy().cancelNotify(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable call(BaseResponse response) {
                            if (response.isSuccess()) {
                                return Observable.just(response);
                            } else {
                                // A failed cancellation also lands in the shared onError,
                                // indistinguishable there from the other three requests.
                                return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<BaseResponse>() {

                        @Override
                        public void call(BaseResponse response) {
                            // The whole success envelope reaches the view's cancelNotify.
                            mView.cancelNotify(response);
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
