/*
 * Presenter for two requests about elders. searchOldmanByIdNum looks an elder up by identity
 * number and passes the SearchOldmanByIdNum payload to onSearchSuccess. bindOldman binds an elder
 * by id and passes the whole response to bindSuccess. Neither request calls or waits on the other;
 * the view chooses when to issue each. Both follow the same chain: the HTTP call on the IO
 * scheduler, then, on the main thread, an isSuccess check that turns failures into a
 * ServiceException with the server's code and message. Both end in one shared onError through
 * Utils.parseRe, and each subscription is handed to addSubscription.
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
import com.nornelix.model.SearchOldmanByIdNum;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface AddOldmanControl {
    interface IView extends IBaseView {
        void onSearchSuccess(SearchOldmanByIdNum bean);
        void bindSuccess(BaseResponse baseResponse);
        void onError(ResponseException re);

    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView view) {
            super(view);
        }

        public void searchOldmanByIdNum(String userId, String token, String idNum) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            // The identity number goes out under the snake_case key id_num, unlike the camelCase
            // keys in the other requests here.
            map.put("id_num", idNum);
            addSubscription(HttpClient.getProxy()
                    .searchOldmanByIdNum(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<SearchOldmanByIdNum>, Observable<SearchOldmanByIdNum>>() {
                        @Override
                        public Observable<SearchOldmanByIdNum> call(BaseResponse<SearchOldmanByIdNum> baseResponse) {
                            if (baseResponse.isSuccess()) {
                                // Only the payload reaches onSearchSuccess. A null getData would
                                // be emitted as null by RxJava 1's just.
                                return Observable.just(baseResponse.getData());
                            } else {
                                return  Observable.error(new ServiceException(baseResponse.getCode(), baseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<SearchOldmanByIdNum>() {
                        @Override
                        public void call(SearchOldmanByIdNum data) {
                            mView.onSearchSuccess(data);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }

        public void bindOldman(String userId, String token, String elderId) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            // Apart from the credentials, elderId is the only field this request sends.
            map.put("elderId", elderId);
            addSubscription(HttpClient.getProxy()
                    .bindOldman(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable call(BaseResponse baseResponse) {
                            // The whole bind response, not its data payload, is what
                            // bindSuccess receives.
                            if (baseResponse.isSuccess()) {
                                return Observable.just(baseResponse);
                            } else {
                                // Same failure conversion as the search: the server's code and
                                // message go into a ServiceException.
                                return  Observable.error(new ServiceException(baseResponse.getCode(), baseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse baseResponse) {
                            mView.bindSuccess(baseResponse);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // This shares onError with the search request, so the callback alone
                            // does not tell the view which of the two requests failed.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));
        }
    }
}
