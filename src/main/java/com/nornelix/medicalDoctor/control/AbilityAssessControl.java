/*
 * Defines the view contract and presenter for submitting one elder's assessment scores.
 * abilityAssess puts the user id, token, elder id and five integer scores into a request map and
 * calls the abilityAssess endpoint. The request runs on the IO scheduler and is observed on the
 * Android main thread. There, a response whose isSuccess is false becomes a ServiceException that
 * carries its code and message. Success reaches onAssessSuccess; any error, whether from the
 * network or the service, goes through Utils.parseRe into onError. The whole chain is handed to
 * addSubscription from BasePresenter.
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

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface AbilityAssessControl {
    interface IView extends IBaseView {
        void onAssessSuccess(BaseResponse baseResponse);
        void onError(ResponseException re);
    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView view) {
            super(view);
        }

        public void abilityAssess(String userId, String token, String elderId, int eating,
                                          int washDress, int dress, int toilet, int activity) {
            // The map keys are the field names the endpoint receives. The int scores are boxed
            // into Integer values as they go in.
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            map.put("elderId", elderId);
            map.put("eating", eating);
            map.put("washDress", washDress);
            map.put("dress", dress);
            map.put("toilet", toilet);
            map.put("activity", activity);
            addSubscription(HttpClient.getProxy()
                    .abilityAssess(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable call(BaseResponse baseResponse) {
                            if (baseResponse.isSuccess()) {
                                // What is passed on is the response itself, which the
                                // subscriber receives typed as BaseResponse.
                                return Observable.just(baseResponse);
                            } else {
                                // Sending a failed response through Observable.error puts it on
                                // the same path as a network failure, so the view handles both
                                // kinds in onError.
                                return  Observable.error(new ServiceException(baseResponse.getCode(), baseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse baseResponse) {
                            mView.onAssessSuccess(baseResponse);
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
