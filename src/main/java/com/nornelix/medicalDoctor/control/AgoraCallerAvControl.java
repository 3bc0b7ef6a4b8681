/*
 * Serves the caller side of an audio/video consultation: channel id and key, order and consult
 * status, call notifications, the multi-consult doctor list, doctor work status and call records.
 * Presenter works two ways. Most methods delegate to a VideoModel instance and subscribe directly
 * to the Observable it returns. getMultiConsultDoctor, getDoctorWorkStatus and addCallRecord
 * instead build a parameter map, call HttpClient's proxy on io, unwrap the envelope on the main
 * thread and register with addSubscription. Failures from the VideoModel calls that reach the view
 * go through showMessage, while proxy failures go through onError.
 */
package com.nornelix.medicalDoctor.control;

import android.support.annotation.NonNull;

import com.nornelix.commonlib.http.HttpClient;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.http.exception.ServiceException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.mvp.IBaseView;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.commonlib.utils.Utils;
import com.nornelix.model.ChannelID;
import com.nornelix.model.ChannelKey;
import com.nornelix.model.DoctorStatus;
import com.nornelix.model.MultiConsultDoctor;
import com.nornelix.model.OrderStatus;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 呼叫者获取通知的ViewModel
 */
public interface AgoraCallerAvControl {

    /**
     * Each success callback pairs with one presenter method, and only the proxy-based methods call
     * onError. The order of callbacks follows whichever methods the screen invokes.
     */
    interface IView extends IBaseView {
        void getChannelIdSuccess(ChannelID channelID);
        void getChannelKeySuccess(ChannelKey key);
        //获取多方会诊医生
        void onMultiConsultDoctorSuccess(MultiConsultDoctor channelId);

        void getDoctorWorkStatusSuccess(DoctorStatus doctorStatus);

        //获取订单状态
        void getOrderStatus(OrderStatus channelId);
        void addCallRecord(BaseResponse baseResponse);
        void onError(ResponseException e);
    }

    public class Presenter extends BasePresenter<IView> {
        /**
         * A single VideoModel is created with the presenter and shared by all delegating methods.
         * The presenter adds no schedulers to those Observables, so their threading is whatever
         * VideoModel sets up.
         */
        private final VideoModel videoModel = new VideoModel();
        public Presenter(@NonNull IView view) {
            super(view);
        }

        /**
         *获取订单状态
         */
        public void getOrderstatus(String orderId) {
            // The Subscription returned here is not kept, unlike in the proxy-based methods
            // further down, which hand theirs to addSubscription; the emitted OrderStatus goes
            // straight to the view's getOrderStatus.
            videoModel.getOrderStatus(orderId).subscribe(new Action1<OrderStatus>() {
                @Override
                public void call(OrderStatus channelId) {
                    mView.getOrderStatus(channelId);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // Only the parsed message text reaches the view, through showMessage, rather
                    // than a ResponseException through onError.
                    mView.showMessage(Utils.parseRe(throwable).getMessage());
                }
            });
        }
        /**
         *获取channel-id
         */
        public void getChannelId() {
            // The channel id is requested from VideoModel with no arguments, and the resulting
            // ChannelID arrives at getChannelIdSuccess.
            videoModel.getChannelId().subscribe(new Action1<ChannelID>() {
                @Override
                public void call(ChannelID channelId) {
                    mView.getChannelIdSuccess(channelId);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    mView.showMessage(Utils.parseRe(throwable).getMessage());
                }
            });
        }
        /**
         *发送通知
         */
        public void callNotify(String callId) {
            // The notification for callId is sent through VideoModel, and the view receives no
            // callback from this method on either outcome.
            videoModel.callNotify(callId).subscribe(new Action1<BaseResponse>() {
                @Override
                public void call(BaseResponse data) {
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                }
            });
        }
        /**
         *取消通知
         */
        public void CancelNotify(String callId) {
            // On success the only effect is a log line under the tag notify; the view is not
            // called.
            videoModel.notifyCancel(callId).subscribe(new Action1<BaseResponse>() {
                @Override
                public void call(BaseResponse data) {
                    LogUtils.e("notify","取消通知发送成功");
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                }
            });
        }

        /**
         *修改订单状态
         */
        public void finish(String consultId) {
            // VideoModel.finish is called with consultId, and a successful reply's msg is logged
            // under the tag finish.
            videoModel.finish(consultId).subscribe(new Action1<BaseResponse>() {
                @Override
                public void call(BaseResponse data) {
                    LogUtils.e("finish",data.getMsg());
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                }
            });
        }

        /*
        更新订单状态
         */
        public void updateOrderStatus(String orderId){
            // The order is updated through VideoModel.updateOrder for orderId; success only
            // produces a log entry under the tag order.
            videoModel.updateOrder(orderId).subscribe(new Action1<BaseResponse>() {
                @Override
                public void call(BaseResponse response) {
                    LogUtils.e("order","更新电子处方成功");
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                }
            });
        }

        /*
        获取频道key
         */
        public void getChannelKey(String channelId){
            // The key is requested with the channel id alone; no user id or token is passed from
            // this presenter, unlike the proxy-based requests.
            videoModel.getChannelKey(channelId).subscribe(new Action1<ChannelKey>() {
                @Override
                public void call(ChannelKey channelKey) {
                    mView.getChannelKeySuccess(channelKey);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    mView.showMessage(Utils.parseRe(throwable).getMessage());
                }
            });
        }
        /**
         * 更新通话状态
         */
        public void updateStatus(String status){
            // status is forwarded as is; success produces no view callback, and failure shows the
            // parsed message.
            videoModel.updateStatus(status).subscribe(new Action1<BaseResponse>() {
                @Override
                public void call(BaseResponse data) {

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    mView.showMessage(Utils.parseRe(throwable).getMessage());
                }
            });
        }

        public void updateConsultState(String state){
            // This follows the same shape as updateStatus but goes through
            // VideoModel.updateConsultState with the given state string.
            videoModel.updateConsultState(state).subscribe(new Action1<BaseResponse>() {
                @Override
                public void call(BaseResponse data) {

                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    mView.showMessage(Utils.parseRe(throwable).getMessage());
                }
            });
        }

        /**
         * 获取多方会诊的医生列表
         */

        public void getMultiConsultDoctor(String userId, String token, String elderId, String name) {

            // elderId and name are sent with the credentials as the query for the doctors
            // available to a multi-party consultation.
            Map<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("elderId", elderId);
            params.put("name", name);

            // From here on the presenter calls HttpClient's proxy itself: io for the request, the
            // main thread for the envelope check and callbacks, and the subscription handed to
            // addSubscription.
            addSubscription(HttpClient.getProxy().getMultiConsultDoctor(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<MultiConsultDoctor>, Observable<MultiConsultDoctor>>() {
                        @Override
                        public Observable<MultiConsultDoctor> call(BaseResponse<MultiConsultDoctor> response) {
                            if (response.isSuccess()) {
                                // Success forwards the MultiConsultDoctor payload, and failure
                                // becomes a ServiceException carrying the reply's code and msg.
                                return Observable.just(response.getData());
                            } else {
                                return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<MultiConsultDoctor>() {
                        @Override
                        public void call(MultiConsultDoctor doctor) {
                            mView.onMultiConsultDoctorSuccess(doctor);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            // parseRe produces the ResponseException for onError, the same error
                            // path the two methods below use.
                            mView.onError(Utils.parseRe(e));
                        }
                    }));
        }

        /**
         * 获取医生工作状态
         */
        public void getDoctorWorkStatus(String userId, String token, String doctorId) {
            // Besides the credentials, only doctorId is sent.
            Map<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("doctorId", doctorId);

            addSubscription(HttpClient.getProxy().getDoctorWorkStatus(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<DoctorStatus>, Observable<DoctorStatus>>() {
                        @Override
                        public Observable<DoctorStatus> call(BaseResponse<DoctorStatus> response) {
                            if (response.isSuccess()) {
                                // The DoctorStatus payload is unwrapped from the envelope before
                                // it reaches getDoctorWorkStatusSuccess.
                                return Observable.just(response.getData());
                            } else {
                                // A refused request becomes a ServiceException, so the view sees
                                // it only through onError.
                                return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<DoctorStatus>() {
                        @Override
                        public void call(DoctorStatus doctorStatus) {
                            mView.getDoctorWorkStatusSuccess(doctorStatus);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            mView.onError(Utils.parseRe(e));
                        }
                    }));

        }
        /**
         * 添加通话记录
         */

        public void addCallRecord(String userId, String token, String caller, int duration, String channelId, String suggestion,
                                  int type, String called) {

            // Here duration and type are boxed to Integer and channelId is sent under channel_id,
            // matching the call-record map built elsewhere for the same endpoint.
            Map<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("caller", caller);
            params.put("duration", duration);
            params.put("channel_id", channelId);
            params.put("suggestion", suggestion);
            params.put("type", type);
            params.put("called", called);

            addSubscription(HttpClient.getProxy().addCallRecord(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable call(BaseResponse response) {
                            if (response.isSuccess()) {
                                // On success the envelope itself, not its data, goes on to the
                                // view's addCallRecord.
                                return Observable.just(response);
                            } else {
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
                            // Both failed replies and transport errors end here as a parsed
                            // ResponseException.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));

        }
    }
}
