/*
 * Retrieves two statistics about elderly people, an age breakdown and a quality breakdown, for a
 * view to display. Each presenter method sends the caller's userId and token to its own proxy
 * endpoint. It unwraps the BaseResponse on the main thread and calls either its own success
 * callback or the shared onError. The presenter holds no request state, so both methods may run
 * together. Each result goes to the callback that matches its endpoint, in the order the responses
 * arrive.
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
import com.nornelix.model.OldManAgeStatistics;
import com.nornelix.model.OldManQualityStatistics;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface OldManDataControl {

    /**
     * Age and quality results each have their own success method, while a failure in either
     * request lands in onError.
     */
    interface IView extends IBaseView {
        /**
         * 获取老人年龄统计成功
         * @param oldManAgeStatistics
         */
        void onAgeRatioSuccess(OldManAgeStatistics oldManAgeStatistics);

        /**
         * 获取老人质量统计成功
         * @param oldManQualityStatistics
         */
        void onQualitySuccess(OldManQualityStatistics oldManQualityStatistics);

        /**
         * 获取失败
         */
        void onError(ResponseException responseError);
    }

    class Presenter extends BasePresenter<IView> {

        public Presenter(@NonNull IView iView) {
            super(iView);
        }

        /**
         * 获取老人年龄统计
         * @param userId 用户ID
         * @param token token
         */
        public void getOldManAgeStatistics(String userId, String token, String doctorId, String targetId) {
            // The map holds userId and token; the quality request builds the same two keys.
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            // subscribeOn places the HTTP call on the IO scheduler; observeOn makes the flatMap
            // and both callbacks run on the Android main thread.
            Subscription subscription = HttpClient.getProxy()
                    .getOldManAgeStatistics(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<OldManAgeStatistics>, Observable<OldManAgeStatistics>>() {
                        @Override
                        public Observable<OldManAgeStatistics> call(BaseResponse<OldManAgeStatistics> oldManInfoBaseResponse) {
                            // isSuccess() picks the branch. True emits the data; false emits a
                            // ServiceException built from the response's code and message, which
                            // skips onAgeRatioSuccess.
                            if (oldManInfoBaseResponse.isSuccess()) {
                                return Observable.just(oldManInfoBaseResponse.getData());
                            } else {
                                return Observable.error(new ServiceException(oldManInfoBaseResponse.getCode(),
                                        oldManInfoBaseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<OldManAgeStatistics>() {
                                   @Override
                                   public void call(OldManAgeStatistics oldManAgeStatistics) {
                                   // Receives the age statistics on the main thread; RxJava 1
                                   // passes a null getData() through, so this argument can be
                                   // null.
                                   mView.onAgeRatioSuccess(oldManAgeStatistics);
                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    mView.onError(Utils.parseRe(throwable));
                                }
                            });
            // Hands the Subscription to the base presenter.
            addSubscription(subscription);
        }

        /**
         * Same flow as getOldManAgeStatistics, but against the quality endpoint and reporting
         * through onQualitySuccess.
         */
        public void getOldManQualityStatistics(String userId, String token, String doctorId,
                                               String targetId) {

            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            Subscription subscription = HttpClient.getProxy()
                    .getOldManQualityStatistics(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<OldManQualityStatistics>, Observable<OldManQualityStatistics>>() {
                        @Override
                        public Observable<OldManQualityStatistics> call(BaseResponse<OldManQualityStatistics> oldManInfoBaseResponse) {
                            // A non-success quality response becomes a ServiceException, which
                            // reaches onError after Utils.parseRe.
                            if (oldManInfoBaseResponse.isSuccess()) {
                                return Observable.just(oldManInfoBaseResponse.getData());
                            } else {
                                return Observable.error(new ServiceException(oldManInfoBaseResponse.getCode(),
                                        oldManInfoBaseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<OldManQualityStatistics>() {
                                   @Override
                                   public void call(OldManQualityStatistics oldManQualityStatistics) {
                                       mView.onQualitySuccess(oldManQualityStatistics);
                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    mView.onError(Utils.parseRe(throwable));
                                }
                            });
            addSubscription(subscription);
        }
    }
}
