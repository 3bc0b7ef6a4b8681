/*
 * Loads monthly and yearly monitoring statistics over HTTP and hands each result to a view. The
 * view interface lists the callbacks, and the presenter fires the requests. Each presenter method
 * builds a parameter map of userId, token and timeType and asks the HTTP proxy for a BaseResponse.
 * It unwraps that response on the main thread and then calls the matching success callback or
 * onError. Failures from both requests go to the same onError, and each Subscription is passed to
 * the base presenter.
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
import com.nornelix.model.MonitorByMonthStatistics;
import com.nornelix.model.MonitorByYearStatistics;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface MonitorDataControl {

    /**
     * Every callback here runs on the Android main thread, because each request is observed on
     * AndroidSchedulers.mainThread() before the view is reached.
     */
    interface IView extends IBaseView {
        /**
         * 获取月监测统计信息成功
         * @param MonitorMonthStatistics
         */
        void onMonitorByMonthSuccess(MonitorByMonthStatistics MonitorMonthStatistics);

        /**
         * 获取年监测统计信息成功
         * @param MonitorYearStatistics
         */
        void onMonitorByYearSuccess(MonitorByYearStatistics MonitorYearStatistics);

        /**
         * 获取失败
         */
        void onError(ResponseException responseError);
    }

    /**
     * Keeps no state of its own; each call starts an independent request whose result goes to the
     * base presenter's mView.
     */
    class Presenter extends BasePresenter<IView> {

        public Presenter(@NonNull IView iView) {
            super(iView);
        }

        /**
         * 获取月监测统计信息
         * @param userId 用户ID
         * @param token token
         * @param timeType 时间类型
         */
        public void getMonitorMonthStatistics(String userId, String token, String timeType, String nursingOrder, String tag) {
            // A new map is built on every call, so requests running at the same time never share
            // parameters.
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("timeType", timeType);
            // subscribeOn puts the HTTP call on the IO scheduler, and observeOn moves everything
            // below it to the main thread, including the flatMap check and both callbacks.
            Subscription subscription = HttpClient.getProxy()
                    .getMonitorMonthStatistics(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<MonitorByMonthStatistics>, Observable<MonitorByMonthStatistics>>() {
                        @Override
                        public Observable<MonitorByMonthStatistics> call(BaseResponse<MonitorByMonthStatistics> monitorMonthStatisticsBaseResponse) {
                            // A response whose isSuccess() is false becomes a ServiceException
                            // carrying its code and message. Service-level failures therefore
                            // reach the error callback, the same one network failures reach, and
                            // never the success callback.
                            if (monitorMonthStatisticsBaseResponse.isSuccess()) {
                                // RxJava 1 emits a null item as is, so a null getData() reaches
                                // onMonitorByMonthSuccess as null.
                                return Observable.just(monitorMonthStatisticsBaseResponse.getData());
                            } else {
                                return Observable.error(new ServiceException(monitorMonthStatisticsBaseResponse.getCode(),
                                        monitorMonthStatisticsBaseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<MonitorByMonthStatistics>() {
                                   @Override
                                   public void call(MonitorByMonthStatistics monitorMonthStatistics) {
                                       mView.onMonitorByMonthSuccess(monitorMonthStatistics);
                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // Utils.parseRe turns any Throwable, whether the
                                    // ServiceException built above or a transport error, into the
                                    // ResponseException that onError takes.
                                    mView.onError(Utils.parseRe(throwable));
                                }
                            });
            // Without this the presenter keeps no reference to the running request.
            addSubscription(subscription);
        }

        /**
         * Follows the monthly request step for step, but calls the yearly proxy endpoint and
         * onMonitorByYearSuccess; the map carries the same three keys.
         */
        public void getMonitorYearStatistics(String userId, String token, String timeType, String timeId, String memberId) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("timeType", timeType);
            Subscription subscription = HttpClient.getProxy()
                    .getMonitorYearStatistics(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<MonitorByYearStatistics>, Observable<MonitorByYearStatistics>>() {
                        @Override
                        public Observable<MonitorByYearStatistics> call(BaseResponse<MonitorByYearStatistics> monitorYearStatisticsBaseResponse) {
                            // Same unwrap rule as the monthly request: a failed response turns
                            // into a ServiceException with its code and message.
                            if (monitorYearStatisticsBaseResponse.isSuccess()) {
                                return Observable.just(monitorYearStatisticsBaseResponse.getData());
                            } else {
                                return Observable.error(new ServiceException(monitorYearStatisticsBaseResponse.getCode(),
                                        monitorYearStatisticsBaseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<MonitorByYearStatistics>() {
                                   @Override
                                   public void call(MonitorByYearStatistics monitorYearStatistics) {
                                       mView.onMonitorByYearSuccess(monitorYearStatistics);
                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // Yearly failures land on the same onError as monthly ones.
                                    mView.onError(Utils.parseRe(throwable));
                                }
                            });
            addSubscription(subscription);
        }

    }

}
