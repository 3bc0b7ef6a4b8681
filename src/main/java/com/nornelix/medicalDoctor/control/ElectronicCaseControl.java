/*
 * Loads one page of a member's electronic case records for the view. Presenter.getElectroCase puts
 * the caller's credentials and paging values into a request map and sends it through the shared
 * HttpClient proxy on an IO thread. It then unwraps the BaseResponse envelope on the main thread.
 * The payload of a successful envelope goes to IView.onSuccess. A non-success envelope becomes a
 * ServiceException, and every error ends up as text shown through showMessage.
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
import com.nornelix.model.ElecttonicCasemodel;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface ElectronicCaseControl {
    interface IView extends IBaseView {
        void onSuccess(ElecttonicCasemodel casemodel);

        void onError(ResponseException responseException);
    }


    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView view) {
            super(view);
        }

        /**
         * cp is sent unchanged while ps is always 10, so each call asks for a fixed page size. The
         * presenter keeps no paging state, so the caller supplies the cp for each page.
         */
        public void getElectroCase(String userId, String token, String memberId, int cp) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            params.put("memberId", memberId);
            params.put("cp", cp);
            params.put("ps", 10);
            // The subscription is handed to addSubscription from BasePresenter. Because observeOn
            // comes before flatMap, the envelope check and both callbacks run on the main thread.
            addSubscription(HttpClient.getProxy().getElectroCase(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ElecttonicCasemodel>, Observable<ElecttonicCasemodel>>() {
                        @Override
                        public Observable<ElecttonicCasemodel> call(BaseResponse<ElecttonicCasemodel> response) {
                            if (response.isSuccess()) {
                                // Only the payload moves on. Under RxJava 1 a null getData is
                                // still emitted, so onSuccess would receive null.
                                return Observable.just(response.getData());
                            }
                            // The server's code and message are kept in the ServiceException so
                            // they reach Utils.parseRe in the error callback.
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    })
                    .subscribe(new Action1<ElecttonicCasemodel>() {
                        @Override
                        public void call(ElecttonicCasemodel casemodel) {
                            mView.onSuccess(casemodel);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            mView.showMessage(Utils.parseRe(e).getMessage());
                        }
                    }));
        }


    }
}
