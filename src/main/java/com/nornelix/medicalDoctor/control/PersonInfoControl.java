/*
 * Loads and edits the doctor's own profile and handles profile-based registration over HTTP. The
 * nested Presenter builds a string-keyed parameter map, calls the matching method on
 * HttpClient.getProxy(), and hands the result to one IView callback. Every request does its
 * network work on the io scheduler and is delivered on the Android main thread. A BaseResponse
 * that does not report success is turned into a ServiceException. Because of that, server
 * rejections and transport errors both end in IView.onError after Utils.parseRe. Each chain is
 * registered through addSubscription from BasePresenter.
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
import com.nornelix.model.Department;
import com.nornelix.model.PersonInfo;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

//个人信息
public interface PersonInfoControl {
    /**
     * Callbacks the Presenter drives: one success method per request, plus onError. All four
     * requests in this file share onError for failures, so onError alone does not tell a view
     * which call failed.
     */
    interface IView extends IBaseView{
        public void onSuccess(PersonInfo self);
        public void onUpdatePersonInfo(BaseResponse self);
        public void onDepartment(ArrayList<Department> departmentlist);
        public void onregister(BaseResponse self);
        public void onError(ResponseException e);
    }

    /**
     * Declares no fields of its own. Each public method starts one independent request, so calling
     * the same method twice runs two requests and both results reach the view.
     */
    class Presenter extends BasePresenter<PersonInfoControl.IView>{

        public Presenter(@NonNull PersonInfoControl.IView view) {
            super(view);
        }

        /**
         * 获取个人信息
         * @param userId
         */
        public void getPersonInfo(String userId, final String token){
            // userId and token go in as given. A null value is still stored, since HashMap accepts
            // null values.
            HashMap<String,Object> params = new HashMap<String,Object>();
            params.put("userId",userId);
            params.put("token",token);

            // subscribeOn(io) moves the request onto a background thread. Because
            // observeOn(mainThread) comes before flatMap, the success check and both callbacks
            // below run on the Android main thread, where the view can be touched.
            addSubscription(HttpClient.getProxy().getPersonInfo(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<PersonInfo>, Observable<PersonInfo>>() {
                        @Override
                        public Observable<PersonInfo> call(BaseResponse<PersonInfo> baseResponse) {
                            // The success flag chooses the path. On success only the data payload
                            // moves on, so onSuccess never sees the response code or message.
                            if (baseResponse.isSuccess()) {
                                return Observable.just(baseResponse.getData());
                            } else {
                                // A non-success response becomes an error that carries the
                                // server's code and message. That sends it to the same error
                                // callback as network failures.
                                return Observable.error(new ServiceException(baseResponse.getCode(), baseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<PersonInfo>() {
                        @Override
                        public void call(PersonInfo self) {
                            mView.onSuccess(self);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Utils.parseRe turns whatever Throwable arrived, a ServiceException
                            // from above or a transport error, into the ResponseException that
                            // onError takes.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }

        /**
         * 获取科室
         */
        public void getDepartment(){
            // The department request takes no inputs, so an empty map is sent.
            HashMap<String,Object> params = new HashMap<String,Object>();
            addSubscription(HttpClient.getProxy().getDepartment(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ArrayList<Department>>, Observable<ArrayList<Department>>>() {
                        @Override
                        public Observable<ArrayList<Department>> call(BaseResponse<ArrayList<Department>> baseResponse) {
                            if (baseResponse.isSuccess()) {
                                return Observable.just(baseResponse.getData());
                            } else {
                                return Observable.error(new ServiceException(baseResponse.getCode(), baseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<ArrayList<Department>>() {
                        @Override
                        public void call(ArrayList<Department> self) {
                            // The list reaches the view exactly as it came in the data payload;
                            // nothing here sorts or filters it.
                            mView.onDepartment(self);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }

        /**
         * 注册医生
         */
        public void registerPerson(String telephone,
                                        String password,
                                        String image,
                                        String name,
                                        String sex,
                                        String age,
                                        String national,
                                        String nativePlace,
                                        String ver_code,
                                        String department,
                                        String departmentId,
                                        String title,
                                        String communityId){
            // All thirteen arguments are sent, each under a key equal to its parameter name.
            // HashMap keeps no order, so the order of the puts below does not matter.
            HashMap<String,Object> params = new HashMap<String,Object>();
            params.put("telephone",telephone);
            // Only the password is transformed: it goes through T2Utils.md5 before entering the
            // map, so the value passed in is not itself put in the request parameters.
            params.put("password",T2Utils.md5(password));
            params.put("image",image);
            params.put("name",name);
            params.put("sex",sex);
            params.put("national",national);
            params.put("nativePlace",nativePlace);
            params.put("communityId",communityId);
            params.put("department",department);
            params.put("departmentId",departmentId);
            params.put("title",title);
            params.put("ver_code",ver_code);
            params.put("age",age);
            addSubscription(HttpClient.getProxy().registerPerson(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable call(BaseResponse baseResponse) {
                            if (baseResponse.isSuccess()) {
                                // Registration needs no payload, so the whole BaseResponse is
                                // passed on and onregister can read its code and message.
                                return Observable.just(baseResponse);
                            } else {
                                return Observable.error(new ServiceException(baseResponse.getCode(), baseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse self) {
                            mView.onregister(self);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }

        /**
         * 更新个人信息
         */
        public void UpdatePerson(String userId,
                                 String token,
                                 String image,
                                 String name,
                                 String sex,
                                 String age,
                                 String national,
                                 String nativePlace,
                                 String adress,
                                 String department,
                                 String departmentId,
                                 String title,
                                 String communityId){
            // Thirteen values are sent under keys equal to their parameter names, adress included.
            // Unlike registerPerson there is no password or ver_code, and userId and token
            // identify the caller instead.
            HashMap<String,Object> params = new HashMap<String,Object>();
            params.put("userId",userId);
            params.put("token",token);
            params.put("image",image);
            params.put("name",name);
            params.put("sex",sex);
            params.put("communityId",communityId);
            params.put("department",department);
            params.put("departmentId",departmentId);
            params.put("title",title);
            params.put("adress",adress);
            params.put("age",age);
            params.put("nativePlace",nativePlace);
            params.put("national",national);
            // Same threading and success check as the other requests; on success the full
            // BaseResponse reaches onUpdatePersonInfo on the main thread.
            addSubscription(HttpClient.getProxy().updatePersonInfo(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable call(BaseResponse baseResponse) {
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
                            mView.onUpdatePersonInfo(self);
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
