/*
 * Loads follow-up statistics for one month or for one year. Both Presenter methods put the
 * caller's userId and token plus a period string into a map, call the matching proxy endpoint on
 * an IO thread, and unwrap the BaseResponse envelope on the main thread. Month results go to
 * onFollowByMonthSuccess and year results go to onFollowByYearSuccess, so the view knows which
 * period each payload belongs to. Failures here reach IView.onError as the ResponseException from
 * Utils.parseRe rather than as a shown message, which leaves it to the view to decide how to
 * present them.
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
import com.nornelix.model.FollowByMonthStatistics;
import com.nornelix.model.FollowByYearStatistics;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface FollowDataControl {
    interface IView extends IBaseView {
        void onFollowByMonthSuccess(FollowByMonthStatistics followByMonthStatistics);

        void onFollowByYearSuccess(FollowByYearStatistics followByYearStatistics);

        void onError(ResponseException responseException);
    }

    class Presenter extends BasePresenter<FollowDataControl.IView> {
        public Presenter(@NonNull FollowDataControl.IView view) {
            super(view);
        }

        /**
         * The month string is sent exactly as given; the presenter neither parses nor validates
         * it.
         */
        public void getFollowMonthStatistics(String userId, String token, String month, String status, String doctorId) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("month", month);

            // The subscription is handed to addSubscription. Because observeOn precedes flatMap,
            // the envelope check and both callbacks run on the main thread.
            addSubscription(HttpClient.getProxy().getFollowMonthStatistics(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<FollowByMonthStatistics>, Observable<FollowByMonthStatistics>>() {
                        @Override
                        public Observable<FollowByMonthStatistics> call(BaseResponse<FollowByMonthStatistics> response) {
                            if (response.isSuccess()) {
                                // Only a successful envelope's payload moves on. Under RxJava 1 a
                                // null payload would still reach onFollowByMonthSuccess as null.
                                return Observable.just(response.getData());
                            }
                            // The ServiceException keeps the server's code and message, and
                            // Utils.parseRe receives both in the error callback.
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    })
                    .subscribe(new Action1<FollowByMonthStatistics>() {
                        @Override
                        public void call(FollowByMonthStatistics followByMonthStatistics) {
                            mView.onFollowByMonthSuccess(followByMonthStatistics);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            // The error goes to the view as a ResponseException object rather than
                            // as text, so the view decides what to show.
                            mView.onError(Utils.parseRe(e));
                        }
                    }));
        }

        /**
         * This mirrors getFollowMonthStatistics but uses a year key and the year endpoint. Each
         * call creates its own subscription, so a month request and a year request can be in
         * flight at the same time.
         */
        public void getFollowYearStatistics(String userId, String token, String year, String status, String doctorId) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("year", year);

            addSubscription(HttpClient.getProxy().getFollowYearStatistics(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<FollowByYearStatistics>, Observable<FollowByYearStatistics>>() {
                        @Override
                        public Observable<FollowByYearStatistics> call(BaseResponse<FollowByYearStatistics> response) {
                            if (response.isSuccess()) {
                                return Observable.just(response.getData());
                            }
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    })
                    .subscribe(new Action1<FollowByYearStatistics>() {
                        @Override
                        public void call(FollowByYearStatistics followByYearStatistics) {
                            mView.onFollowByYearSuccess(followByYearStatistics);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            // Month and year failures share this one onError callback, so the view
                            // cannot tell from the callback alone which request failed.
                            mView.onError(Utils.parseRe(e));
                        }
                    }));
        }
    }
}
