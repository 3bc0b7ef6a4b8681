/*
 * Fetches a user's account summary and a paged list of bills, delivering each to its own view
 * callback. Both presenter methods build a fresh parameter map and call the HTTP proxy on the IO
 * scheduler. On the main thread they check isSuccess(), then either pass the data on or raise a
 * ServiceException that ends in the shared onError. Paging state lives with the caller:
 * getAccountList sends whatever cp and ps it is given and keeps no page counter, so loading more
 * means calling it again with the next page number.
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
import com.nornelix.model.AccountList;
import com.nornelix.model.PersonAccount;

import java.util.HashMap;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public interface PersonAccountInfoControl {

    /**
     * onSuccess carries the account summary and onAccountListSuccess carries one page of bills;
     * both run on the main thread.
     */
    interface IView extends IBaseView {
        /**
         * 获取成功
         * @param personAccount
         */
        void onSuccess(PersonAccount personAccount);

        /**
         * 账单列表获取成功
         * @param accountList
         */
        void onAccountListSuccess(AccountList accountList);

        /**
         * 获取账户信息失败
         */
        void onError(ResponseException responseError);
    }

    class Presenter extends BasePresenter<IView> {

        public Presenter(@NonNull IView iView) {
            super(iView);
        }

        /**
         * 获取账户信息
         * @param userId 用户ID
         * @param token token
         */
        public void getPersonAccount(String userId, String token) {
            // The summary request sends only userId and token and has no paging keys.
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            Subscription subscription = HttpClient.getProxy()
                    .getPersonAccount(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<PersonAccount>, Observable<PersonAccount>>() {
                        @Override
                        public Observable<PersonAccount> call(BaseResponse<PersonAccount> personAccountBaseResponse) {
                            // A failed response turns into a ServiceException carrying its code
                            // and message, so onSuccess sees only data from successful responses.
                            if (personAccountBaseResponse.isSuccess()) {
                                return Observable.just(personAccountBaseResponse.getData());
                            } else {
                                return Observable.error(new ServiceException(personAccountBaseResponse.getCode(),
                                        personAccountBaseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<PersonAccount>() {
                                   @Override
                                   public void call(PersonAccount personAccount) {
                                       mView.onSuccess(personAccount);
                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    mView.onError(Utils.parseRe(throwable));
                                }
                            });
            // Registers the request with the base presenter.
            addSubscription(subscription);
        }

        /**
         * 获取账单列表
         * @param userId 用户ID
         * @param token token
         * @param cp 页数
         * @param ps 每页大小
         */
        public void getAccountList(String userId, String token, int cp, int ps) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("userId", userId);
            params.put("token", token);
            // cp and ps are boxed into Integer values. For example, getAccountList(id, tok, 3, 20)
            // sends cp=3 and ps=20, asking for page 3 with twenty bills per page. Zero or negative
            // values are sent unchanged.
            params.put("cp", cp);
            params.put("ps", ps);
            Subscription subscription = HttpClient.getProxy()
                    .getAccountList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1<BaseResponse<AccountList>, Observable<AccountList>>() {
                        @Override
                        public Observable<AccountList> call(BaseResponse<AccountList> accountListBaseResponse) {
                            // Same unwrap step as getPersonAccount, ending in onAccountListSuccess
                            // or onError.
                            if (accountListBaseResponse.isSuccess()) {
                                return Observable.just(accountListBaseResponse.getData());
                            } else {
                                return Observable.error(new ServiceException(accountListBaseResponse.getCode(),
                                        accountListBaseResponse.getMsg()));
                            }
                        }
                    })
                    .subscribe(new Action1<AccountList>() {
                                   @Override
                                   public void call(AccountList accountList) {
                                       // The presenter does not merge pages; each call's
                                       // AccountList is passed on by itself.
                                       mView.onAccountListSuccess(accountList);
                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    mView.onError(Utils.parseRe(throwable));
                                }
                            });
            // Page requests made one after another each keep their own Subscription and may
            // complete out of order.
            addSubscription(subscription);
        }


    }
}
