/*
 * Wraps the video-consultation server calls as RxJava Observables. Each method builds a parameter
 * map holding the signed-in user's id and token, read from the BaseApplication singleton, and
 * passes it to the matching HttpClient proxy endpoint. The request is subscribed on the io
 * scheduler, and results arrive on the Android main thread. getChannelId, getOrderStatus,
 * getChannelKey and updateStatus turn a failed BaseResponse into a ServiceException error. The
 * other five methods emit the raw BaseResponse even when it reports failure, so their subscribers
 * must check isSuccess themselves.
 */
package com.nornelix.medicalDoctor.control;

import com.nornelix.commonlib.http.HttpClient;
import com.nornelix.commonlib.http.exception.ServiceException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.medicalDoctor.base.BaseApplication;
import com.nornelix.model.ChannelID;
import com.nornelix.model.ChannelKey;
import com.nornelix.model.OrderStatus;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VideoModel {
    /**
     * Status codes kept as strings; busy is "3" and offline is "2", so the declaration order does
     * not follow the numeric order.
     */
    public static final String ON_LINE = "1";//在线
    public static final String BE_BUSY = "3";//忙碌
    public static final String OFF_LINE = "2";//离线

    /**
     * Asks the server for a channel id for the current user; only userId and token are sent.
     */
    public Observable<ChannelID> getChannelId() {
        Map<String, Object> param = new HashMap<>();
        param.put("userId", BaseApplication.getInstance().getUserid());
        param.put("token", BaseApplication.getInstance().getToken());

        // subscribeOn applies to the whole chain, so both the network call and the flatMap check
        // run on an io thread. The later observeOn moves only the downstream emissions to the main
        // thread.
        return HttpClient.getProxy()
                .getChannelID(param).subscribeOn(Schedulers.io())
                .flatMap(new Func1<BaseResponse<ChannelID>, Observable<ChannelID>>() {
                    @Override
                    public Observable<ChannelID> call(BaseResponse<ChannelID> response) {
                        // A successful response is reduced to its data payload. A failed one, for
                        // example code and msg from a rejected token, becomes a ServiceException
                        // carrying that code and msg, and subscribers receive it in onError
                        // instead of a value.
                        if (response.isSuccess()){
                            return Observable.just(response.getData());
                        }else {
                            return Observable.error(new ServiceException(response
                                    .getCode(),response.getMsg()));
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The consultation number is sent under the key "memberId", not under a consultation key.
     */
    public Observable<OrderStatus> getOrderStatus(String consultationNumber){
        Map<String, Object> param = new HashMap<>();
        param.put("memberId", consultationNumber);
        param.put("userId", BaseApplication.getInstance().getUserid());
        param.put("token", BaseApplication.getInstance().getToken());

        return HttpClient.getProxy().getorderStatus(param)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<BaseResponse<OrderStatus>, Observable<OrderStatus>>() {
                    @Override
                    public Observable<OrderStatus> call(BaseResponse<OrderStatus> response) {
                        if (response.isSuccess()){
                            return Observable.just(response.getData());
                        }else {
                            return Observable.error(new ServiceException(response
                                    .getCode(),response.getMsg()));
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The current user is sent both as caller_id and as userId, with the argument as called_id.
     * The response is not checked for success.
     */
    public Observable<BaseResponse> callNotify(String callid){
        Map<String, Object> param = new HashMap<>();
        param.put("caller_id", BaseApplication.getInstance().getUserid());
        param.put("called_id", callid);
        param.put("token", BaseApplication.getInstance().getToken());
        param.put("userId", BaseApplication.getInstance().getUserid());

        return HttpClient.getProxy().callNotify(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends two different identifiers: getUID() under "uid" and getUserid() under "userId"; the
     * server uses the channel name to issue the key.
     */
    public Observable<ChannelKey> getChannelKey(String channel){
        Map<String, Object> param = new HashMap<>();
        param.put("uid", BaseApplication.getInstance().getUID());
        param.put("channel", channel);
        param.put("userId", BaseApplication.getInstance().getUserid());
        param.put("token", BaseApplication.getInstance().getToken());

        return HttpClient.getProxy().getChannelKey(param).subscribeOn(Schedulers.io())
                .flatMap(new Func1<BaseResponse<ChannelKey>, Observable<ChannelKey>>() {
                    @Override
                    public Observable<ChannelKey> call(BaseResponse<ChannelKey> response) {
                        if (response.isSuccess()) {
                            return Observable.just(response.getData());
                        } else {
                            return Observable.error(new ServiceException(response.getCode(),
                                    response.getMsg()));
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the other checked calls, success emits the whole BaseResponse rather than its data,
     * because this endpoint's response has no typed payload.
     */
    public Observable<BaseResponse> updateStatus(String comsultaId){
        Map<String, Object> param = new HashMap<>();
        param.put("consultation_number", comsultaId);
        param.put("userId", BaseApplication.getInstance().getUserid());
        param.put("token", BaseApplication.getInstance().getToken());

        return HttpClient.getProxy().updateStatus(param).subscribeOn(Schedulers.io())
                .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(BaseResponse response) {
                        if (response.isSuccess()) {
                            return Observable.just(response);
                        } else {
                            return Observable.error(new ServiceException(response.getCode(),
                                    response.getMsg()));
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the same caller_id/called_id/token/userId set as callNotify, but to the cancelNotify
     * endpoint.
     */
    public Observable<BaseResponse> notifyCancel(String callid){
        Map<String, Object> param = new HashMap<>();
        param.put("caller_id", BaseApplication.getInstance().getUserid());
        param.put("called_id", callid);
        param.put("token", BaseApplication.getInstance().getToken());
        param.put("userId", BaseApplication.getInstance().getUserid());

        return HttpClient.getProxy().cancelNotify(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes the id under "memberId" and returns the unchecked response.
     */
    public Observable<BaseResponse> finish(String memberId){
        Map<String, Object> param = new HashMap<>();
        param.put("memberId", memberId);
        param.put("token", BaseApplication.getInstance().getToken());
        param.put("userId", BaseApplication.getInstance().getUserid());

        return HttpClient.getProxy().finish(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The consultation id argument is sent under the key "memberId" to the update endpoint.
     */
    public Observable<BaseResponse> updateOrder(String shcConsultationId){
        Map<String, Object> param = new HashMap<>();
        param.put("memberId", shcConsultationId);
        param.put("token", BaseApplication.getInstance().getToken());
        param.put("userId", BaseApplication.getInstance().getUserid());

        return HttpClient.getProxy().update(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Here the same kind of id is sent under "shcConsultationId", so the key depends on the
     * endpoint and not on the argument name.
     */
    public Observable<BaseResponse> updateConsultState(String shcConsultationId){
        Map<String, Object> param = new HashMap<>();
        param.put("shcConsultationId", shcConsultationId);
        param.put("token", BaseApplication.getInstance().getToken());
        param.put("userId", BaseApplication.getInstance().getUserid());

        return HttpClient.getProxy().updateConsultState(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
