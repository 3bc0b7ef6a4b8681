/*
 * Screen where a doctor writes an electronic prescription: a header with patient and doctor
 * details, a list of chosen drugs with editable quantity and usage, and a toolbar button that
 * submits the result through ElectronicControl.Presenter. initView binds views, adds two list
 * footers and reads the memberId and interrogationId extras. loadData then uses those ids to
 * request data, so it relies on initView having run first; the callbacks show and onSuccess fill
 * the header. Drugs picked in DrugActivity are merged into the adapter list in onActivityResult.
 * Row watchers write edits straight into those Drug objects, which the submit handler validates
 * and serialises with Gson.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseActivity;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.control.ElectronicControl;
import com.nornelix.medicalDoctor.tools.AllAlertDialog;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.model.DiagonseShow;
import com.nornelix.model.Drug;
import com.nornelix.model.Prescriptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ElectronicActivity extends BaseMvpActivity<ElectronicControl.Presenter> implements ElectronicControl.IView {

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
    @BindView(R.id.diagnose)
    EditText diagnose;

    /**
     * Initial list handed to DrugAdapter; from then on the class reads and edits the drugs through
     * drugAdapter.getData().
     */
    ArrayList<Drug> arrayList = new ArrayList<>();
    DrugAdapter drugAdapter;
    /**
     * Request code for DrugActivity, checked in onActivityResult.
     */
    public static int DRUG_CODE = 333;
    /**
     * Lives in the second adapter footer, not the activity layout, so initView finds it by hand
     * instead of binding it.
     */
    TextView doctorName;
    /**
     * Patient id from the memberId extra, used by getConsultationList and sent with the order;
     * show() replaces it with the id from the diagnosis data.
     */
    public String memberid;
    private String interrogationId;

    @Override
    protected void loadData() {
        // interrogationId wins: if both extras are present, only getdiagnosenList runs, and if
        // neither is, nothing is requested.
        if (!TextUtils.isEmpty(interrogationId)) {
            presennter.getdiagnosenList(app.getUserid(), app.getToken(), interrogationId);
        } else {
            if (!TextUtils.isEmpty(memberid)) {
                presennter.getConsultationList(app.getUserid(), app.getToken(), memberid);
            }
        }
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        // The presenter gets a proxy that stands in for this activity through the IView interface,
        // not the activity itself; the cast to P is unchecked.
        return (P) new ElectronicControl.Presenter(viewProxy.proxy(ElectronicControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electronic;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("电子处方");
        drugAdapter = new DrugAdapter(R.layout.item_electronic, arrayList);
        receycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        receycler.setHasFixedSize(true);
        receycler.setNestedScrollingEnabled(false);
        // Footers are inflated against the RecyclerView's parent so their layout params resolve,
        // with attachToRoot false because the adapter adds them.
        View view = getLayoutInflater().inflate(R.layout.item_image_consultation_detail, (ViewGroup) receycler.getParent(), false);
        drugAdapter.addFooterView(view);
        View view1 = getLayoutInflater().inflate(R.layout.item_electronic_doctor, (ViewGroup) receycler.getParent(), false);
        doctorName = (TextView) view1.findViewById(R.id.doctor);
        drugAdapter.addFooterView(view1);
        // Either extra may be null; loadData checks both before using them.
        memberid = getIntent().getStringExtra("memberId");
        interrogationId = getIntent().getStringExtra("interrogationId");
        // The first footer acts as an add-drug row; the picked drug returns to onActivityResult
        // under DRUG_CODE.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                turnToActivityForResult(DrugActivity.class, DRUG_CODE);
            }
        });
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March gives 2 and the +1 yields 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        ordertime.setText("日期：" + year + "年" + month + "月" + day + "日");
        btn_right.setVisibility(View.VISIBLE);
        btn_right.setText("确认开方");
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure, in this order: diagnosis text, at least one
                // drug, then for each drug in list order a nonzero quantity and a non-empty usage.
                if (TextUtils.isEmpty(diagnose.getText().toString().trim())) {
                    showEasyDialog("请输入初步诊断");
                    return;
                }

                if (drugAdapter.getData().isEmpty()) {
                    showEasyDialog("请选择药品");
                    return;
                }

                for (int i = 0; i < drugAdapter.getData().size(); i++) {
                    Drug drug = drugAdapter.getData().get(i);
                    // A quantity field left empty is stored as 0 by the row watcher, so it is
                    // rejected here.
                    if (drug.getNum() == 0) {
                        showEasyDialog("请输入" + drug.getDrugName() + "的药品数量");
                        return;
                    }

                    if (TextUtils.isEmpty(drug.getUsage())) {
                        showEasyDialog("请输入" + drug.getDrugName() + "的用法");
                        return;
                    }
                }

                ArrayList<OrderModel> orderModels = new ArrayList<>();
                for (Drug drug : drugAdapter.getData()) {
                    OrderModel orderModel = new OrderModel();
                    orderModel.setDrug(drug.getDrugName());
                    orderModel.setSpecification(drug.getDosageForm());
                    // Number and unit are joined with no separator, e.g. quantity 2 and unit "box"
                    // give "2box".
                    orderModel.setQuantity(drug.getNum() + drug.getUnit());
                    orderModel.setUsage(drug.getUsage());
                    orderModels.add(orderModel);
                }
                hintKbTwo();
                // The order goes out as a JSON array of objects whose keys are the OrderModel
                // field names. The date is sent as the full label text, prefix included.
                presennter.putOrderid(app.getUserid(), app.getToken(), memberid, diagnose.getText().toString().trim(), new Gson().toJson(orderModels), ordertime.getText().toString().trim());

            }
        });

        receycler.setAdapter(drugAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A RESULT_OK reply for DRUG_CODE must carry a Drug under the "drug" extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == DRUG_CODE) {
                Drug drug = (Drug) data.getSerializableExtra("drug");
                Log.e("drug", "" + new Gson().toJson(drug));

                if (drugAdapter.getData().isEmpty()) {
                    drugAdapter.addData(drug);
                } else {
                    // A drug whose getRecipeDrugId matches an existing row raises that row's
                    // quantity by one; otherwise it is appended. E.g. rows A (num 2) and B, then
                    // picking A again gives A num 3 and no new row.
                    ArrayList<String> stringArrayList = new ArrayList<>();

                    for (int i = 0; i < drugAdapter.getData().size(); i++) {
                        stringArrayList.add(drugAdapter.getData().get(i).getRecipeDrugId());
                        if (drugAdapter.getData().get(i).getRecipeDrugId().equals(drug.getRecipeDrugId())) {
                            drugAdapter.getData().get(i).setNum(drugAdapter.getData().get(i).getNum() + 1);
                            // Redraws every row, so each is rebound and its text reset from its
                            // Drug.
                            drugAdapter.notifyDataSetChanged();
                        }
                    }

                    if (!stringArrayList.contains(drug.getRecipeDrugId())) {
                        drugAdapter.addData(drug);
                    }
                }

            }
        }
    }


    @Override
    public void onSuccess(Prescriptions prescriptions) {
        userName.setText("姓名：" + prescriptions.getMemberName());
        userSex.setText("性别: " + prescriptions.getMemberGender());
        userAge.setText("年龄：" + prescriptions.getMemberAge());
        doctorName.setText("医师：" + prescriptions.getDoctorName());
    }

    @Override
    public void onError(ResponseException e) {

    }


    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void show(DiagonseShow diagonseShow) {
        userName.setText("姓名：" + diagonseShow.getMemberName());
        userSex.setText("性别: " + diagonseShow.getMemberGender());
        userAge.setText("年龄： " + diagonseShow.getMemberAge());
        doctorName.setText("医师：" + diagonseShow.getDoctorName());
        memberid = diagonseShow.getMemberId();
    }

    @Override
    public void onUporder(BaseResponse baseResponse) {
        // On a failed response the screen stays open with its entries.
        if (baseResponse.isSuccess()) {
            Toast.makeText(this, "开方完成", Toast.LENGTH_LONG).show();
            finish();
        }

    }

    /**
     * One prescription line in the submitted JSON; its field names become the JSON keys.
     */
    public class OrderModel {
        private String drug;
        private String quantity;
        private String specification;
        private String usage;

        public String getDrug() {
            return drug;
        }

        public void setDrug(String drug) {
            this.drug = drug;
        }

        public String getSpecification() {
            return specification;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getUsage() {
            return usage;
        }

        public void setUsage(String usage) {
            this.usage = usage;
        }

    }

    /**
     * Binds each Drug to a row, and edits in the row's fields flow back into that same Drug
     * object.
     */
    public class DrugAdapter extends BaseQuickAdapter<Drug, BaseViewHolder> {
        public DrugAdapter(int layoutResId, @Nullable List<Drug> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final Drug item) {
            final EditText editText = helper.getView(R.id.et_num);
            final EditText editText1 = helper.getView(R.id.et_used);
            final ImageView imageView = helper.getView(R.id.iv_delete);
            // Rows are recycled, so without removing the previous bind's watcher, the setText
            // calls below would write this item's values into the previously bound Drug.
            Object oldNumWatcher = editText.getTag(R.id.et_num);
            if (oldNumWatcher instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) oldNumWatcher);
            }
            Object oldUsedWatcher = editText1.getTag(R.id.et_used);
            if (oldUsedWatcher instanceof TextWatcher) {
                editText1.removeTextChangedListener((TextWatcher) oldUsedWatcher);
            }
            // Numbering uses layout position + 1, e.g. position 0 shows "1、" before the name.
            helper.setText(R.id.title, (helper.getLayoutPosition() + 1) + "、" + item.getDrugName());
            helper.setText(R.id.specification, item.getDosageForm());
            // No watcher is attached yet at this point, so these setText calls do not change the
            // Drug.
            helper.setText(R.id.et_num, "" + item.getNum());
            helper.setText(R.id.unit, item.getUnit());
            editText1.setText(item.getUsage());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AllAlertDialog.create(ElectronicActivity.this, "确认删除？", new AllAlertDialog.Dialog() {
                        @Override
                        public void sure() {
                            // The position is read at click time, not bind time, so the clicked
                            // row is still removed after earlier rows were deleted.
                            drugAdapter.remove(helper.getLayoutPosition());
                        }
                    });
                }
            });

            // Watchers are added on every bind; the ones from the row's previous bind are removed
            // above before its text is set.
            TextWatcher numWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A blank field stores 0, which the submit check rejects; otherwise the digits
                    // are parsed as an int.
                    if (!editText.getText().toString().trim().isEmpty()) {
                        int num = Integer.parseInt(editText.getText().toString().trim());
                        item.setNum(num);
                    } else {
                        item.setNum(0);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            editText.addTextChangedListener(numWatcher);
            // Keyed by the field's own id so that the next bind of this row can find and remove
            // the watcher.
            editText.setTag(R.id.et_num, numWatcher);

            TextWatcher usedWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Usage is stored trimmed, so text that is only spaces counts as empty at
                    // submit.
                    String used = editText1.getText().toString().trim();
                    item.setUsage(used);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            editText1.addTextChangedListener(usedWatcher);
            editText1.setTag(R.id.et_used, usedWatcher);
        }
    }
}
