/*
 * Sends an opinion for a consultation to the server and reports the outcome to a view. The
 * presenter packs the four string arguments into a request map and issues the call on the io
 * scheduler. A response whose isSuccess is false becomes a ServiceException, so server refusals
 * and transport failures both end up in IView.onError. Only accepted responses reach onSuccess,
 * and they arrive whole, not unwrapped.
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

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Contract between an input consult suggestion screen and its presenter; the view gets the
 * accepted response or a parsed error.
 */
public interface InputConsultSuggControl {
    interface IView extends IBaseView {
        /**
         * Gets the whole BaseResponse rather than its data, since this request's stream is typed
         * on the raw BaseResponse.
         */
        void onSuccess(BaseResponse baseResponse);
        void onError(ResponseException re);
    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView baseView) {
            super(baseView);
        }

        /**
         * The map keys are the request field names; a null argument is stored as a null value,
         * because HashMap accepts nulls.
         */
        public void inputConsultSugg(String userId, String token, String shcConsultationId, String opinion) {
            HashMap<String,Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("token", token);
            map.put("shcConsultationId", shcConsultationId);
            map.put("opinion", opinion);

            // observeOn comes before flatMap, so the success check and both callbacks run on the
            // main thread, while only the request itself is subscribed on the io scheduler.
            addSubscription(HttpClient.getProxy().inputConsultSugg(map)
                    .subscribeOn(Schedulers.io()) //子线程运行
                    .observeOn(AndroidSchedulers.mainThread()) // UI 线程处理
                    .flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
                        @Override
                        public Observable call(BaseResponse baseRe) {
                            if (baseRe.isSuccess()) {
                                // Passes on the whole response, which is the type onSuccess
                                // expects.
                                return Observable.just(baseRe);
                            }
                            // Code and message come from the response, so the view sees the
                            // server's own reason; this error skips onSuccess and goes to the
                            // Throwable action below.
                            return Observable.error(new ServiceException(baseRe.getCode(), baseRe.getMsg()));
                        }
                    }).subscribe(new Action1<BaseResponse>() {
                        @Override
                        public void call(BaseResponse  baseRe) {
                            mView.onSuccess(baseRe);
                        }

                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Utils.parseRe turns both a ServiceException and any other failure,
                            // such as a network error, into the ResponseException the view takes.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    }));

        }
    }
}
