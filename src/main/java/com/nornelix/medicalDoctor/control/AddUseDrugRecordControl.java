/*
 * Presenter for recording an elder's drug use and for looking up one drug. addUseDrugRecord sends
 * the user id, token, elder id, start and end times and drug id to the addUseDrugRecord endpoint,
 * then hands the whole response to onSuccess. getDrugDetail sends the user id, token and drug id
 * and hands the unwrapped DrugDetail to onGetDrugDetailSuccess. Each request runs on the IO
 * scheduler, with the response observed on the main thread. A response whose isSuccess is false
 * becomes a ServiceException with its code and message. Both requests report errors through
 * Utils.parseRe to the single onError, and each chain is registered with addSubscription.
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
import com.nornelix.model.DrugDetail;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface AddUseDrugRecordControl {
    interface IView extends IBaseView {
        void onSuccess(BaseResponse baseResponse);
        void onGetDrugDetailSuccess(DrugDetail drugDetail);
        void onError(ResponseException re);
    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView view) {
            super(view);
        }

        public void addUseDrugRecord(String userId, String token, String elderId, String startTime, String endTime, String drugId) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            map.put("elderId", elderId);
            map.put("startTime", startTime);
            map.put("endTime", endTime);
            // The start and end times go out as the caller's strings, not parsed or checked here,
            // so their format must already be what the server expects.
            map.put("drugId", drugId);
            addSubscription(HttpClient.getProxy()
                    .addUseDrugRecord(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable call(BaseResponse baseResponse) {
                            if (baseResponse.isSuccess()) {
                                // On success the full response goes on, not its data, so onSuccess
                                // can read the code and message as well.
                                return Observable.just(baseResponse);
                            } else {
                                return  Observable.error(new ServiceException(baseResponse.getCode(), baseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse baseResponse) {
                            mView.onSuccess(baseResponse);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Failures of both requests arrive here, so the view cannot tell from
                            // this callback alone which one failed.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }

        public void getDrugDetail(String userId, String token, String drugId) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            map.put("drugId", drugId);
            addSubscription(HttpClient.getProxy()
                    .getDrugDetail(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<DrugDetail>, Observable<DrugDetail>>() {
                        @Override
                        public Observable<DrugDetail> call(BaseResponse<DrugDetail> baseResponse) {
                            if (baseResponse.isSuccess()) {
                                // Here the payload is unwrapped, unlike addUseDrugRecord. If
                                // getData returns null, RxJava 1's just emits that null.
                                return Observable.just(baseResponse.getData());
                            } else {
                                return  Observable.error(new ServiceException(baseResponse.getCode(), baseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<DrugDetail>() {
                        @Override
                        public void call(DrugDetail baseResponse) {
                            mView.onGetDrugDetailSuccess(baseResponse);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }
    }
}
