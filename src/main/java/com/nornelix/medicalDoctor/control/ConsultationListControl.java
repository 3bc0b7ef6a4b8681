/*
 * Fetches consultation lists filtered by status and updates an order's status. Both presenter
 * methods send doctorId as userId together with token, call HttpClient.getProxy() on the io
 * scheduler, and observe on the Android main thread. Unsuccessful responses are converted into a
 * ServiceException. Failures from both methods go to the view's showMessage as text, and neither
 * method calls onError.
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
import com.nornelix.model.ConsulationModel;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface ConsultationListControl {
    interface IView extends IBaseView {
        void onSuccess(ConsulationModel list);
        void onUpdate(BaseResponse response);

        void onError(ResponseException e);
    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView mView) {
            super(mView);
        }

        /**
         * ps is fixed at 10 and only cp varies per call. For example, cp 3 sends cp=3 and ps=10
         * together with the status value.
         */
        public void getConsultationList(String doctorId,String token,String status,int cp) {
            HashMap<String,Object> params = new HashMap<>();
            params.put("userId", doctorId);
            params.put("token",token);
            params.put("status",status);
            params.put("cp", cp);
            params.put("ps",10);

            final Subscription subscription = HttpClient.getProxy().getConsultationList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ConsulationModel>, Observable<ConsulationModel>>() {
                        @Override
                        public Observable<ConsulationModel> call(BaseResponse<ConsulationModel> response) {
                            // A successful response yields its ConsulationModel data. Otherwise
                            // the code and message become a ServiceException.
                            if (response.isSuccess())
                                return Observable.just(response.getData());
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    }).subscribe(new Action1<ConsulationModel>() {
                        @Override
                        public void call(ConsulationModel result) {
                            mView.onSuccess(result);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Only the parsed exception's message reaches the view, through
                            // showMessage.
                            mView.showMessage(Utils.parseRe(throwable).getMessage());
                        }
                    });

            addSubscription(subscription);
        }

        /**
         * Calls the proxy's orderUptate endpoint with the interrogation id and hands the whole
         * successful BaseResponse to onUpdate.
         */
        public void UpdateOrderStatus(String doctorId,String token,String interrogationId) {
            HashMap<String,Object> params = new HashMap<>();
            params.put("userId", doctorId);
            params.put("token",token);
            params.put("interrogationId",interrogationId);

            final Subscription subscription = HttpClient.getProxy().orderUptate(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable<BaseResponse> call(BaseResponse response) {
                            // A failed update is turned into a ServiceException so that onUpdate
                            // is skipped.
                            if (response.isSuccess())
                                return Observable.just(response);
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    }).subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse result) {
                            mView.onUpdate(result);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Update failures are shown as text in the same way as list failures.
                            mView.showMessage(Utils.parseRe(throwable).getMessage());
                        }
                    });

            addSubscription(subscription);
        }

    }
}
