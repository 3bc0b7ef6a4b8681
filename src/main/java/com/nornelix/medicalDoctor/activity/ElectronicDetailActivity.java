/*
 * Shows one electronic prescription: patient and doctor details, date, prescription number,
 * diagnosis, a buy-medicine marker and a numbered drug list. initView binds the views, sets up the
 * drug list and reads interrogationId from the intent; ElectronicCaseActivity puts that id there
 * on an item click. loadData sends the id with the user id and token to the presenter's
 * getdiagnosenList. The presenter's result arrives in show, which fills the header views and
 * replaces the drug list. showMessage and onError do nothing, so after a failed request the views
 * keep whatever the layout gives them.
 */
package com.nornelix.medicalDoctor.activity;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.control.ElectronicDetialControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.model.ElectronicDetail;

import java.util.ArrayList;
import java.util.List;

public class ElectronicDetailActivity extends BaseMvpActivity<ElectronicDetialControl.Presenter> implements ElectronicDetialControl.IView {
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.btn_toolbar_right)
    Button btn_right;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_sex)
    TextView userSex;
    @BindView(R.id.user_age)
    TextView userAge;
    @BindView(R.id.ordertime)
    TextView ordertime;
    @BindView(R.id.orderdiagnosis)
    TextView orderdiagnosis;
    @BindView(R.id.receycler)
    RecyclerView receycler;
    @BindView(R.id.doctor)
    TextView doctor;
    @BindView(R.id.orderid)
    TextView orderid;
    @BindView(R.id.iv_buy)
    ImageView bug;
    @BindView(R.id.diagnose)
    TextView diagnose;
    /**
     * Empty list the adapter starts with; show later replaces the adapter's data through
     * setNewData.
     */
    ArrayList<ElectronicDetail.RecipeDrugJsonMapBean> arrayList = new ArrayList<>();
    DrugAdapter drugAdapter;
    private String interrogationId;
    public static int DRUG_CODE = 333;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_electronicdetail;
    }

    @Override
    protected void loadData() {
    // If the intent lacked the extra, interrogationId is null, and the request is still sent with
    // it.
    presennter.getdiagnosenList(app.getUserid(),app.getToken(),interrogationId);
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        // Hands the presenter a proxy of the IView interface; the unchecked cast assumes the
        // caller's P is ElectronicDetialControl.Presenter.
        return (P)new ElectronicDetialControl.Presenter(proxy.proxy(ElectronicDetialControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    public String memberid;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("电子处方");
        drugAdapter = new DrugAdapter(R.layout.item_electronicdetail,arrayList);
        receycler.setLayoutManager(new LinearLayoutManager(ElectronicDetailActivity.this, LinearLayoutManager.VERTICAL, false));
        receycler.setHasFixedSize(true);
        // With nested scrolling off, the drug list does not scroll on its own inside a scrolling
        // parent.
        receycler.setNestedScrollingEnabled(false);
        // Read before loadData needs it; the key matches the one ElectronicCaseActivity puts on
        // its detail intent.
        interrogationId = getIntent().getStringExtra("interrogationId");
        receycler.setAdapter(drugAdapter);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onError(ResponseException e) {

    }

    @Override
    public void show(ElectronicDetail electronicDetail) {
        // Each line is a fixed Chinese label plus the value; concatenation shows a null value as
        // "null".
        doctor.setText("医师：" + electronicDetail.getDoctorName());
        userName.setText("姓名：" + electronicDetail.getMemberName());
        userSex.setText("性别: " + electronicDetail.getMemberGender());
        userAge.setText("年龄：" + electronicDetail.getMemberAge());
        orderid.setText("NO：" + electronicDetail.getPrescriptionNumber());
        ordertime.setText("日期：" + electronicDetail.getPrescriptions_time());
        diagnose.setText(electronicDetail.getDiagnose());
        // The iv_buy image is shown only when isBuyMedicine is true; otherwise GONE removes it
        // from the layout.
        if (electronicDetail.isBuyMedicine()){
            bug.setVisibility(View.VISIBLE);
        }else {
            bug.setVisibility(View.GONE);
        }
        // Replaces the adapter's data in one step, so repeated calls to show never duplicate drug
        // rows.
        drugAdapter.setNewData(electronicDetail.getRecipeDrugJsonMap());
    }
    public class DrugAdapter extends BaseItemDraggableAdapter< ElectronicDetail.RecipeDrugJsonMapBean, BaseViewHolder> {

        public DrugAdapter(@LayoutRes int layoutResId, @Nullable List< ElectronicDetail.RecipeDrugJsonMapBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ElectronicDetail.RecipeDrugJsonMapBean item) {
            TextView user_used = helper.getView(R.id.et_used);
            // Rows are numbered from the layout position plus 1, so the third row reads "3、"
            // followed by the drug name.
            helper.setText(R.id.title, (helper.getLayoutPosition() +1)+ "、" +item.getDrug());
            helper.setText(R.id.specification, item.getSpecification());
            // Adding "" turns the number into a string, so the text overload of setText is chosen
            // rather than the int one.
            helper.setText(R.id.et_num, item.getQuantity() + "");
            user_used.setText(item.getUsage());
        }
    }
}
