/*
 * Declares the view/presenter contract for fetching a user's work statistics by month or by year.
 * Each presenter method builds a parameter map from userId, token and the period string, and calls
 * its own endpoint on an io thread. The view receives the unwrapped statistics object on the main
 * thread through a dedicated callback. Failures from either query go to the shared onError as a
 * ResponseException, so the view cannot tell from the callback which query failed.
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
import com.nornelix.model.WorkByMonthStatistics;
import com.nornelix.model.WorkByYearStatistics;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface WorkDataControl {
    interface IView extends IBaseView{
        void onWorkByMonthSuccess(WorkByMonthStatistics data);
        void onWorkByYearSuccess(WorkByYearStatistics data);
        void onError(ResponseException e);
    }

    class Presenter extends BasePresenter<IView> {

        public Presenter(@NonNull IView mView) {
            super(mView);
        }

        /**
         * The month string is sent as given under the key "month"; its format is whatever the
         * server expects.
         */
        public void getWorkMonthStatistics(String userId, String token, String month,
                                           String queryCode, String patientType){
            Map<String, Object> param = new HashMap<>();
            param.put("userId", userId);
            param.put("token", token);
            param.put("month", month);

            // observeOn precedes flatMap, so the response check and the view callbacks both run on
            // the main thread, while only the request itself runs on io.
            addSubscription(HttpClient.getProxy().getWorkMonthStatistics(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(new Func1<BaseResponse<WorkByMonthStatistics>, Observable<WorkByMonthStatistics>>() {
                @Override
                public Observable<WorkByMonthStatistics> call(BaseResponse<WorkByMonthStatistics> response) {
                    // On success only getData() is emitted. For example, a successful response
                    // holding a WorkByMonthStatistics payload calls onWorkByMonthSuccess with that
                    // payload. A failed response instead becomes a ServiceException with the
                    // server's code and msg.
                    if (response.isSuccess()){
                        return Observable.just(response.getData());
                    }else {
                        return Observable.error(new ServiceException(response.getCode(),
                                response.getMsg()));
                    }
                }
            }).subscribe(new Action1<WorkByMonthStatistics>() {
                @Override
                public void call(WorkByMonthStatistics data) {
                    mView.onWorkByMonthSuccess(data);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable responseThrowable) {
                    // Utils.parseRe converts any Throwable, from the network or from the
                    // ServiceException above, into a ResponseException for the view.
                    mView.onError(Utils.parseRe(responseThrowable));
                }
            }));
        }

        /**
         * Mirrors the monthly query with the key "year" and the yearly endpoint. Its results go to
         * onWorkByYearSuccess, and errors still go to the shared onError.
         */
        public void getWorkYearStatistics(String userId, String token, String year,
                                         String queryCode, String patientType){
            Map<String, Object> param = new HashMap<>();
            param.put("userId", userId);
            param.put("token", token);
            param.put("year", year);

            addSubscription(HttpClient.getProxy().getWorkYearStatistics(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap(new Func1<BaseResponse<WorkByYearStatistics>, Observable<WorkByYearStatistics>>() {
                @Override
                public Observable<WorkByYearStatistics> call(BaseResponse<WorkByYearStatistics> response) {
                    // The same unwrap rule as the monthly query applies: success emits the
                    // WorkByYearStatistics payload, and failure emits a ServiceException.
                    if (response.isSuccess()){
                        return Observable.just(response.getData());
                    }else{
                        return Observable.error(new ServiceException(response.getCode(),
                                response.getMsg()));
                    }
                }
            }).subscribe(new Action1<WorkByYearStatistics>() {
                @Override
                public void call(WorkByYearStatistics data) {
                    mView.onWorkByYearSuccess(data);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable responseThrowable) {
                    mView.onError(Utils.parseRe(responseThrowable));
                }
            }));
        }
    }
}
