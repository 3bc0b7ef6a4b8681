/*
 * Handles password recovery by telephone number with two requests sent through RouteHttpClient
 * instead of HttpClient, and neither one sends a userId or token. getCheckCode requests a code for
 * a number and passes the CheckCode payload to getCheckCodeSuccess. modifyPassword sends the
 * telephone, new password and ver_code, then passes the whole envelope to onModifyPasswordSuccess.
 * Both run the request on an IO thread, unwrap the envelope on the main thread, and send any
 * failure to onError as a ResponseException. The presenter itself does not require getCheckCode to
 * run first; ver_code is whatever the caller supplies.
 */
package com.nornelix.medicalDoctor.control;

import android.support.annotation.NonNull;

import com.nornelix.commonlib.http.RouteHttpClient;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.http.exception.ServiceException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.mvp.IBaseView;
import com.nornelix.commonlib.utils.Utils;
import com.nornelix.model.CheckCode;

import java.util.HashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface ForgetPasswordControl {
	interface IView extends IBaseView {
		void onError(ResponseException responseException);

		void getCheckCodeSuccess(CheckCode checkCode);

		void onModifyPasswordSuccess(BaseResponse baseResponse);
	}

	class Presenter extends BasePresenter<IView> {
		public Presenter(@NonNull IView view) {
			super(view);
		}

		public void getCheckCode(String telephone) {
			HashMap<String, Object> params = new HashMap<>();
			// Only the telephone is sent. A non-success envelope is turned into a ServiceException
			// carrying the server's code and message.
			params.put("telephone", telephone);

			addSubscription(RouteHttpClient.getProxy().getCheckCode(params)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.flatMap(new Func1<BaseResponse<CheckCode>, Observable<CheckCode>>() {
						@Override
						public Observable<CheckCode> call(BaseResponse<CheckCode> checkCodeBaseResponse) {
							if (checkCodeBaseResponse.isSuccess()) {
								return Observable.just(checkCodeBaseResponse.getData());
							}
							return Observable.error(new ServiceException(checkCodeBaseResponse.getCode(), checkCodeBaseResponse.getMsg()));
						}
					})
					.subscribe(new Action1<CheckCode>() {
						@Override
						public void call(CheckCode checkCode) {
							mView.getCheckCodeSuccess(checkCode);
						}
					}, new Action1<Throwable>() {
						@Override
						public void call(Throwable throwable) {
							mView.onError(Utils.parseRe(throwable));
						}
					}));
		}

		public void modifyPassword(String telephone, String password, String ver_code) {
			// All three values are sent exactly as given; this presenter does no checking on any
			// of them.
			HashMap<String, Object> params = new HashMap<>();
			params.put("telephone", telephone);
			params.put("password", password);
			params.put("ver_code", ver_code);

			addSubscription(RouteHttpClient.getProxy().modifyPassword(params)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
						@Override
						public Observable call(BaseResponse booleanBaseResponse) {
							if (booleanBaseResponse.isSuccess()) {
								return Observable.just(booleanBaseResponse);
							}
							return Observable.error(new ServiceException(booleanBaseResponse.getCode(), booleanBaseResponse.getMsg()));
						}
					})
					.subscribe(new Action1() {
						@Override
						public void call(Object o) {
							// The emitted value is the response itself, cast to BaseResponse
							// for the view callback.
							mView.onModifyPasswordSuccess((BaseResponse) o);
						}
					}, new Action1<Throwable>() {
						@Override
						public void call(Throwable throwable) {
							// Non-success envelopes and transport errors both arrive here as a
							// ResponseException built by Utils.parseRe.
							mView.onError(Utils.parseRe(throwable));
						}
					}));
		}

	}
}
