/*
 * Fetches sleep records for one elder from two server calls, getshuimian and getshuimianlist, and
 * hands each result to its own view callback. Both presenter methods build the same three-key
 * request map, start the request on the io scheduler, and switch to the main thread. They then
 * turn an unsuccessful BaseResponse into a ServiceException and send every failure through
 * Utils.parseRe to onError. The view never sees the BaseResponse wrapper, only its data or a
 * ResponseException, and must tell the two results apart by which callback fires.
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
import com.nornelix.model.sleep;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface SleepQualityControl {

    interface IView extends IBaseView {
        /**
         * Receives the data of a successful getSleep response, passed straight from getData()
         * without filtering; a success response with no data arrives here as null.
         */
        void onsleep(ArrayList<sleep> list);

        void onsleeplist(ArrayList<sleep> list);

        /**
         * Both presenter methods report failures here, so the view cannot tell from the call alone
         * which request failed; server rejections and request errors both arrive after
         * Utils.parseRe has converted them.
         */
        void onError(ResponseException e);
    }

    class Presenter extends BasePresenter<SleepQualityControl.IView> {
        public Presenter(@NonNull IView view) {
            super(view);
        }

        public void getSleep(String userId, String token, String elderId) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            map.put("elderId", elderId);
            // observeOn sits before flatMap, so the success check below and both view callbacks
            // run on the main thread, while only the network call itself runs on io.
            addSubscription(HttpClient.getProxy().getshuimian(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ArrayList<sleep>>, Observable<ArrayList<sleep>>>() {
                        @Override
                        public Observable<ArrayList<sleep>> call(BaseResponse<ArrayList<sleep>> response) {
                            if (response.isSuccess()) {
                                return Observable.just(response.getData());
                            }
                            // A response whose isSuccess() is false becomes an error carrying its
                            // own code and message, so it reaches onError through parseRe instead
                            // of onsleep.
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    })
                    .subscribe(new Action1<ArrayList<sleep>>() {
                        @Override
                        public void call(ArrayList<sleep> sleeps) {
                            mView.onsleep(sleeps);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }

        public void getSleepList(String userId, String token, String elderId) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            map.put("elderId", elderId);
            // Same pipeline as getSleep, sent to getshuimianlist; only the endpoint and the
            // success callback, onsleeplist, differ.
            addSubscription(HttpClient.getProxy().getshuimianlist(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ArrayList<sleep>>, Observable<ArrayList<sleep>>>() {
                        @Override
                        public Observable<ArrayList<sleep>> call(BaseResponse<ArrayList<sleep>> response) {
                            if (response.isSuccess()) {
                                return Observable.just(response.getData());
                            }
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    })
                    .subscribe(new Action1<ArrayList<sleep>>() {
                        @Override
                        public void call(ArrayList<sleep> sleeps) {
                            mView.onsleeplist(sleeps);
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
