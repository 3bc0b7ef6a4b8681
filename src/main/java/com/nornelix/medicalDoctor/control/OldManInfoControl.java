/*
 * Loads the detail record of one elderly person, identified by elderId, and passes it to a view.
 * The presenter's single method sends userId, token and elderId to the HTTP proxy on the IO
 * scheduler. Then, on the main thread, it either unwraps a successful BaseResponse into onSuccess
 * or converts a failed one into a ServiceException for onError.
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
import com.nornelix.model.OldManInfo;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface OldManInfoControl {

    interface IView extends IBaseView {
        /**
         * 获取老人详细信息成功
         * @param oldManInfo
         */
        void onSuccess(OldManInfo oldManInfo);

        /**
         * 获取老人详细信息失败
         */
        void onError(ResponseException responseError);
    }

    class Presenter extends BasePresenter<IView> {

        public Presenter(@NonNull IView iView) {
            super(iView);
        }

        /**
         * 获取老人详细信息
         * @param userId 用户ID
         * @param token token
         * @param elderId 老人ID
         */
        public void getOldManInfo(String userId, String token, String elderId) {
            // A new map per call keeps simultaneous lookups for different elders apart.
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("elderId", elderId);
            Subscription subscription = HttpClient.getProxy()
                    .getOldManInfo(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<OldManInfo>, Observable<OldManInfo>>() {
                        @Override
                        public Observable<OldManInfo> call(BaseResponse<OldManInfo> oldManInfoBaseResponse) {
                            // Only a successful response's data reaches onSuccess; otherwise the
                            // response code and message travel on in a ServiceException.
                            if (oldManInfoBaseResponse.isSuccess()) {
                                return Observable.just(oldManInfoBaseResponse.getData());
                            } else {
                                return Observable.error(new ServiceException(oldManInfoBaseResponse.getCode(),
                                        oldManInfoBaseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<OldManInfo>() {
                                   @Override
                                   public void call(OldManInfo oldManInfo) {
                                       mView.onSuccess(oldManInfo);
                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // Utils.parseRe maps both that ServiceException and any
                                    // transport error to the ResponseException that onError
                                    // expects.
                                    mView.onError(Utils.parseRe(throwable));
                                }
                            });
            // The base presenter receives the Subscription for the running request.
            addSubscription(subscription);
        }
    }
}
