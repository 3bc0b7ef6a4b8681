package com.nornelix.medicalDoctor.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.ManualRecordControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.T2Utils;

import java.util.Calendar;
import java.util.Locale;

/**
 * 手动记录: the doctor enters one blood pressure / heart rate reading for the resident given by the
 * "elderId" extra, with its date and time (now by default). Returns RESULT_OK after saving, so the
 * health data screen reloads.
 */
public class ManualRecordActivity extends BaseMvpActivity<ManualRecordControl.Presenter> implements ManualRecordControl.IView {

    private EditText etHighManualRecord;
    private EditText etLowManualRecord;
    private EditText etHeartRateManualRecord;
    private TextView tvDateManualRecord;
    private TextView tvTimeManualRecord;
    private String elderId;
    private Calendar calendar = Calendar.getInstance();
    private boolean hasSaved = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manual_record;
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        return (P) new ManualRecordControl.Presenter(proxy.proxy(ManualRecordControl.IView.class));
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
        etHighManualRecord = findViewById(R.id.et_high_manual_record);
        etLowManualRecord = findViewById(R.id.et_low_manual_record);
        etHeartRateManualRecord = findViewById(R.id.et_heartRate_manual_record);
        tvDateManualRecord = findViewById(R.id.tv_date_manual_record);
        tvTimeManualRecord = findViewById(R.id.tv_time_manual_record);
        initToolbar(toolbar);
        tvMainTitle.setText("手动记录");
        btnToolbarRight.setVisibility(View.VISIBLE);
        btnToolbarRight.setText("保存");
        btnToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        elderId = getIntent().getStringExtra("elderId");
        showDateTime();

        tvDateManualRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(ManualRecordActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar.set(year, month, dayOfMonth);
                        showDateTime();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        tvTimeManualRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(ManualRecordActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calendar.set(Calendar.MINUTE, minute);
                        showDateTime();
                    }
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    private void showDateTime() {
        tvDateManualRecord.setText(String.format(Locale.CHINA, "%tF", calendar));
        tvTimeManualRecord.setText(String.format(Locale.CHINA, "%tR", calendar));
    }

    private void save() {
        String high = etHighManualRecord.getText().toString().trim();
        String low = etLowManualRecord.getText().toString().trim();
        String heartRate = etHeartRateManualRecord.getText().toString().trim();
        if (T2Utils.isEmpty(high)) {
            UsefulToast.showToast(this, "请输入收缩压");
            return;
        }
        if (T2Utils.isEmpty(low)) {
            UsefulToast.showToast(this, "请输入舒张压");
            return;
        }
        if (T2Utils.isEmpty(heartRate)) {
            UsefulToast.showToast(this, "请输入心率");
            return;
        }
        if (Integer.parseInt(high) <= Integer.parseInt(low)) {
            UsefulToast.showToast(this, "收缩压应大于舒张压");
            return;
        }
        if (T2Utils.isEmpty(elderId)) {
            UsefulToast.showToast(this, "elderId为空");
            return;
        }
        if (hasSaved) {
            return;
        }
        hasSaved = true;
        hintKbTwo();
        presennter.recordPressure(Preferences.getUserid(), Preferences.getToken(), elderId, high, low, heartRate,
                tvDateManualRecord.getText().toString(), tvTimeManualRecord.getText().toString());
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        UsefulToast.showToast(this, "保存成功");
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
