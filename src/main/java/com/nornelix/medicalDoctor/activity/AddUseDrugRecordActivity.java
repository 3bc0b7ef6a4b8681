/*
 * Screen for adding a medication-use record for one elder, whose id comes from the launching
 * intent. The user picks start and end dates in two date pickers and a drug in DrugSearchActivity;
 * the chosen drug's id is sent to the presenter, whose onGetDrugDetailSuccess callback fills the
 * read-only detail fields. The save button checks every field in a fixed order, then sends user
 * id, token, elderId, both dates and drugId through addUseDrugRecord. The hasSaved flag blocks
 * repeat submits: onSuccess closes the screen with RESULT_OK, and onError clears the flag so the
 * user can retry.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.AddUseDrugRecordControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.DrugDetail;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements the view interface so the presenter's callbacks (onSuccess, onError,
 * onGetDrugDetailSuccess) land on this activity.
 */
public class AddUseDrugRecordActivity extends BaseMvpActivity<AddUseDrugRecordControl.Presenter> implements AddUseDrugRecordControl.IView {

    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.btn_toolbar_right)
    Button btnToolbarRight;
    @BindView(R.id.tv_startTime_add_drug_record)
    TextView tvStartTimeAddDrugRecord;
    @BindView(R.id.tv_endTime_add_drug_record)
    TextView tvEndTimeAddDrugRecord;
    @BindView(R.id.tv_drugName_add_drug_record)
    TextView tvDrugNameAddDrugRecord;
    @BindView(R.id.tv_format_add_drug_record)
    TextView tvFormatAddDrugRecord;
    @BindView(R.id.tv_produceArea_add_drug_record)
    TextView tvProduceAreaAddDrugRecord;
    @BindView(R.id.tv_useDrugWay_add_drug_record)
    TextView tvUseDrugWayAddDrugRecord;
    @BindView(R.id.tv_useDrugRate_add_drug_record)
    TextView tvUseDrugRateAddDrugRecord;
    @BindView(R.id.tv_useDrugAmount_add_drug_record)
    TextView tvUseDrugAmountAddDrugRecord;
    @BindView(R.id.tv_unit_add_drug_record)
    TextView tvUnitAddDrugRecord;
    @BindView(R.id.tv_useDrugTime_add_drug_record)
    TextView tvUseDrugTimeAddDrugRecord;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;

    /**
     * Built in showPicker; the custom submit and cancel buttons read this field, which build()
     * assigns before show() makes them tappable.
     */
    private OptionsPickerView pvOptions;
    private TimePickerView pvStartDateOptions;
    private TimePickerView pvEndDateOptions;
    /**
     * Read once in initView; saving is refused while it is empty.
     */
    private String elderId;
    /**
     * Overwritten by every drug-search result, before that result's emptiness check runs, and sent
     * unchanged on save.
     */
    private String drugId;
    /**
     * Dose copied from the last DrugDetail received; stays 0 until a detail arrives.
     */
    private int useDrugNumber = 0;

    /**
     * Request code that onActivityResult matches to tell drug-search results apart from other
     * results.
     */
    private int DRUG_SEARCH_REQUEST = 10;
    /**
     * Set just before the save request and cleared only in onError; on success the activity
     * finishes instead.
     */
    private boolean hasSaved = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_use_drug_record;
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        // The presenter gets a proxy of IView built around this activity, so its callbacks reach
        // this class through AbstractViewProxy; the cast to P is unchecked.
        return (P) new AddUseDrugRecordControl.Presenter(proxy.proxy(AddUseDrugRecordControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first, because the toolbar, title and button fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("用药管理");
        btnToolbarRight.setVisibility(View.VISIBLE);
        btnToolbarRight.setText("保存");
        // Null if the extra is missing; the save handler catches that case with its emptiness
        // check.
        elderId = getIntent().getStringExtra("elderId");
        // Both pickers are built once up front, so the click handler can call show() on them
        // without a null check.
        initStartDatePicker();
        initEndDatePicker();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onSuccess(BaseResponse result) {
        UsefulToast.showToast(this, "保存成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(ResponseException ex) {
        // Clearing the flag re-enables the save button after a failed request.
        hasSaved = false;
    }

    @Override
    public void onGetDrugDetailSuccess(DrugDetail result) {
        // A null detail leaves every field as it was.
        if (result == null) {
            return;
        }
        tvFormatAddDrugRecord.setText(result.getStandard());
        tvProduceAreaAddDrugRecord.setText(result.getOrigin());
        tvUseDrugWayAddDrugRecord.setText(result.getDrugMethod());
        tvUseDrugRateAddDrugRecord.setText(result.getDrugFrequency());
        useDrugNumber = result.getDrugNumber();
        // The dose is concatenated with the unit text, so a dose of 2 and a unit of "mg" display
        // as "2mg"; the unit also gets its own field below.
        tvUseDrugAmountAddDrugRecord.setText(result.getDrugNumber() + result.getUnit());
        tvUnitAddDrugRecord.setText(result.getUnit());
        tvUseDrugTimeAddDrugRecord.setText(result.getDrugTime());
    }

    @OnClick({R.id.lin_startTime_add_drug_record, R.id.tv_startTime_add_drug_record,
            R.id.lin_endTime_add_drug_record, R.id.tv_endTime_add_drug_record,
            R.id.lin_drugName_add_drug_record, R.id.tv_drugName_add_drug_record, R.id.btn_toolbar_right})
    public void onViewClicked(View view) {
        // Each row container and its text view share one case, so a tap anywhere on the row
        // triggers the same action.
        switch (view.getId()) {
            case R.id.lin_startTime_add_drug_record:
            case R.id.tv_startTime_add_drug_record:
                // The TextView passed to show() comes back as v in onTimeSelect, which switches on
                // its id to decide which field to fill.
                pvStartDateOptions.show(tvStartTimeAddDrugRecord);
                break;
            case R.id.lin_endTime_add_drug_record:
            case R.id.tv_endTime_add_drug_record:
                pvEndDateOptions.show(tvEndTimeAddDrugRecord);
                break;
            case R.id.lin_drugName_add_drug_record:
            case R.id.tv_drugName_add_drug_record:
                // The result is handled in onActivityResult under DRUG_SEARCH_REQUEST.
                startActivityForResult(new Intent(this, DrugSearchActivity.class), DRUG_SEARCH_REQUEST);
                break;
            case R.id.btn_toolbar_right:

                // The first failing check shows a toast and returns, so nothing is sent until
                // every check passes.
                if (T2Utils.isEmpty(elderId)) {
                    UsefulToast.showToast(this, "elderId为空");
                    return;
                }

                String startDate = tvStartTimeAddDrugRecord.getText().toString().trim();
                String endDate = tvEndTimeAddDrugRecord.getText().toString().trim();

                if (T2Utils.isEmpty(startDate)) {
                    UsefulToast.showToast(this, "请选择开始时间");
                    return;
                }

                if (T2Utils.isEmpty(endDate)) {
                    UsefulToast.showToast(this, "请选择结束时间");
                    return;
                }

                // Dates are compared at day precision. An equal start and end pass; only a start
                // strictly later than the end is rejected. If either text fails to parse, the
                // exception is printed and validation continues.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    if (format.parse(startDate).getTime() > format.parse(endDate).getTime()) {
                        UsefulToast.showToast(this, "结束时间不能早于开始时间");
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (T2Utils.isEmpty(tvDrugNameAddDrugRecord.getText().toString())) {
                    UsefulToast.showToast(this, "请选择药品名");
                    return;
                }

                if (T2Utils.isEmpty(tvFormatAddDrugRecord.getText().toString())) {
                    UsefulToast.showToast(this, "规格为空");
                    return;
                }

                if (T2Utils.isEmpty(tvProduceAreaAddDrugRecord.getText().toString())) {
                    UsefulToast.showToast(this, "产地为空");
                    return;
                }

                if (T2Utils.isEmpty(tvUseDrugWayAddDrugRecord.getText().toString())) {
                    UsefulToast.showToast(this, "用药方式为空");
                    return;
                }

                if (T2Utils.isEmpty(tvUseDrugRateAddDrugRecord.getText().toString())) {
                    UsefulToast.showToast(this, "用药频率为空");
                    return;
                }

                // Converts the int dose to text, so a dose of 0 becomes "0".
                if (T2Utils.isEmpty(useDrugNumber + "")) {
                    UsefulToast.showToast(this, "用药剂量为空");
                    return;
                }

                if (T2Utils.isEmpty(tvUnitAddDrugRecord.getText().toString())) {
                    UsefulToast.showToast(this, "单位为空");
                    return;
                }
                if (T2Utils.isEmpty(tvUseDrugTimeAddDrugRecord.getText().toString())) {
                    UsefulToast.showToast(this, "服药时间为空");
                    return;
                }

                // The flag is checked after validation, so a failed check never locks the button,
                // and it is set before the request, so a second tap while the request is pending
                // is dropped.
                if (hasSaved) {
                    return;
                }
                hasSaved = true;

                // Only the ids, token and the two dates are sent; the detail fields shown on
                // screen are not part of the request.
                presennter.addUseDrugRecord(Preferences.getUserid(),
                        Preferences.getToken(),
                        elderId,
                        tvStartTimeAddDrugRecord.getText().toString().trim(),
                        tvEndTimeAddDrugRecord.getText().toString().trim(),
                        drugId);
                break;
        }
    }

    /**
     * Builds a single-level options picker over drugList. A selection writes the name into the
     * drug field and requests details keyed by that name text, whereas onActivityResult keys the
     * request by drugId.
     */
    private void showPicker(final List<String> drugList) {
        //条件选择器初始化
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = drugList.get(options1);
                // The field is written before the emptiness check, so an empty entry still clears
                // the displayed name.
                tvDrugNameAddDrugRecord.setText(tx);

                if (T2Utils.isEmpty(tx)) {
                    UsefulToast.showToast(AddUseDrugRecordActivity.this, "请选择药品名");
                    return;
                }

                presennter.getDrugDetail(Preferences.getUserid(), Preferences.getToken(), tx);
            }
        })
                .setLayoutRes(R.layout.pickerview_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        Button btnCancel = (Button) v.findViewById(R.id.btnCancel);


                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the current wheel
                                // position; the dialog is then dismissed.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                            }
                        });

                    }
                })
                .setContentTextSize(18)
                .setDividerColor(Color.BLACK)
                .setSelectOptions(0, 1)
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(getResources().getColor(R.color.color_384053))
                .isCenterLabel(true)
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();

        // Starts on the first entry; setPicker with one list gives the picker a single wheel.
        pvOptions.setSelectOptions(0);
        pvOptions.setPicker(drugList);//一级选择器
        pvOptions.show();

    }



    /**
     * The selectable range runs from tomorrow to the fixed upper bound set below, and the wheel
     * opens on the current moment. Calendar.set is lenient, so adding 1 on the last day of a
     * 31-day month gives day 32, which normalizes to the first of the next month.
     */
    private void initStartDatePicker() {
        //时间选择器
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE) + 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 0, 1);
        pvStartDateOptions = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Both ids are handled, so this listener fills whichever field was passed to
                // show().
                switch (v.getId()) {
                    case R.id.tv_startTime_add_drug_record:
                        tvStartTimeAddDrugRecord.setText(T2Utils.getDate(date));
                        break;
                    case R.id.tv_endTime_add_drug_record:
                        tvEndTimeAddDrugRecord.setText(T2Utils.getDate(date));
                        break;

                }


            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isCenterLabel(false) //是否显示为居中样式
                .setDividerColor(Color.BLACK)// 设置分割线的颜色
                .setContentSize(18)
                .setDate(selectedDate)
                .setCancelColor(getResources().getColor(R.color.color_1560F9))
                .setSubmitColor(getResources().getColor(R.color.color_1560F9))
                .setRangDate(startDate, endDate)
                .setTextColorCenter(getResources().getColor(R.color.color_384053))
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .setDecorView(null)
                .build();

    }




    /**
     * Same configuration as the start-date picker, but a separate instance, opened with the
     * end-date field.
     */
    private void initEndDatePicker() {
        //时间选择器
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DATE) + 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 0, 1);
        pvEndDateOptions = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                switch (v.getId()) {
                    case R.id.tv_startTime_add_drug_record:
                        tvStartTimeAddDrugRecord.setText(T2Utils.getDate(date));
                        break;
                    case R.id.tv_endTime_add_drug_record:
                        tvEndTimeAddDrugRecord.setText(T2Utils.getDate(date));
                        break;

                }


            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isCenterLabel(false) //是否显示为居中样式
                .setDividerColor(Color.BLACK)// 设置分割线的颜色
                .setContentSize(18)
                .setDate(selectedDate)
                .setCancelColor(getResources().getColor(R.color.color_1560F9))
                .setSubmitColor(getResources().getColor(R.color.color_1560F9))
                .setRangDate(startDate, endDate)
                .setTextColorCenter(getResources().getColor(R.color.color_384053))
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .setDecorView(null)
                .build();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a drug-search result with RESULT_OK is handled; a cancelled search changes nothing.
        // On RESULT_OK, data is dereferenced without a null check.
        if (requestCode == DRUG_SEARCH_REQUEST && resultCode == RESULT_OK) {
            String drugName = data.getStringExtra("drugName");
            drugId = data.getStringExtra("drugId");

            if (T2Utils.isEmpty(drugName) || T2Utils.isEmpty(drugId)) {
                UsefulToast.showToast(this, "药品名为空");
                return;
            }
            tvDrugNameAddDrugRecord.setText(drugName);
            // The details arrive later in onGetDrugDetailSuccess, which fills the remaining
            // fields.
            presennter.getDrugDetail(Preferences.getUserid(), Preferences.getToken(), drugId);
        }
    }
}
