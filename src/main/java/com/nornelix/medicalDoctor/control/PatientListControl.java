/*
 * Loads the patient list, optionally filtered by an elderly person's name, and passes the result
 * to a view. The single presenter method asks the HTTP proxy for page 1, using the largest int as
 * the page size. It unwraps the BaseResponse on the main thread and calls onSuccess with the data,
 * or onError with the parsed failure.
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
import com.nornelix.model.Patient;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface PatientListControl {

    interface IView extends IBaseView {
        /**
         * 获取患者列表成功
         * @param patient
         */
        void onSuccess(Patient patient);

        /**
         * 获取患者列表失败
         */
        void onError(ResponseException responseError);
    }

    class Presenter extends BasePresenter<IView> {

        public Presenter(@NonNull IView iView) {
            super(iView);
        }

        /**
         * 获取患者列表（单页取全部）
         * @param userId 用户ID
         * @param token token
         * @param oldManName 老人姓名
         */
        public void getPatient(String userId, String token, String oldManName) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            // cp=1 with ps=Integer.MAX_VALUE (2147483647) asks for the first page with room for
            // every row. The whole list comes back in one Patient object, and no further pages are
            // requested.
            params.put("cp", 1);
            params.put("ps", Integer.MAX_VALUE);
            // The filter name is sent under memberName; HashMap keeps a null name under that key.
            params.put("memberName", oldManName);
            Subscription subscription = HttpClient.getProxy()
                    .getPatientList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<Patient>, Observable<Patient>>() {
                        @Override
                        public Observable<Patient> call(BaseResponse<Patient> patientBaseResponse) {
                            // A non-success response becomes a ServiceException with its code and
                            // message, so onSuccess only ever receives data from successful
                            // responses.
                            if (patientBaseResponse.isSuccess()) {
                                return Observable.just(patientBaseResponse.getData());
                            } else {
                                return Observable.error(new ServiceException(patientBaseResponse.getCode(),
                                        patientBaseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<Patient>() {
                                   @Override
                                   public void call(Patient patient) {
                                       mView.onSuccess(patient);
                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // Service failures and transport failures both arrive here as
                                    // a ResponseException built by Utils.parseRe.
                                    mView.onError(Utils.parseRe(throwable));
                                }
                            });
            addSubscription(subscription);
        }
    }
}
