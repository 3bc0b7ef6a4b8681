/*
 * Records a finished call from the advice follow-up screen and reports the result to its view. The
 * screen implements IView and passes itself to Presenter. addCallRecord turns its arguments into a
 * parameter map and sends the map through HttpClient's proxy on the io scheduler. It then checks
 * the reply envelope on the main thread and calls either addCallRecord or onError on the view. The
 * subscription goes to addSubscription from BasePresenter.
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

/**
 * 医嘱随访的ViewModel
 */
public interface AdviceFollowUpControl {

    /**
     * These are the callbacks the presenter invokes, one per outcome of the request; both arrive
     * on the main thread because of observeOn.
     */
    interface IView extends IBaseView {
        void onError(ResponseException e);

        void addCallRecord(BaseResponse baseResponse);

    }

    public class Presenter extends BasePresenter<IView> {

        public Presenter(@NonNull IView view) {
            super(view);
        }


        /**
         * 添加通话记录
         */

        public void addCallRecord(String userId, String token, String caller, int duration, String channelId, String suggestion,
                                  int type, String called) {

            // The map keys go to the proxy as written, so channelId is sent under channel_id while
            // the other arguments keep their own names; duration and type are boxed to Integer.
            Map<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("caller", caller);
            params.put("duration", duration);
            params.put("channel_id", channelId);
            params.put("suggestion", suggestion);
            params.put("type", type);
            params.put("called", called);

            // flatMap sits after observeOn, so the isSuccess check runs on the main thread, and a
            // failed envelope turns into an error that bypasses the success action.
            addSubscription(HttpClient.getProxy().addCallRecord(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable call(BaseResponse response) {
                            if (response.isSuccess()) {
                                // On success the value passed on is response.getData(), the
                                // payload rather than the envelope itself.
                                return Observable.just(response.getData());
                            } else {
                                // A reply whose isSuccess is false becomes a ServiceException
                                // carrying that reply's code and msg, which ends the stream in the
                                // Throwable action below.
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
                            // Utils.parseRe turns any Throwable, whether a transport failure or
                            // the ServiceException built above, into the ResponseException that
                            // onError takes.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));

        }

    }
}
