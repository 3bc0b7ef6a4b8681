/*
 * Fetches a channel key for the accepting side of a call and hands it to the view. getChannelKey
 * packs the credentials, uid and channel into a map and requests the key through HttpClient's
 * proxy on the io scheduler. It unwraps the reply envelope on the main thread and finishes with
 * either getChannelKeySuccess or onError. The subscription is registered through addSubscription.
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
 * app获取通道key
 */
public interface AgoraAcceptControl {

    /**
     * The screen implements this; both callbacks run on the Android main thread because of
     * observeOn.
     */
    interface IView extends IBaseView {
        void onError(ResponseException e);

        void getChannelKeySuccess(ChannelKey key);
    }

    public class Presenter extends BasePresenter<IView> {

        public Presenter(@NonNull IView view) {
            super(view);
        }

        /**
         * 获取通道key
         */

        public void getChannelKey(String userId, String token, String uid, String channel) {

            // All four values are put into the map as given, with no check here for null or empty
            // strings before the request goes out.
            Map<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("uid", uid);
            params.put("channel", channel);

            addSubscription(HttpClient.getProxy().getChannelKey(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ChannelKey>, Observable<ChannelKey>>() {
                        @Override
                        public Observable<ChannelKey> call(BaseResponse<ChannelKey> response) {
                            // Success passes on only the ChannelKey payload, so the view never
                            // sees the envelope's code or msg.
                            if (response.isSuccess()) {
                                return Observable.just(response.getData());
                            } else {
                                // A failed reply becomes a ServiceException, so server-side
                                // refusals and transport errors share the one error action below.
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
                            // parseRe maps whatever Throwable arrives into the ResponseException
                            // passed to onError.
                            mView.onError(Utils.parseRe(e));
                        }
                    }));
        }
    }
}
