/*
 * Loads a consultation's detail and a doctor's work status for one screen. Both presenter methods
 * build a map with userId and token and call HttpClient.getProxy() on the io scheduler, observing
 * on the Android main thread. The data of a successful BaseResponse is unwrapped, and an
 * unsuccessful one is turned into a ServiceException. The two methods report failures differently:
 * the detail request shows the parsed error text through showMessage, while the status request
 * passes the parsed exception to onError.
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
import com.nornelix.model.ConsultationDetail;
import com.nornelix.model.DoctorStatus;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface ConsultationDetailControl {
    /**
     * onError is reached only from getDoctorWorkStatus; failures of the detail request go to
     * showMessage instead.
     */
    interface IView extends IBaseView {
        void onSuccess(ConsultationDetail list);
        void getDoctorWorkStatusSuccess(DoctorStatus list);

        void onError(ResponseException e);
    }

    class Presenter extends BasePresenter<IView> {
        public Presenter(@NonNull IView mView) {
            super(mView);
        }

        /**
         * The doctorId argument is sent under the key userId, alongside the consultation id.
         */
        public void getConsultationDetail(String doctorId,String token,String shcConsultationId) {
            HashMap<String,Object> params = new HashMap<>();
            params.put("userId", doctorId);
            params.put("token",token);
            params.put("shcConsultationId", shcConsultationId);

            final Subscription subscription = HttpClient.getProxy().getConsultationDetail(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<ConsultationDetail>, Observable<ConsultationDetail>>() {
                        @Override
                        public Observable<ConsultationDetail> call(BaseResponse<ConsultationDetail> response) {
                            // A successful response passes on its ConsultationDetail data. A
                            // failed one becomes a ServiceException with the server's code and
                            // message.
                            if (response.isSuccess())
                                return Observable.just(response.getData());
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    }).subscribe(new Action1<ConsultationDetail>() {
                        @Override
                        public void call(ConsultationDetail result) {
                            mView.onSuccess(result);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Only the message text of the parsed exception reaches the view here,
                            // so the exception object itself is not delivered for this request.
                            mView.showMessage(Utils.parseRe(throwable).getMessage());
                        }
                    });

            addSubscription(subscription);
        }

        /**
         * userId and doctorId are separate parameters sent under their own keys, unlike
         * getConsultationDetail, where doctorId fills userId.
         */
        public void getDoctorWorkStatus(String userId,String token,String doctorId) {
            HashMap<String,Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token",token);
            params.put("doctorId", doctorId);

            final Subscription subscription = HttpClient.getProxy().getDoctorWorkStatus(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<DoctorStatus>, Observable<DoctorStatus>>() {
                        @Override
                        public Observable<DoctorStatus> call(BaseResponse<DoctorStatus> response) {
                            if (response.isSuccess())
                                return Observable.just(response.getData());
                            // A failed status response becomes a ServiceException, so
                            // getDoctorWorkStatusSuccess runs only with real data.
                            return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                        }
                    }).subscribe(new Action1<DoctorStatus>() {
                        @Override
                        public void call(DoctorStatus result) {
                            mView.getDoctorWorkStatusSuccess(result);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // The full parsed exception reaches onError here, not just its
                            // message.
                            mView.onError(Utils.parseRe(throwable));
                        }
                    });

            addSubscription(subscription);
        }
    }
}
