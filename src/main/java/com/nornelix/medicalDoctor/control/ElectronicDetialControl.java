/*
 * Fetches the detail of an uploaded electronic prescription for one interrogation.
 * Presenter.getdiagnosenList sends the caller's userId, token and interrogationId to the proxy's
 * getOrder call on an IO thread. It unwraps the BaseResponse envelope on the main thread and
 * passes the payload to IView.show. A non-success envelope becomes a ServiceException carrying the
 * server's code and message, and every error ends in showMessage.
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
import com.nornelix.model.ElectronicDetail;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//查看上传电子处方
public interface ElectronicDetialControl {
    interface IView extends IBaseView {
        void show(ElectronicDetail electronicDetail);

        void onError(ResponseException responseException);
    }


    class Presenter extends BasePresenter<ElectronicDetialControl.IView> {
        public Presenter(@NonNull ElectronicDetialControl.IView view) {
            super(view);
        }

        /**
         * This method shares its name and parameters with the one in ElectronicControl, but it
         * calls getOrder instead of diagnoseShow and produces an ElectronicDetail.
         */
        public void getdiagnosenList(String userId, String token, String interrogationId) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("interrogationId", interrogationId);
            // Because observeOn precedes flatMap, the envelope check and both callbacks run on the
            // main thread. The subscription is registered through addSubscription from
            // BasePresenter.
            addSubscription(HttpClient.getProxy().getOrder(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ElectronicDetail>, Observable<ElectronicDetail>>() {
                        @Override
                        public Observable<ElectronicDetail> call(BaseResponse<ElectronicDetail> response) {
                            if (response.isSuccess()) {
                                // Under RxJava 1 a null payload from a successful envelope is
                                // still emitted and reaches show as null.
                                return Observable.just(response.getData());
                            }
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    })
                    .subscribe(new Action1<ElectronicDetail>() {
                        @Override
                        public void call(ElectronicDetail messagePushmodel) {
                            mView.show(messagePushmodel);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            // Transport errors and non-success envelopes both land here and are
                            // shown as text from Utils.parseRe.
                            mView.showMessage(Utils.parseRe(e).getMessage());
                        }
                    }));
        }

    }
}
