/*
 * Presenter that fetches an elder's ability records. getAbilityList builds a request map from the
 * user id, token and elder id, then calls the getAbilityList endpoint. The call runs on the IO
 * scheduler and is observed on the main thread, so the flatMap check and both view callbacks run
 * there. A successful response is unwrapped to its AbilityList data for onSuccess. An unsuccessful
 * one becomes a ServiceException with the server's code and message, and like transport errors it
 * reaches onError after Utils.parseRe.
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
import com.nornelix.model.AbilityList;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface AbilityListControl {
    interface IView extends IBaseView {
        void onSuccess(AbilityList data);
        void onError(ResponseException re);
    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView view) {
            super(view);
        }

        public void getAbilityList(String userId, String token, String elderId, String name, String checkTime) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            map.put("elderId", elderId);
            addSubscription(HttpClient.getProxy()
                    .getAbilityList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<AbilityList>, Observable<AbilityList>>() {
                        @Override
                        public Observable<AbilityList> call(BaseResponse<AbilityList> baseResponse) {
                            if (baseResponse.isSuccess()) {
                                // Only the data payload is passed on. If getData returns null,
                                // RxJava 1's Observable.just emits that null to onSuccess
                                // unchanged.
                                return Observable.just(baseResponse.getData());
                            } else {
                                return  Observable.error(new ServiceException(baseResponse.getCode(), baseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<AbilityList>() {
                        @Override
                        public void call(AbilityList data) {
                            mView.onSuccess(data);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // parseRe turns any Throwable, including the ServiceException built
                            // above, into the ResponseException the view expects.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }
    }
}
