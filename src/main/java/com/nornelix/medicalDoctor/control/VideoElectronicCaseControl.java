/*
 * Requests VideoElectronicCase data for a member and passes it to the view on success.
 * getVideoElec sends userId, token, memberId, the caller's cp and a fixed ps of 10, runs the
 * request on io, and handles the response on the main thread. Failures reach the view only as
 * message text through showMessage, which IView inherits from IBaseView.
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
import com.nornelix.model.VideoElectronicCase;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface VideoElectronicCaseControl {

    interface IView extends IBaseView {
        void onSuccess(VideoElectronicCase vec);

        void onError(ResponseException e);
    }

    class Presenter extends BasePresenter<VideoElectronicCaseControl.IView> {
        public Presenter(@NonNull IView view) {
            super(view);
        }

        /**
         * Only cp is chosen by the caller; ps is always sent as 10, so every call uses the same ps
         * value, and changing it means editing this method.
         */
        public void getVideoElec(String userId, String token, String memberId, int cp) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            map.put("memberId", memberId);
            map.put("cp", cp);
            map.put("ps", 10);
            addSubscription(HttpClient.getProxy().getVideoElec(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<VideoElectronicCase>, Observable<VideoElectronicCase>>() {
                        @Override
                        public Observable<VideoElectronicCase> call(BaseResponse<VideoElectronicCase> response) {
                            if (response.isSuccess()) {
                                return Observable.just(response.getData());
                            }
                            // When isSuccess() is false, the response becomes a ServiceException,
                            // which reaches the error handler below and ends up as text.
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    })
                    .subscribe(new Action1<VideoElectronicCase>() {
                        @Override
                        public void call(VideoElectronicCase vec) {
                            mView.onSuccess(vec);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Only getMessage() of the parsed exception reaches the view; anything
                            // else the ResponseException holds is dropped here.
                            mView.showMessage(Utils.parseRe(throwable).getMessage());
                        }
                    }));
        }
    }
}
