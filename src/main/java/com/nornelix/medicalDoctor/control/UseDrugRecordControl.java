/*
 * Fetches a UseDrugRecord for an elder and hands the unwrapped object to the view.
 * getUseDrugRecord sends userId, token, elderId and the int values cp and ps in one map. It runs
 * the call on io, checks the response on the main thread, and routes failures through
 * Utils.parseRe to onError.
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
import com.nornelix.model.UseDrugRecord;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface UseDrugRecordControl {
  interface  IView extends IBaseView {
      void onSuccess(UseDrugRecord drug);
      void onError(ResponseException e);
  }

  class Presenter extends BasePresenter<UseDrugRecordControl.IView> {

      public Presenter(@NonNull UseDrugRecordControl.IView view) {
          super(view);
      }

      /**
       * cp and ps are ints here and go into the map boxed as Integer, unlike the String cp and ps
       * of the warning-list presenters; the caller picks both, and with no client-side range
       * check, zero or negative values are sent unchanged.
       */
      public void getUseDrugRecord(String userId, String token, String elderId, int cp,int ps) {
          HashMap<String, Object> map = new HashMap<>();
          map.put("userId", userId);
          map.put("token", token);
          map.put("elderId",elderId);
          map.put("cp",cp);
          map.put("ps",ps);
          addSubscription(HttpClient.getProxy().getUseDrugRecord(map)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .flatMap(new Func1<BaseResponse<UseDrugRecord>, Observable<UseDrugRecord>>() {
                      @Override
                      public Observable<UseDrugRecord> call(BaseResponse<UseDrugRecord> response) {
                          if (response.isSuccess()) {
                              return Observable.just(response.getData());
                          }
                          // A failed response becomes a ServiceException with the server's code
                          // and message, so onSuccess is called only for responses whose
                          // isSuccess() is true.
                          return Observable.error(new ServiceException(response.getCode(), response.getMsg()));
                      }
                  })
                  .subscribe(new Action1<UseDrugRecord>() {
                      @Override
                      public void call(UseDrugRecord drug) {
                          mView.onSuccess(drug);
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
