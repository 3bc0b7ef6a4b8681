/*
 * Searches drugs by name for a view through one presenter method that calls getSearchDrugList on
 * HttpClient.getProxy(). The request runs on the io scheduler and its result is delivered on the
 * Android main thread. An unsuccessful response becomes a ServiceException, and failures reach the
 * view only as message text via showMessage.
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
import com.nornelix.model.DrugListModel;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface DrugControl {
    interface IView extends IBaseView {
        void onSuccess(DrugListModel list);

        void onError(ResponseException e);
    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView mView) {
            super(mView);
        }

        /**
         * drugName is always sent with no emptiness check, and ps is fixed at 20. For example, cp
         * 2 sends cp=2 and ps=20.
         */
        public void getDrugList(String userId,String token,String name,int cp) {
            HashMap<String,Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token",token);
            params.put("drugName", name);
            params.put("cp",cp);
            params.put("ps",20);

            final Subscription subscription = HttpClient.getProxy().getSearchDrugList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<DrugListModel>, Observable<DrugListModel>>() {
                        @Override
                        public Observable<DrugListModel> call(BaseResponse<DrugListModel> response) {
                            // Successful responses yield their DrugListModel. Others become a
                            // ServiceException with the server's code and message.
                            if (response.isSuccess())
                                return Observable.just(response.getData());
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    }).subscribe(new Action1<DrugListModel>() {
                        @Override
                        public void call(DrugListModel result) {
                            mView.onSuccess(result);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Only the parsed message text is shown; onError is not called by this
                            // presenter.
                            mView.showMessage(Utils.parseRe(throwable).getMessage());
                        }
                    });

            addSubscription(subscription);
        }
    }
}
