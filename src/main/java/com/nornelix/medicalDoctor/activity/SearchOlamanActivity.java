/*
 * Lets the user type a search term, sends it with the stored user id and token to the
 * AddOldmanControl presenter, and shows either a result card or an empty state. initView wires the
 * search box: a TextWatcher toggles the clear icon, and the keyboard search action sends the
 * request after rejecting blank input. The presenter answers through onSearchSuccess, onError or
 * bindSuccess, which switch between the two result layouts, fill the card, or finish with
 * RESULT_OK.
 */
package com.nornelix.medicalDoctor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.AddOldmanControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.GlideCircleTransform;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.SearchOldmanByIdNum;

public class SearchOlamanActivity extends BaseMvpActivity<AddOldmanControl.Presenter> implements AddOldmanControl.IView {
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.et_search_search_oldman)
    EditText etSearchSearchOldman;

    @BindView(R.id.iv_delete_search_oldman)
    ImageView ivDeleteSearchOldman;
    @BindView(R.id.iv_personIcon_search_oldman)
    ImageView ivPersonIconSearchOldman;
    @BindView(R.id.tv_name_search_oldman)
    TextView tvNameSearchOldman;
    @BindView(R.id.tv_address_search_oldman)
    TextView tvAddressSearchOldman;
    @BindView(R.id.lin_oldmanInfo_search_oldman)
    LinearLayout linOldmanInfoSearchOldman;
    @BindView(R.id.lin_empty_search_oldman)
    LinearLayout linEmptySearchOldman;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must run first, because every @BindView field used below is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("搜索");
        // Requesting focus and setting the always-visible soft input mode open the keyboard on
        // entry, so the user can type at once.
        etSearchSearchOldman.requestFocus();
        etSearchSearchOldman.setFocusable(true);
        etSearchSearchOldman.setFocusableInTouchMode(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        etSearchSearchOldman.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ("".equals(s.toString())){
                    // INVISIBLE keeps the icon's space in the layout. The icon shows whenever the
                    // box holds any character, spaces included, since the check is not trimmed.
                    ivDeleteSearchOldman.setVisibility(View.INVISIBLE);
                }else {
                    ivDeleteSearchOldman.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearchSearchOldman.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. The term is trimmed, so input of
                // only spaces counts as blank and shows a prompt instead of sending a request.
                // Returning true there consumes the action; after a request the method still
                // returns false, leaving the action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (T2Utils.isEmpty(etSearchSearchOldman.getText().toString().trim())){
                        UsefulToast.showToast(SearchOlamanActivity.this, "您还没有输入姓名");
                        return true;
                    }
                    presennter.searchOldmanByIdNum(Preferences.getUserid(), Preferences.getToken(), etSearchSearchOldman.getText().toString().trim());
                }
                return false;
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @NonNull
    @Override
    protected <P extends BasePresenter> P onCreatePresenter(@NonNull AbstractViewProxy viewProxy) {
        // The presenter receives the IView-typed proxy from the given view proxy, not this
        // activity directly; the unchecked cast assumes the caller's P is
        // AddOldmanControl.Presenter.
        return (P) new AddOldmanControl.Presenter(viewProxy.proxy(AddOldmanControl.IView.class));
    }

    @NonNull
    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    public void onSearchSuccess(SearchOldmanByIdNum data) {
        //没搜到老人
        if (data == null){
            linEmptySearchOldman.setVisibility(View.VISIBLE);
            linOldmanInfoSearchOldman.setVisibility(View.GONE);
            return;
        }else {
            if (T2Utils.isEmpty(data.getElderId())){
                linEmptySearchOldman.setVisibility(View.VISIBLE);
                linOldmanInfoSearchOldman.setVisibility(View.GONE);
            }else {
                linOldmanInfoSearchOldman.setVisibility(View.VISIBLE);
                linEmptySearchOldman.setVisibility(View.GONE);

                // Loads the image into the icon with a circular transform; the name and address
                // are copied straight from the result.
                Glide.with(this).load(data.getImage()).apply(new RequestOptions().transform(new GlideCircleTransform(this))).into(ivPersonIconSearchOldman);
                tvNameSearchOldman.setText(data.getName());
                tvAddressSearchOldman.setText(data.getAddress());
            }
        }
    }

    @Override
    public void bindSuccess(BaseResponse aLong) {
        // Reports success to the caller with RESULT_OK and closes the screen; no intent data is
        // attached.
        UsefulToast.showToast(this, "绑定成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onError(ResponseException e) {
        // An empty error message is treated like an empty search and shows the empty layout. Any
        // other message is shown as a toast and both result layouts are hidden. A null message
        // also takes the toast branch, since equalsIgnoreCase returns false for null.
        if ("".equalsIgnoreCase(e.getMessage())){
            linEmptySearchOldman.setVisibility(View.VISIBLE);
            linOldmanInfoSearchOldman.setVisibility(View.GONE);
        }else {
            UsefulToast.showToast(this, e.getMessage());
            linEmptySearchOldman.setVisibility(View.GONE);
            linOldmanInfoSearchOldman.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @OnClick({R.id.lin_oldmanInfo_search_oldman, R.id.iv_delete_search_oldman})
    public void onViewClicked(View view) {
        // Only the clear icon has a case here. Clearing the text fires the TextWatcher, which
        // hides the icon again. Clicks on the result card reach this method but match no case.
        switch (view.getId()) {
            case R.id.iv_delete_search_oldman:
                etSearchSearchOldman.setText("");
                break;
        }
    }
}
