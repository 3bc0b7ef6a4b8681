/*
 * Submits one manually entered blood pressure reading for an elder and reports back to a view. All
 * eight values, including both pressures and the heart rate, are taken as strings and put into the
 * request map unchanged. Any parsing or range check must therefore happen before the call or on
 * the server. A response flagged unsuccessful becomes a ServiceException, which reaches onError
 * through Utils.parseRe together with transport failures.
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

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface ManualRecordControl {
    interface IView extends IBaseView {
        /**
         * Success is reported with a BaseResponse, and no typed data model is involved.
         */
        void onSuccess(BaseResponse baseResponse);
        void onError(ResponseException re);
    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView baseView) {
            super(baseView);
        }

        /**
         * Every argument is a String, so for example a heart rate of 72 arrives as "72" and is
         * sent exactly in that form.
         */
        public void recordPressure(String userId, String token, String elderId, String high_pressure, String low_pressure, String heart_rate, String date, String blood_time) {
            HashMap<String,Object> map = new HashMap<>();
            // Keys are sent exactly as written and mix camelCase with snake_case; they are the
            // request's field names, not free labels.
            map.put("userId", userId);
            map.put("token", token);
            map.put("elderId", elderId);
            map.put("high_pressure", high_pressure);
            map.put("low_pressure", low_pressure);
            map.put("heart_rate", heart_rate);
            // date and blood_time are separate fields, and neither is formatted or validated here.
            map.put("date", date);
            map.put("blood_time", blood_time);

            // The io scheduler runs the request and the callbacks are moved to the main thread, so
            // the view may update widgets in them directly.
            addSubscription(HttpClient.getProxy().recordPressure(map)
                    .subscribeOn(Schedulers.io()) //子线程运行
                    .observeOn(AndroidSchedulers.mainThread()) // UI 线程处理
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable call(BaseResponse baseRe) {
                            if (baseRe.isSuccess()) {
                                return Observable.just(baseRe.getData());
                            }
                            // A rejected reading keeps the server's code and message, so the view
                            // can show why it was not saved.
                            return Observable.error(new ServiceException(baseRe.getCode(), baseRe.getMsg()));
                        }
                    }).subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse baseRe) {
                            mView.onSuccess(baseRe);
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Transport errors and rejected readings both end here as a
                            // ResponseException.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));

        }
    }
}
