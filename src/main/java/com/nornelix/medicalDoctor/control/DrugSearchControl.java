/*
 * Looks up drugs for a community by name through getDrugList on HttpClient.getProxy() and returns
 * a DrugList to the view. The call runs on the io scheduler and results arrive on the Android main
 * thread. An unsuccessful response becomes a ServiceException, and every failure is parsed and
 * passed to onError.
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
import com.nornelix.model.DrugList;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface DrugSearchControl {
    interface IView extends IBaseView {
        void onSuccess(DrugList list);

        void onError(ResponseException e);
    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView mView) {
            super(mView);
        }

        /**
         * communityId and drugName are put into the map as given, without the T2Utils emptiness
         * check other presenters apply to optional fields.
         */
        public void getDrugList(String userId,String token,String communityId,String drugName,String cp,String ps) {
            HashMap<String,Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token",token);
            params.put("communityId", communityId);
            params.put("drugName",drugName);

            final Subscription subscription = HttpClient.getProxy().getDrugList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<DrugList>, Observable<DrugList>>() {
                        @Override
                        public Observable<DrugList> call(BaseResponse<DrugList> response) {
                            // A successful response yields its DrugList. Otherwise the code and
                            // message become a ServiceException and onSuccess is skipped.
                            if (response.isSuccess())
                                return Observable.just(response.getData());
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    }).subscribe(new Action1<DrugList>() {
                        @Override
                        public void call(DrugList result) {
                            mView.onSuccess(result);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Both transport errors and server-reported failures reach onError
                            // after Utils.parseRe converts them.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    });

            addSubscription(subscription);
        }
    }
}
