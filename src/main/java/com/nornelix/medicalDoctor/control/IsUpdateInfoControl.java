/*
 * Queries the server with a user id and token and delivers the IsUpdateInfoBean from a successful
 * response to a view. A response flagged unsuccessful is converted to a ServiceException carrying
 * its code and message. That exception, like any network failure, passes through Utils.parseRe to
 * onError.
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
import com.nornelix.model.IsUpdateInfoBean;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface IsUpdateInfoControl {
    interface IView extends IBaseView {
        void onSuccess(IsUpdateInfoBean bean);
        void onError(ResponseException re);
    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView baseView) {
            super(baseView);
        }

        /**
         * A new map is built on each call, so separate calls never share request state.
         */
        public void isUpdateInfo(String userId, String token) {
            HashMap<String,Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            // Each call adds its own subscription; calling twice starts two requests, and the view
            // may get two callbacks in whichever order the responses arrive.
            addSubscription(HttpClient.getProxy().isUpdateInfo(map)
                    .subscribeOn(Schedulers.io()) //子线程运行
                    .observeOn(AndroidSchedulers.mainThread()) // UI 线程处理
                    .flatMap(new Func1<BaseResponse<IsUpdateInfoBean>, Observable<IsUpdateInfoBean>>() {
                        @Override
                        public Observable<IsUpdateInfoBean> call(BaseResponse<IsUpdateInfoBean> baseRe) {
                            if (baseRe.isSuccess()) {
                                // Only the payload is passed on; the response's code and message
                                // are dropped on success.
                                return Observable.just(baseRe.getData());
                            }
                            // Keeps the server's code and message so that onError can show why the
                            // check was refused.
                            return Observable.error(new ServiceException(baseRe.getCode(), baseRe.getMsg()));
                        }
                    }).subscribe(new Action1<IsUpdateInfoBean>() {
                        @Override
                        public void call(IsUpdateInfoBean baseRe) {
                            mView.onSuccess(baseRe);
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Any failure in the chain, including one thrown from the flatMap,
                            // ends here as a parsed ResponseException.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));

        }
    }
}
