/*
 * Asks the server to switch the user to a given role and reports the resulting Role to the view,
 * or a ResponseException on failure. switchRole sends userId, token and role in one map, runs the
 * call on the io scheduler, checks the BaseResponse on the main thread, and calls onSuccess or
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
import com.nornelix.model.Role;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface SwitchRoleControl {
    interface  IView extends IBaseView{
        void onSuccess(Role role);
        void onError(ResponseException e);
    }

    class Presenter extends BasePresenter<IView> {

        public Presenter(@NonNull IView view) {
            super(view);
        }

        /**
         * role is sent as given under the key "role"; the view gets back the Role object from the
         * response data, not the string passed in, so the new role should be read from onSuccess.
         */
        public void switchRole(String userId, String token, String role) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            map.put("role",role);
            addSubscription(HttpClient.getProxy().switchRole(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<Role>, Observable<Role>>() {
                        @Override
                        public Observable<Role> call(BaseResponse<Role> response) {
                            if (response.isSuccess()) {
                                return Observable.just(response.getData());
                            }
                            // An unsuccessful response becomes a ServiceException with the
                            // server's code and message, which parseRe then converts before
                            // onError sees it.
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    })
                    .subscribe(new Action1<Role>() {
                        @Override
                        public void call(Role role) {
                            mView.onSuccess(role);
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
