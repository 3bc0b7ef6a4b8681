/*
 * Loads five health-warning lists for a date through four proxy endpoints and reports each to its
 * own view callback. Every presenter method packs its arguments into a string-keyed map, starts
 * the request on the io scheduler, and moves to the main thread before the success check. It then
 * either unwraps the BaseResponse data or turns a failed response into a ServiceException, and
 * sends errors through Utils.parseRe to the single onError. No method reads another's result, so
 * they can be called in any order or together, and results arrive in whatever order the server
 * answers.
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
import com.nornelix.model.UnusualBlood;
import com.nornelix.model.UnusualBreath;
import com.nornelix.model.UnusualSleepMove;
import com.nornelix.model.UnusualSleepQuality;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface UnusualBloodControl {

    /**
     * Each list has its own success callback, but all five requests share onError, so a view
     * running several at once cannot tell from that callback which one failed.
     */
    interface IView extends IBaseView {
        void onError(ResponseException e);

        void onBloodSuccess(ArrayList<UnusualBlood> data);

        void onBreathSuccess(ArrayList<UnusualBreath> data);

        /**
         * Typed with UnusualBlood because getUnusualHeartRate reads the same endpoint and response
         * type as getUnusualBlood.
         */
        void onHeartRateSuccess(ArrayList<UnusualBlood> data);

        void onSleepMoveSuccess(ArrayList<UnusualSleepMove> data);

        void onSleepQualitySuccess(ArrayList<UnusualSleepQuality> data);
    }

    /**
     * Holds no state of its own beyond what BasePresenter provides; each call builds a fresh map
     * and registers its own subscription through addSubscription.
     */
    class Presenter extends BasePresenter<UnusualBloodControl.IView> {

        public Presenter(@NonNull UnusualBloodControl.IView view) {
            super(view);
        }

        //获取健康预警血压列表
        public void getUnusualBlood(String userId, String token, String date, String type, String cp, String ps, String name) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            map.put("date", date);
            map.put("type", type);
            map.put("cp", cp);
            map.put("ps", ps);
            map.put("name", name);
            // subscribeOn(io) puts the network call on a background thread, and because observeOn
            // comes before flatMap, the isSuccess check and both callbacks run on the main thread,
            // where the view can be touched.
            addSubscription(HttpClient.getProxy().getUnusualBlood(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ArrayList<UnusualBlood>>, Observable<ArrayList<UnusualBlood>>>() {
                        @Override
                        public Observable<ArrayList<UnusualBlood>> call(BaseResponse<ArrayList<UnusualBlood>> response) {
                            if (response.isSuccess()) {
                                return Observable.just(response.getData());
                            }
                            // For example, a response with isSuccess() false is not delivered as
                            // data; its getCode() and getMsg() become a ServiceException, which
                            // skips onBloodSuccess and reaches onError after parseRe.
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    })
                    .subscribe(new Action1<ArrayList<UnusualBlood>>() {
                        @Override
                        public void call(ArrayList<UnusualBlood> data) {
                            mView.onBloodSuccess(data);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }

        //获取健康预警呼吸列表
        public void getUnusualBreath(String userId, String token, String date, String cp, String ps, String name) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            map.put("date", date);
            map.put("cp", cp);
            map.put("ps", ps);
            map.put("name", name);
            addSubscription(HttpClient.getProxy().getUnusualBreath(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ArrayList<UnusualBreath>>, Observable<ArrayList<UnusualBreath>>>() {
                        @Override
                        public Observable<ArrayList<UnusualBreath>> call(BaseResponse<ArrayList<UnusualBreath>> response) {
                            if (response.isSuccess()) {
                                // getData() is emitted as is, so a successful response with null
                                // data reaches onBreathSuccess as null; the view should not assume
                                // a non-null list.
                                return Observable.just(response.getData());
                            }
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    })
                    .subscribe(new Action1<ArrayList<UnusualBreath>>() {
                        @Override
                        public void call(ArrayList<UnusualBreath> data) {
                            mView.onBreathSuccess(data);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }

        //获取健康预警心率列表
        public void getUnusualHeartRate(String userId, String token, String date, String type, String cp, String ps, String name) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            map.put("date", date);
            map.put("type", type);
            map.put("cp", cp);
            map.put("ps", ps);
            map.put("name", name);
            addSubscription(HttpClient.getProxy().getUnusualBlood(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ArrayList<UnusualBlood>>, Observable<ArrayList<UnusualBlood>>>() {
                        @Override
                        public Observable<ArrayList<UnusualBlood>> call(BaseResponse<ArrayList<UnusualBlood>> response) {
                            if (response.isSuccess()) {
                                return Observable.just(response.getData());
                            }
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    })
                    .subscribe(new Action1<ArrayList<UnusualBlood>>() {
                        @Override
                        public void call(ArrayList<UnusualBlood> data) {
                            mView.onHeartRateSuccess(data);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }

        //获取健康预警睡眠发作次数列表
        public void getUnusualSleepMove(String userId, String token, String date, String type, String cp, String ps, String name) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            map.put("date", date);
            map.put("type", type);
            map.put("cp", cp);
            map.put("ps", ps);
            map.put("name", name);
            addSubscription(HttpClient.getProxy().getUnusualSleepMove(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ArrayList<UnusualSleepMove>>, Observable<ArrayList<UnusualSleepMove>>>() {
                        @Override
                        public Observable<ArrayList<UnusualSleepMove>> call(BaseResponse<ArrayList<UnusualSleepMove>> response) {
                            if (response.isSuccess()) {
                                return Observable.just(response.getData());
                            }
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    })
                    .subscribe(new Action1<ArrayList<UnusualSleepMove>>() {
                        @Override
                        public void call(ArrayList<UnusualSleepMove> data) {
                            mView.onSleepMoveSuccess(data);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }

        //获取健康预警睡眠质量列表
        public void getUnusualSleepQuality(String userId, String token, String date, String type, String cp, String ps, String name) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            map.put("date", date);
            map.put("type", type);
            map.put("cp", cp);
            map.put("ps", ps);
            map.put("name", name);
            addSubscription(HttpClient.getProxy().getUnusualSleepQuality(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ArrayList<UnusualSleepQuality>>, Observable<ArrayList<UnusualSleepQuality>>>() {
                        @Override
                        public Observable<ArrayList<UnusualSleepQuality>> call(BaseResponse<ArrayList<UnusualSleepQuality>> response) {
                            if (response.isSuccess()) {
                                return Observable.just(response.getData());
                            }
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    })
                    .subscribe(new Action1<ArrayList<UnusualSleepQuality>>() {
                        @Override
                        public void call(ArrayList<UnusualSleepQuality> data) {
                            mView.onSleepQualitySuccess(data);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Every error here passes through Utils.parseRe before the view sees
                            // it, whether it is a ServiceException from the flatMap above or an
                            // error raised by the request itself.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }

    }
}
