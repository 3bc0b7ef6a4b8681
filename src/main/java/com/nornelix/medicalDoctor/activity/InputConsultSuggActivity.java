/*
 * Takes a consultation opinion from a text field and sends it through
 * InputConsultSuggControl.Presenter with the stored user id and token. It also sends the
 * consultationId that initView reads from the intent. Submitting happens from the toolbar's right
 * button, which this screen makes visible and labels. hasSaved lets only one request out at a
 * time: success finishes with RESULT_OK, and an error clears the flag for a retry.
 */
package com.nornelix.medicalDoctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.InputConsultSuggControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.T2Utils;

/**
 * 填写会诊意见 for the consultation given by the "consultationId" extra. Returns RESULT_OK after a
 * successful submit, so the consultation detail reloads.
 */
public class InputConsultSuggActivity extends BaseMvpActivity<InputConsultSuggControl.Presenter> implements InputConsultSuggControl.IView {

    private EditText etInputConsultSugg;
    private String consultationId;
    /**
     * Set when a request goes out and cleared only by onError; success closes the screen instead.
     */
    private boolean hasSaved = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_consult_sugg;
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        return (P) new InputConsultSuggControl.Presenter(proxy.proxy(InputConsultSuggControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CompatToolbar toolbar = findViewById(R.id.toolbar);
        TextView tvMainTitle = findViewById(R.id.tv_main_title);
        Button btnToolbarRight = findViewById(R.id.btn_toolbar_right);
        etInputConsultSugg = findViewById(R.id.et_input_consult_sugg);
        initToolbar(toolbar);
        tvMainTitle.setText("会诊意见");
        btnToolbarRight.setVisibility(View.VISIBLE);
        btnToolbarRight.setText("提交");
        btnToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // A missing extra is caught in save, not here, so the screen still opens without an id.
        consultationId = getIntent().getStringExtra("consultationId");
    }

    @Override
    protected void loadData() {

    }

    private void save() {
        String opinion = etInputConsultSugg.getText().toString().trim();
        // The text is trimmed first, so whitespace-only input counts as empty.
        if (T2Utils.isEmpty(opinion)) {
            UsefulToast.showToast(this, "请输入会诊意见");
            return;
        }
        // Checked at submit time, so without an id the screen can be shown but never submits.
        if (T2Utils.isEmpty(consultationId)) {
            UsefulToast.showToast(this, "会诊id为空");
            return;
        }
        // Both checks come before the guard, so a rejected attempt doesn't block the next one.
        if (hasSaved) {
            return;
        }
        hasSaved = true;
        hintKbTwo();
        presennter.inputConsultSugg(Preferences.getUserid(), Preferences.getToken(), consultationId, opinion);
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        UsefulToast.showToast(this, "提交成功");
        // RESULT_OK carries no data; the caller only learns that the opinion was saved.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(ResponseException re) {
        hasSaved = false;
        UsefulToast.showToast(this, re.getMessage());
    }

    @Override
    public void showMessage(String message) {

    }
}
