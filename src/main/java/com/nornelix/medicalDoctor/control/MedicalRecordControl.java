/*
 * Serves a view with four independent requests: getAblilityScore fetches a MedicalRecord,
 * getAgoraToken fetches an AgoraToken for an account, getChannelID fetches a ChannelID, and
 * uniteOldman sends a request for an elder. Each method builds its own request map, runs on the io
 * scheduler, and hands its result to its own success callback on the view. That result is the
 * unwrapped data, or for uniteOldman the whole response. Failures from all four go to the single
 * onError, whether they are a ServiceException from a refused response or a transport error.
 * Nothing in the presenter orders the calls, so if one needs another's result, the view must chain
 * them from its callbacks.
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
import com.nornelix.model.ChannelID;
import com.nornelix.model.MedicalRecord;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface MedicalRecordControl {
    interface IView extends IBaseView {
        /**
         * Fed by getAblilityScore; no method here is named after the record.
         */
        void onSuccess(MedicalRecord medicalRecord);
        void getAgoraTokenSuccess(AgoraToken agoraToken);
        void getChannelIDSuccess(ChannelID channelID);
        /**
         * uniteOldman passes the whole BaseResponse here, not its data.
         */
        void uniteOldmanSuccess(BaseResponse baseResponse);
        /**
         * All four requests share this callback, so the exception shows that something failed but
         * not which request raised it.
         */
        void onError(ResponseException re);
    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView baseView) {
            super(baseView);
        }

        /**
         * The data returned is a MedicalRecord, and it is delivered through onSuccess.
         */
        public void getAblilityScore(String userId, String token, String elderId) {
            HashMap<String,Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            map.put("elderId", elderId);
            addSubscription(HttpClient.getProxy().getAblilityScore(map)
                    .subscribeOn(Schedulers.io()) //子线程运行
                    .observeOn(AndroidSchedulers.mainThread()) // UI 线程处理
                    .flatMap(new Func1<BaseResponse<MedicalRecord>, Observable<MedicalRecord>>() {
                        @Override
                        public Observable<MedicalRecord> call(BaseResponse<MedicalRecord> baseRe) {
                            if (baseRe.isSuccess()) {
                                // A success with no data would emit null and reach onSuccess as a
                                // null record.
                                return Observable.just(baseRe.getData());
                            }
                            // Refused responses carry their code and message into the error path
                            // instead of reaching onSuccess.
                            return Observable.error(new ServiceException(baseRe.getCode(), baseRe.getMsg()));
                        }
                    }).subscribe(new Action1<MedicalRecord>() {
                        @Override
                        public void call(MedicalRecord baseRe) {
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
         * The token argument is sent with the request and is separate from the AgoraToken returned
         * in the reply.
         */
        public void getAgoraToken(String account, String userId, String token) {
            HashMap<String,Object> map = new HashMap<>();
            map.put("account", account);
            map.put("userId", userId);
            map.put("token", token);
            addSubscription(HttpClient.getProxy().getAgoraToken(map)
                    .subscribeOn(Schedulers.io()) //子线程运行
                    .observeOn(AndroidSchedulers.mainThread()) // UI 线程处理
                    .flatMap(new Func1<BaseResponse<AgoraToken>, Observable<AgoraToken>>() {
                        @Override
                        public Observable<AgoraToken> call(BaseResponse<AgoraToken> baseRe) {
                            if (baseRe.isSuccess()) {
                                // Only the AgoraToken payload is passed on; the response wrapper
                                // is dropped.
                                return Observable.just(baseRe.getData());
                            }
                            return Observable.error(new ServiceException(baseRe.getCode(), baseRe.getMsg()));
                        }
                    }).subscribe(new Action1<AgoraToken>() {
                        @Override
                        public void call(AgoraToken baseRe) {
                            // Has its own callback, so the view can tell this result from the
                            // record and the channel.
                            mView.getAgoraTokenSuccess(baseRe);
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));

        }

        /**
         * Needs only the user id and token; the ChannelID comes back as the data of a successful
         * response.
         */
        public void getChannelID(String userId, String token) {
            HashMap<String,Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            addSubscription(HttpClient.getProxy().getChannelID(map)
                    .subscribeOn(Schedulers.io()) //子线程运行
                    .observeOn(AndroidSchedulers.mainThread()) // UI 线程处理
                    .flatMap(new Func1<BaseResponse<ChannelID>, Observable<ChannelID>>() {
                        @Override
                        public Observable<ChannelID> call(BaseResponse<ChannelID> baseRe) {
                            if (baseRe.isSuccess()) {
                                return Observable.just(baseRe.getData());
                            }
                            return Observable.error(new ServiceException(baseRe.getCode(), baseRe.getMsg()));
                        }
                    }).subscribe(new Action1<ChannelID>() {
                        @Override
                        public void call(ChannelID baseRe) {
                            // The ChannelID goes to its own callback and does not depend on
                            // getAgoraToken having run first.
                            mView.getChannelIDSuccess(baseRe);
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));

        }

        /**
         * Returns no typed data; success is signalled by the response itself reaching
         * uniteOldmanSuccess.
         */
        public void uniteOldman(String userId, String token, String elderId) {
            HashMap<String,Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            map.put("elderId", elderId);
            addSubscription(HttpClient.getProxy().uniteOldman(map)
                    .subscribeOn(Schedulers.io()) //子线程运行
                    .observeOn(AndroidSchedulers.mainThread()) // UI 线程处理
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable call(BaseResponse baseRe) {
                            if (baseRe.isSuccess()) {
                                // The whole response is forwarded, so the view can still read its
                                // code or message on success.
                                return Observable.just(baseRe);
                            }
                            return Observable.error(new ServiceException(baseRe.getCode(), baseRe.getMsg()));
                        }
                    }).subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse baseRe) {
                            mView.uniteOldmanSuccess(baseRe);
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Like the other three error actions, this one reports to the shared
                            // onError.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));

        }
    }
}
