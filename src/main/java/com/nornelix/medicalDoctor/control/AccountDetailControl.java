/*
 * Presenter that loads the details of one account order for the view. getAccountDetail sends the
 * user id, token and order id to the getAccountDetail endpoint on the IO scheduler and switches to
 * the main thread for the rest of the chain. There, flatMap checks isSuccess. A success yields the
 * AccountDetail payload for onSuccess; a failure raises a ServiceException with the server's code
 * and message. Every error, including that exception, is converted by Utils.parseRe and delivered
 * to onError.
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
import com.nornelix.model.AccountDetail;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface AccountDetailControl {
    interface IView extends IBaseView {
        void onSuccess(AccountDetail data);
        void onError(ResponseException re);
    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView view) {
            super(view);
        }

        public void getAccountDetail(String userId, String token, String orderId) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            // These three entries are all the request carries; orderId selects the record.
            map.put("orderId", orderId);
            addSubscription(HttpClient.getProxy()
                    .getAccountDetail(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<AccountDetail>, Observable<AccountDetail>>() {
                        @Override
                        public Observable<AccountDetail> call(BaseResponse<AccountDetail> baseResponse) {
                            if (baseResponse.isSuccess()) {
                                // The wrapper is dropped here, so onSuccess sees only the
                                // AccountDetail, whatever getData returns.
                                return Observable.just(baseResponse.getData());
                            } else {
                                return  Observable.error(new ServiceException(baseResponse.getCode(), baseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<AccountDetail>() {
                        @Override
                        public void call(AccountDetail data) {
                            mView.onSuccess(data);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Errors from the transport and from the isSuccess check meet here in
                            // one callback.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }
    }
}
