/*
 * Fetches two unusual-reading summaries for a view: statistics for one date and a list for one
 * month. getUnusualNumber calls the getUnusualStatistics request and passes its UnusualStatistics
 * to getUnusualNumberSuccess. getUnusualOfMonth passes an ArrayList of UnusualMonth to
 * getUnusualOfMonthSuccess. Both chains reject a response flagged unsuccessful with a
 * ServiceException and send it through Utils.parseRe to the one shared onError, as they do with
 * any transport error. The two requests are independent and may complete in either order.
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
import com.nornelix.model.UnusualMonth;
import com.nornelix.model.UnusualStatistics;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface MonitorControl {
    interface IView extends IBaseView {
        /**
         * Receives the statistics payload from getUnusualNumber.
         */
        void getUnusualNumberSuccess(UnusualStatistics unusualStatistics);
        /**
         * Gets the list exactly as received, and gets null if the server reports success without
         * data.
         */
        void getUnusualOfMonthSuccess(ArrayList<UnusualMonth> unusualDays);
        /**
         * Shared by both requests, so a failure does not say which of the two requests it came
         * from.
         */
        void onError(ResponseException re);
    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView baseView) {
            super(baseView);
        }

        /**
         * The presenter method and the request it calls have different names; date is sent as a
         * string and its format is not checked here.
         */
        public void getUnusualNumber(String userId, String token, String date) {
            HashMap<String,Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            map.put("date", date);
            // The request goes out on the io scheduler and its result comes back to the main
            // thread before the success check runs.
            addSubscription(HttpClient.getProxy().getUnusualStatistics(map)
                    .subscribeOn(Schedulers.io()) //子线程运行
                    .observeOn(AndroidSchedulers.mainThread()) // UI 线程处理
                    .flatMap(new Func1<BaseResponse<UnusualStatistics>, Observable<UnusualStatistics>>() {
                        @Override
                        public Observable<UnusualStatistics> call(BaseResponse<UnusualStatistics> baseRe) {
                            if (baseRe.isSuccess()) {
                                // Unwraps the statistics; the response's code and message are
                                // dropped on success.
                                return Observable.just(baseRe.getData());
                            }
                            // The server's code and message travel with the error to onError.
                            return Observable.error(new ServiceException(baseRe.getCode(), baseRe.getMsg()));
                        }
                    }).subscribe(new Action1<UnusualStatistics>() {
                        @Override
                        public void call(UnusualStatistics baseRe) {
                            mView.getUnusualNumberSuccess(baseRe);
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));

        }

        /**
         * month is sent as given and is separate from the date used by getUnusualNumber, so if the
         * view shows both it must keep them consistent.
         */
        public void getUnusualOfMonth(String userId, String token, String month) {
            HashMap<String,Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            map.put("month", month);
            addSubscription(HttpClient.getProxy().getUnusualOfMonth(map)
                    .subscribeOn(Schedulers.io()) //子线程运行
                    .observeOn(AndroidSchedulers.mainThread()) // UI 线程处理
                    .flatMap(new Func1<BaseResponse<ArrayList<UnusualMonth>>, Observable<ArrayList<UnusualMonth>>>() {
                        @Override
                        public Observable<ArrayList<UnusualMonth>> call(BaseResponse<ArrayList<UnusualMonth>> baseRe) {
                            if (baseRe.isSuccess()) {
                                // The whole list is emitted as one item, so the view gets it in a
                                // single callback rather than one element at a time.
                                return Observable.just(baseRe.getData());
                            }
                            // A refused response never reaches the list callback, so the view does
                            // not get an empty or partial list in that case.
                            return Observable.error(new ServiceException(baseRe.getCode(), baseRe.getMsg()));
                        }
                    }).subscribe(new Action1<ArrayList<UnusualMonth>>() {
                        @Override
                        public void call(ArrayList<UnusualMonth> baseRe) {
                            mView.getUnusualOfMonthSuccess(baseRe);
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Each request has its own subscription, so this failure does not
                            // cancel or affect the other request.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));

        }
    }
}
