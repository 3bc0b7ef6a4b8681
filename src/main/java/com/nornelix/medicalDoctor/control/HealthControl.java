/*
 * Fetches one elder's health records from the server and passes them to a screen through the IView
 * callbacks. Each Presenter method builds a parameter map and calls its own HttpClient proxy
 * endpoint on the io scheduler, then switches to the Android main thread. A failed BaseResponse
 * becomes a ServiceException, and the result goes either to the one IView callback that method
 * feeds or, as a ResponseException, to onError. The methods keep no fields of their own and share
 * only the view held by BasePresenter. They can therefore be called in any order, and their
 * results arrive independently, in whatever order the requests finish.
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
import com.nornelix.model.Blood;
import com.nornelix.model.BloodListmode;
import com.nornelix.model.BodyMoveListModel;
import com.nornelix.model.huxi;
import com.nornelix.model.sleep;
import com.nornelix.model.xinlv;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Pairs the view contract with its presenter: a screen implements IView and builds a Presenter
 * with itself, and the presenter calls back only through that view.
 */
public interface HealthControl {
    /**
     * Every callback here runs on the Android main thread, because each chain applies
     * observeOn(AndroidSchedulers.mainThread()) before subscribe, so implementations may touch UI
     * directly.
     */
    interface IView extends IBaseView {

        /**
         * Fed by gettidongfrom with the same Blood element type that getbloodfrom sends to
         * onxueya, so both callbacks receive lists of one model class.
         */
        void ontidong(ArrayList<Blood> bloodmodes);
        void onxueya(ArrayList<Blood> bloodmodes);
        void onxinlv(ArrayList<xinlv> bloodmodes);
        void onhuxi(ArrayList<huxi> bloodmodes);

        void ontidongList(ArrayList<BodyMoveListModel> mode);

        /**
         * Unlike the other callbacks, this one receives a single BloodListmode object rather than
         * an ArrayList; getbloodList unwraps it from the response as-is.
         */
        void onxueyaList(BloodListmode listmode);

        void onxinlvList(ArrayList<xinlv> bloodmodes);

        void onhuxiList(ArrayList<huxi> bloodmodes);

        /**
         * The one failure path for every request in this presenter, so an implementation cannot
         * tell from the call alone which request failed.
         */
        void onError(ResponseException e);
        void onsleep(ArrayList<sleep> bloodmodes);

        void onsleeplist(ArrayList<sleep> mode);
    }

    /**
     * Each public method starts one independent request; calling the same method twice starts two
     * requests, and both results are delivered.
     */
    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView view) {
            super(view);
        }

        /**
         * Sends userId, token, date and elderId with the fixed paging pair to getBloodForLine, and
         * delivers the Blood list to onxueya.
         */
        public void getbloodfrom(String userId,String token, String date,String elderId){
             HashMap<String,Object> map=new HashMap<>();
            map.put("userId",userId);
            map.put("token",token);
            map.put("date",date);
            map.put("elderId",elderId);
            map.put("cp","1");//每页开始索引
            // 2147483647 is Integer.MAX_VALUE, so with cp set to 1 a single request asks for the
            // largest page size an int can express instead of walking pages; every method in this
            // file sends the same pair.
            map.put("ps","2147483647");//每页包含条数
            // Order matters: subscribeOn moves the network call to io, and observeOn then puts the
            // flatMap and both subscribe actions on the main thread.
            addSubscription(HttpClient.getProxy().getBloodForLine(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ArrayList<Blood>>, Observable<ArrayList<Blood>>>() {
                        @Override
                        public Observable<ArrayList<Blood>> call(BaseResponse<ArrayList<Blood>> listBaseResponse) {
                            // isSuccess alone picks the branch; on success the payload is emitted
                            // unchanged, so a success that carries null data reaches the view as
                            // null.
                            if (listBaseResponse.isSuccess()) {
                                return Observable.just(listBaseResponse.getData());
                            }
                            // A server-side failure is turned into a ServiceException with the
                            // response's code and message, so it takes the same error path as a
                            // transport failure.
                            return  Observable.error(new ServiceException(listBaseResponse.getCode(), listBaseResponse.getMsg()));
                        }
                    })
                    .subscribe(new Action1<ArrayList<Blood>>() {
                        @Override
                        public void call(ArrayList<Blood> listBaseResponse) {
                            // Blood data from this endpoint goes to onxueya, not to ontidong, even
                            // though both callbacks take the same list type.
                            mView.onxueya(listBaseResponse);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Utils.parseRe turns any Throwable, whether the ServiceException
                            // built above or a network exception, into the ResponseException that
                            // onError requires.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }
        /**
         * Takes the same four arguments as getbloodfrom but calls getBloodForList, and passes a
         * single BloodListmode to onxueyaList.
         */
        public void getbloodList(String userId,String token, String date,String elderId){
            HashMap<String,Object> map=new HashMap<>();
            map.put("userId",userId);
            map.put("token",token);
            map.put("date",date);
            map.put("elderId",elderId);
            map.put("cp","1");//每页开始索引
            map.put("ps","2147483647");//每页包含条数
            addSubscription(HttpClient.getProxy().getBloodForList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<BloodListmode>, Observable<BloodListmode>>() {
                        @Override
                        public Observable<BloodListmode> call(BaseResponse<BloodListmode> listBaseResponse) {
                            if (listBaseResponse.isSuccess()) {
                                return Observable.just(listBaseResponse.getData());
                            }
                            return  Observable.error(new ServiceException(listBaseResponse.getCode(), listBaseResponse.getMsg()));
                        }
                    })
                    .subscribe(new Action1<BloodListmode>() {
                        @Override
                        public void call(BloodListmode listBaseResponse) {
                            mView.onxueyaList(listBaseResponse);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Only this method and gettidongfrom print the stack trace before
                            // reporting, so their failures also show in the log.
                            throwable.printStackTrace();
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }
        /**
         * Same parameters as getbloodfrom, sent to getxinlv; the xinlv list goes to onxinlv.
         */
        public void getxinlvfrom(String userId,String token, String date,String elderId){
            HashMap<String,Object> map=new HashMap<>();
            map.put("userId",userId);
            map.put("token",token);
            map.put("date",date);
            map.put("elderId",elderId);
            map.put("cp","1");//每页开始索引
            map.put("ps","2147483647");//每页包含条数
            addSubscription(HttpClient.getProxy().getxinlv(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ArrayList<xinlv>>, Observable<ArrayList<xinlv>>>() {
                        @Override
                        public Observable<ArrayList<xinlv>> call(BaseResponse<ArrayList<xinlv>> listBaseResponse) {
                            if (listBaseResponse.isSuccess()) {
                                return Observable.just(listBaseResponse.getData());
                            }
                            return  Observable.error(new ServiceException(listBaseResponse.getCode(), listBaseResponse.getMsg()));
                        }
                    })
                    .subscribe(new Action1<ArrayList<xinlv>>() {
                        @Override
                        public void call(ArrayList<xinlv> listBaseResponse) {
                            mView.onxinlv(listBaseResponse);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }

        /**
         * Uses the same xinlv element type as getxinlvfrom, but calls getxinlvList and reports
         * through onxinlvList, so the two results never mix in one callback.
         */
        public void getxinlvList(String userId,String token, String date,String elderId){
            HashMap<String,Object> map=new HashMap<>();
            map.put("userId",userId);
            map.put("token",token);
            map.put("date",date);
            map.put("elderId",elderId);
            map.put("cp","1");//每页开始索引
            map.put("ps","2147483647");//每页包含条数
            addSubscription(HttpClient.getProxy().getxinlvList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ArrayList<xinlv>>, Observable<ArrayList<xinlv>>>() {
                        @Override
                        public Observable<ArrayList<xinlv>> call(BaseResponse<ArrayList<xinlv>> listBaseResponse) {
                            if (listBaseResponse.isSuccess()) {
                                return Observable.just(listBaseResponse.getData());
                            }
                            return  Observable.error(new ServiceException(listBaseResponse.getCode(), listBaseResponse.getMsg()));
                        }
                    })
                    .subscribe(new Action1<ArrayList<xinlv>>() {
                        @Override
                        public void call(ArrayList<xinlv> listBaseResponse) {
                            mView.onxinlvList(listBaseResponse);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }

        /**
         * Takes no date: the map carries only userId, token, elderId and the paging pair before
         * calling gethuxi, and the result goes to onhuxi.
         */
        public void gethuxifrom(String userId,String token, String elderId){
            HashMap<String,Object> map=new HashMap<>();
            map.put("userId",userId);
            map.put("token",token);
            map.put("elderId",elderId);
            map.put("cp","1");//每页开始索引
            map.put("ps","2147483647");//每页包含条数
            addSubscription(HttpClient.getProxy().gethuxi(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ArrayList<huxi>>, Observable<ArrayList<huxi>>>() {
                        @Override
                        public Observable<ArrayList<huxi>> call(BaseResponse<ArrayList<huxi>> listBaseResponse) {
                            if (listBaseResponse.isSuccess()) {
                                return Observable.just(listBaseResponse.getData());
                            }
                            return  Observable.error(new ServiceException(listBaseResponse.getCode(), listBaseResponse.getMsg()));
                        }
                    })
                    .subscribe(new Action1<ArrayList<huxi>>() {
                        @Override
                        public void call(ArrayList<huxi> listBaseResponse) {
                            mView.onhuxi(listBaseResponse);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }
        /**
         * Same parameters as gethuxifrom, sent to gethuxiList, with the huxi list going to
         * onhuxiList.
         */
        public void gethuxiList(String userId,String token, String elderId){
            HashMap<String,Object> map=new HashMap<>();
            map.put("userId",userId);
            map.put("token",token);
            map.put("elderId",elderId);
            map.put("cp","1");//每页开始索引
            map.put("ps","2147483647");//每页包含条数
            addSubscription(HttpClient.getProxy().gethuxiList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ArrayList<huxi>>, Observable<ArrayList<huxi>>>() {
                        @Override
                        public Observable<ArrayList<huxi>> call(BaseResponse<ArrayList<huxi>> listBaseResponse) {
                            if (listBaseResponse.isSuccess()) {
                                return Observable.just(listBaseResponse.getData());
                            }
                            return  Observable.error(new ServiceException(listBaseResponse.getCode(), listBaseResponse.getMsg()));
                        }
                    })
                    .subscribe(new Action1<ArrayList<huxi>>() {
                        @Override
                        public void call(ArrayList<huxi> listBaseResponse) {
                            mView.onhuxiList(listBaseResponse);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }

        /**
         * No date either; calls getMove and hands the resulting Blood list to ontidong.
         */
        public void gettidongfrom(String userId,String token, String elderId){
            HashMap<String,Object> map=new HashMap<>();
            map.put("userId",userId);
            map.put("token",token);
            map.put("elderId",elderId);
            map.put("cp","1");//每页开始索引
            map.put("ps","2147483647");//每页包含条数
            // The response type here is BaseResponse of a Blood list, the same as getBloodForLine,
            // so changing the Blood model affects both callbacks.
            addSubscription(HttpClient.getProxy().getMove(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ArrayList<Blood>>, Observable<ArrayList<Blood>>>() {
                        @Override
                        public Observable<ArrayList<Blood>> call(BaseResponse<ArrayList<Blood>> listBaseResponse) {
                            if (listBaseResponse.isSuccess()) {
                                return Observable.just(listBaseResponse.getData());
                            }
                            return  Observable.error(new ServiceException(listBaseResponse.getCode(), listBaseResponse.getMsg()));
                        }
                    })
                    .subscribe(new Action1<ArrayList<Blood>>() {
                        @Override
                        public void call(ArrayList<Blood> listBaseResponse) {
                            mView.ontidong(listBaseResponse);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }
        /**
         * Calls getMoveList, whose payload is a BodyMoveListModel list, a different model from the
         * Blood list that gettidongfrom returns, and delivers it to ontidongList.
         */
        public void gettidonglist(String userId,String token, String elderId){
            HashMap<String,Object> map=new HashMap<>();
            map.put("userId",userId);
            map.put("token",token);
            map.put("elderId",elderId);
            map.put("cp","1");//每页开始索引
            map.put("ps","2147483647");//每页包含条数
            addSubscription(HttpClient.getProxy().getMoveList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ArrayList<BodyMoveListModel>>, Observable<ArrayList<BodyMoveListModel>>>() {
                        @Override
                        public Observable<ArrayList<BodyMoveListModel>> call(BaseResponse<ArrayList<BodyMoveListModel>> mode) {
                            if (mode.isSuccess()) {
                                return Observable.just(mode.getData());
                            }
                            return  Observable.error(new ServiceException(mode.getCode(), mode.getMsg()));
                        }
                    })
                    .subscribe(new Action1<ArrayList<BodyMoveListModel>>() {
                        @Override
                        public void call(ArrayList<BodyMoveListModel> listBaseResponse) {
                            mView.ontidongList(listBaseResponse);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }
        /**
         * Calls getshuimian with userId, token, elderId and paging, and passes the sleep list to
         * onsleep.
         */
        public void getSleep(String userId,String token, String elderId){
            HashMap<String,Object> map=new HashMap<>();
            map.put("userId",userId);
            map.put("token",token);
            map.put("elderId",elderId);
            map.put("cp","1");//每页开始索引
            map.put("ps","2147483647");//每页包含条数
            addSubscription(HttpClient.getProxy().getshuimian(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ArrayList<sleep>>, Observable<ArrayList<sleep>>>() {
                        @Override
                        public Observable<ArrayList<sleep>> call(BaseResponse<ArrayList<sleep>> listBaseResponse) {
                            if (listBaseResponse.isSuccess()) {
                                return Observable.just(listBaseResponse.getData());
                            }
                            return  Observable.error(new ServiceException(listBaseResponse.getCode(), listBaseResponse.getMsg()));
                        }
                    })
                    .subscribe(new Action1<ArrayList<sleep>>() {
                        @Override
                        public void call(ArrayList<sleep> listBaseResponse) {
                            mView.onsleep(listBaseResponse);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }
        /**
         * Same parameters as getSleep, sent to getshuimianlist, with results going to onsleeplist
         * instead of onsleep.
         */
        public void getSleepList(String userId,String token, String elderId){
            HashMap<String,Object> map=new HashMap<>();
            map.put("userId",userId);
            map.put("token",token);
            map.put("elderId",elderId);
            map.put("cp","1");//每页开始索引
            map.put("ps","2147483647");//每页包含条数
            addSubscription(HttpClient.getProxy().getshuimianlist(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ArrayList<sleep>>, Observable<ArrayList<sleep>>>() {
                        @Override
                        public Observable<ArrayList<sleep>> call(BaseResponse<ArrayList<sleep>> mode) {
                            if (mode.isSuccess()) {
                                return Observable.just(mode.getData());
                            }
                            return  Observable.error(new ServiceException(mode.getCode(), mode.getMsg()));
                        }
                    })
                    .subscribe(new Action1<ArrayList<sleep>>() {
                        @Override
                        public void call(ArrayList<sleep> listBaseResponse) {
                            mView.onsleeplist(listBaseResponse);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Failures of both sleep requests land in the shared onError, so a
                            // screen that issues both cannot tell which one failed.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }
    }
}
