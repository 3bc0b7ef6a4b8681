/*
 * Lists elders from two sources, app and box, and links an elder to the current user, all through
 * HttpClient.getProxy(). The two list methods send the same parameters to different proxy calls
 * and report to separate callbacks, onAppSuccess and onBoxSuccess, so a view that loads both can
 * tell the results apart. uniteOldman sends an elderId and forwards the whole BaseResponse. Each
 * method runs its request on io, checks success on the main thread, and sends failures to onError.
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
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.SignOldman;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//老人管理（App、箱）
public interface SignOldmanControl {
    /**
     * onError is shared by all three requests, so a failure does not say whether the app list, the
     * box list or the link call failed.
     */
    interface IView extends IBaseView{
        public void onAppSuccess(SignOldman self);
        public void onBoxSuccess(SignOldman self);
        public void uniteOldmanSuccess(BaseResponse self);

        public void onError(ResponseException e);
    }

    class Presenter extends BasePresenter<SignOldmanControl.IView>{

        public Presenter(@NonNull SignOldmanControl.IView view) {
            super(view);
        }

        /**
         * 获取app老人信息
         * @param userId
         */
        public void getAppSignOldman(String userId,String token,String name){
            HashMap<String,Object> params = new HashMap<String,Object>();
            params.put("userId", userId);
            params.put("token",token);
            // name is optional. When T2Utils.isNotEmpty(name) is false, the key is left out of the
            // map instead of being sent blank, so only userId and token go out. With no braces,
            // the if covers only the one put below it.
            if (T2Utils.isNotEmpty(name))
            params.put("name",name);
            // Handling matches getBoxSignOldman except for the proxy method called and that the
            // result goes to onAppSuccess.
            addSubscription(HttpClient.getProxy().getAppSignOldman(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<SignOldman>, Observable<SignOldman>>() {
                        @Override
                        public Observable<SignOldman> call(BaseResponse<SignOldman> baseResponse) {
                            if (baseResponse.isSuccess()) {
                                return Observable.just(baseResponse.getData());
                            } else {
                                return Observable.error(new ServiceException(baseResponse.getCode(), baseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<SignOldman>() {
                        @Override
                        public void call(SignOldman self) {
                            mView.onAppSuccess(self);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }

        /**
         * 获取箱老人信息
         * @param userId
         */
        public void getBoxSignOldman(String userId,String token,String name){
            HashMap<String,Object> params = new HashMap<String,Object>();
            params.put("userId", userId);
            params.put("token",token);
            // Same optional-name rule as the app list: when T2Utils.isNotEmpty(name) is false,
            // only userId and token are sent.
            if (T2Utils.isNotEmpty(name))
                params.put("name",name);
            addSubscription(HttpClient.getProxy().getBoxSignOldman(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<SignOldman>, Observable<SignOldman>>() {
                        @Override
                        public Observable<SignOldman> call(BaseResponse<SignOldman> baseResponse) {
                            if (baseResponse.isSuccess()) {
                                return Observable.just(baseResponse.getData());
                            } else {
                                return Observable.error(new ServiceException(baseResponse.getCode(), baseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<SignOldman>() {
                        @Override
                        public void call(SignOldman self) {
                            // Box results arrive through their own callback, so the view can keep
                            // them apart from app results.
                            mView.onBoxSuccess(self);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }

        /**
         * 关联老人
         * @param userId
         */
        public void uniteOldman(String userId,String token,String elderId){
            // Linking sends userId, token and elderId, with no optional keys.
            HashMap<String,Object> params = new HashMap<String,Object>();
            params.put("userId", userId);
            params.put("token",token);
            params.put("elderId",elderId);
            addSubscription(HttpClient.getProxy().uniteOldman(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable call(BaseResponse baseResponse) {
                            // No payload is needed on success, so the whole BaseResponse is
                            // forwarded and uniteOldmanSuccess can read its code and message.
                            if (baseResponse.isSuccess()) {
                                return Observable.just(baseResponse);
                            } else {
                                return Observable.error(new ServiceException(baseResponse.getCode(), baseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse self) {
                            mView.uniteOldmanSuccess(self);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Both a rejected link and a transport failure reach onError after
                            // Utils.parseRe.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }

    }
}
