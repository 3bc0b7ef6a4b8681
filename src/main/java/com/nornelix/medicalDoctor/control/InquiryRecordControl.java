/*
 * Loads an inquiry record of a given type for a user and hands it to a view. The presenter builds
 * a request map, runs the call on the io scheduler, and unwraps the data from a successful
 * BaseResponse. An unsuccessful response is turned into a ServiceException carrying its code and
 * message. The view gets either onSuccess with the record or onError with a ResponseException
 * built by Utils.parseRe.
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
import com.nornelix.model.InquiryRecord;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface InquiryRecordControl {
    interface IView extends IBaseView {
        void onSuccess(InquiryRecord inquiryRecord);
        void onError(ResponseException re);
    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView baseView) {
            super(baseView);
        }

        /**
         * type is passed through as a plain string; nothing here checks which values the server
         * accepts.
         */
        public void getInquiryRecord(String userId, String token, String type) {
            HashMap<String,Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            map.put("type", type);

            addSubscription(HttpClient.getProxy().getInquiryRecord(map)
                    .subscribeOn(Schedulers.io()) //子线程运行
                    .observeOn(AndroidSchedulers.mainThread()) // UI 线程处理
                    .flatMap(new Func1<BaseResponse<InquiryRecord>, Observable<InquiryRecord>>() {
                        @Override
                        public Observable<InquiryRecord> call(BaseResponse<InquiryRecord> baseRe) {
                            if (baseRe.isSuccess()) {
                                // getData is emitted as it is; if the server reports success with
                                // no data, a null record reaches onSuccess.
                                return Observable.just(baseRe.getData());
                            }
                            // Turning a refused response into an error keeps onSuccess limited to
                            // usable payloads and routes the server's code and message to onError.
                            return Observable.error(new ServiceException(baseRe.getCode(), baseRe.getMsg()));
                        }
                    }).subscribe(new Action1<InquiryRecord>() {
                        @Override
                        public void call(InquiryRecord inquiryRecord) {
                            mView.onSuccess(inquiryRecord);
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Network failures and ServiceExceptions both arrive here, so the view
                            // handles every kind of failure in one place.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));

        }
    }
}
