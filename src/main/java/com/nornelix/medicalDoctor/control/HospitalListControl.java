/*
 * Loads the hospital list and reports it to a screen. The single Presenter method runs a
 * parameterless proxy call on io and observes on the main thread. There a failed BaseResponse is
 * turned into a ServiceException, and the result is either the unwrapped HospitalList passed to
 * onSuccess or a parsed ResponseException passed to onError.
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
import com.nornelix.model.HospitalList;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface HospitalListControl {
    interface IView extends IBaseView {

        void onSuccess(HospitalList mode);

        void onError(ResponseException e);
    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView view) {
            super(view);
        }

        /**
         * The map is sent empty, so unlike the other presenters no userId or token goes with this
         * request.
         */
        public void getHospitalList(){
             HashMap<String,Object> map=new HashMap<>();

            addSubscription(HttpClient.getProxy().getHospitalList(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<HospitalList>, Observable<HospitalList>>() {
                        @Override
                        public Observable<HospitalList> call(BaseResponse<HospitalList> homeBeanBaseResponse) {
                            if (homeBeanBaseResponse.isSuccess()) {
                                return Observable.just(homeBeanBaseResponse.getData());
                            }
                            // A failure reply keeps the server's code and message in the
                            // ServiceException that later reaches onError.
                            return Observable.error(new ServiceException(homeBeanBaseResponse.getCode(),homeBeanBaseResponse.getMsg()));
                        }
                    })
                    .subscribe(new Action1<HospitalList>() {
                        @Override
                        public void call(HospitalList mode) {
                            // Runs on the main thread; a success with null data would reach
                            // onSuccess as null, because the flatMap does not check the payload.
                            mView.onSuccess(mode);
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
