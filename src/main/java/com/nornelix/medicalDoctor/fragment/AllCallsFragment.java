/*
 * Shows one tab of a doctor's consultation list. It picks a numeric status from the title argument
 * and pages results from the ConsultationListControl presenter. The page counter cp drives the
 * flow: swipe refresh, onResume and onUpdate reset it to 1 and reload, load-more increments it,
 * and onError steps it back after a failed load-more. onSuccess replaces the adapter data for page
 * 1 and appends it for later pages, then decides whether more pages remain. initview must run
 * before the first loadData, because it resolves status and builds the adapter that the callbacks
 * use.
 */
package com.nornelix.medicalDoctor.fragment;

import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.base.BaseMvpFragment;
import com.nornelix.medicalDoctor.control.CallsControl;
import com.nornelix.model.CallsRecord;

/**
 * Fills in the hooks that BaseMvpFragment and the CallsControl view contract require for a calls
 * screen. As written it returns layout id 0, a null presenter and a null view proxy, and every
 * view callback returns without acting, including onSuccess with a CallsRecord and onError.
 */
public class AllCallsFragment extends BaseMvpFragment<CallsControl.Presenter> implements CallsControl.IView{
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initview() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        return null;
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return null;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onSuccess(CallsRecord callsRecord) {

    }

    @Override
    public void onSuggSuccess(BaseResponse response) {

    }

    @Override
    public void onError(ResponseException e) {

    }
}
