/*
 * Reads the call's extras on creation. The toolbar submit button sends the trimmed advice through
 * the presenter's addCallRecord, together with the stored user id and token, the duration, the
 * channel, the type and the elder id. Success shows a toast and closes the screen; an error shows
 * its message and allows another submit.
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
import com.nornelix.medicalDoctor.control.AdviceFollowUpControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.T2Utils;

/**
 * 医嘱随访: after a follow-up video call the doctor placed to a resident, the doctor writes the
 * advice, which is saved with the call record. Extras: elderId (the callee), channelId, type
 * (call type) and duration.
 */
public class AdviceFollowUpActivity extends BaseMvpActivity<AdviceFollowUpControl.Presenter> implements AdviceFollowUpControl.IView {

    private EditText etAdviceFollowUp;
    private String elderId;
    private String channelId;
    private int type;
    private int duration;
    /**
     * Blocks repeated submits while a request is pending; onError clears it so the doctor can
     * retry.
     */
    private boolean hasSaved = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice_follow_up;
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        // The presenter receives a proxy made for AdviceFollowUpControl.IView rather than the
        // activity itself.
        return (P) new AdviceFollowUpControl.Presenter(proxy.proxy(AdviceFollowUpControl.IView.class));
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
        etAdviceFollowUp = findViewById(R.id.et_advice_follow_up);
        initToolbar(toolbar);
        tvMainTitle.setText("医嘱随访");
        btnToolbarRight.setVisibility(View.VISIBLE);
        btnToolbarRight.setText("提交");
        btnToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        elderId = getIntent().getStringExtra("elderId");
        channelId = getIntent().getStringExtra("channelId");
        // Defaults to 2 when the extra is absent.
        type = getIntent().getIntExtra("type", 2);
        String durationExtra = getIntent().getStringExtra("duration");
        // The duration arrives as a string extra; when T2Utils.isNotEmpty rejects it, the duration
        // is 0.
        duration = T2Utils.isNotEmpty(durationExtra) ? Integer.parseInt(durationExtra) : 0;
    }

    /**
     * Nothing to load; the screen works from its intent extras alone.
     */
    @Override
    protected void loadData() {

    }

    private void save() {
        String suggestion = etAdviceFollowUp.getText().toString().trim();
        // An empty entry is rejected before the guard below, so it does not set hasSaved.
        if (T2Utils.isEmpty(suggestion)) {
            UsefulToast.showToast(this, "请输入医嘱");
            return;
        }
        if (hasSaved) {
            return;
        }
        hasSaved = true;
        hintKbTwo();
        // The user id is passed both as the first argument and again after the token; null channel
        // and elder ids are sent as empty strings.
        presennter.addCallRecord(Preferences.getUserid(), Preferences.getToken(), Preferences.getUserid(),
                duration, channelId == null ? "" : channelId, suggestion, type, elderId == null ? "" : elderId);
    }

    @Override
    public void addCallRecord(BaseResponse baseResponse) {
        UsefulToast.showToast(this, "提交成功");
        // Finishing here means a saved record cannot be submitted a second time from this screen.
        finish();
    }

    @Override
    public void onError(ResponseException e) {
        hasSaved = false;
        UsefulToast.showToast(this, e.getMessage());
    }

    @Override
    public void showMessage(String message) {

    }
}
