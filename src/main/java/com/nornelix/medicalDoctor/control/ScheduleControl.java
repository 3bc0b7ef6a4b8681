/*
 * Fetches the Schedule list for a userId and token and hands it to the view as an ArrayList. The
 * request runs on the io scheduler, and the success check and delivery happen on the Android main
 * thread. Failures are turned into text for IBaseView.showMessage instead of being passed on as a
 * ResponseException.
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
import com.nornelix.model.Schedule;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//排班表
public interface ScheduleControl {
    /**
     * onSuccess receives the whole list in one call. When a request fails, this presenter shows a
     * message string instead of delivering a ResponseException.
     */
    interface IView extends IBaseView{
        public void onSuccess(ArrayList<Schedule> self);

        public void onError(ResponseException e);
    }

    class Presenter extends BasePresenter<ScheduleControl.IView>{

        public Presenter(@NonNull ScheduleControl.IView view) {
            super(view);
        }

        /**
         * 获取排班表
         * @param userId
         */
        public void getSchedule(String userId,String token){
            // Only userId and token are sent, each under its own name, with no local check for
            // empty values.
            HashMap<String,Object> params = new HashMap<String,Object>();
            params.put("userId", userId);
            params.put("token",token);

            addSubscription(HttpClient.getProxy().getSchedule(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ArrayList<Schedule>>, Observable<ArrayList<Schedule>>>() {
                        @Override
                        public Observable<ArrayList<Schedule>> call(BaseResponse<ArrayList<Schedule>> baseResponse) {
                            // A non-success response is turned into a ServiceException, so it
                            // takes the same error path as a failed connection.
                            if (baseResponse.isSuccess()) {
                                return Observable.just(baseResponse.getData());
                            } else {
                                return Observable.error(new ServiceException(baseResponse.getCode(), baseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<ArrayList<Schedule>>() {
                        @Override
                        public void call(ArrayList<Schedule> self) {
                            mView.onSuccess(self);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Failures reach the view only as text. Utils.parseRe builds a
                            // ResponseException and only its getMessage() is shown, so the code it
                            // carries is dropped here.
                            mView.showMessage(Utils.parseRe(throwable).getMessage());
                        }
                    }));
        }
    }
}
