/*
 * Searches for consultation doctors and passes the resulting ConsultationDoctorList to the view.
 * It sends userId, token and a name to HttpClient.getProxy(). The request runs on the io scheduler
 * and the result is delivered on the Android main thread. Any failure reaches onError, including a
 * response that reports no success.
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
import com.nornelix.model.ConsultationDoctorList;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//选择会诊医生
public interface SelectDoctorControl {
    /**
     * A single success callback and a single error callback cover the one request this presenter
     * makes.
     */
    interface IView extends IBaseView{
        public void onSuccess(ConsultationDoctorList self);
        public void onError(ResponseException e);
    }

    class Presenter extends BasePresenter<SelectDoctorControl.IView>{

        public Presenter(@NonNull IView view) {
            super(view);
        }

        /**
         * 获取会诊医生
         */
        public void getConsultationDoctor(String userId,String token,String name){
            // name is always put in the map, even when empty or null. This differs from the elder
            // list requests in SignOldmanControl, which leave the key out when it is empty.
            HashMap<String,Object> params = new HashMap<String,Object>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("name", name);
            addSubscription(HttpClient.getProxy().getConsultationDoctor(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ConsultationDoctorList>, Observable<ConsultationDoctorList>>() {
                        @Override
                        public Observable<ConsultationDoctorList> call(BaseResponse<ConsultationDoctorList> baseResponse) {
                            // On success only the payload is forwarded. The server's code and
                            // message are used only to build the ServiceException when the
                            // response reports a failure.
                            if (baseResponse.isSuccess()) {
                                return Observable.just(baseResponse.getData());
                            } else {
                                return Observable.error(new ServiceException(baseResponse.getCode(), baseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<ConsultationDoctorList>() {
                        @Override
                        public void call(ConsultationDoctorList self) {
                            mView.onSuccess(self);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // parseRe gives onError a ResponseException for both server rejections
                            // and transport errors, so the view sees one type.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }
    }
}
