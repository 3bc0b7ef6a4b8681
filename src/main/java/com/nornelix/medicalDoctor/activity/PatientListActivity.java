/*
 * Lists patients and lets the user search them by name. initView sets up a vertical list with an
 * empty-state view, sends row taps to ElectronicCaseActivity and sends the keyboard search action
 * to the presenter. loadData makes the first request with an empty name. Every response arrives in
 * onSuccess and replaces the whole list. Both kinds of request pass the app's user id and token.
 */
package com.nornelix.medicalDoctor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseActivity;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.control.PatientListControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.model.Patient;

import java.util.ArrayList;
import java.util.List;

public class PatientListActivity extends BaseMvpActivity<PatientListControl.Presenter> implements PatientListControl.IView {
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.et_name)
    EditText patientName;
    @BindView(R.id.receycler)
    RecyclerView PatientListRecycle;
    /**
     * Adapter over patientList; each onSuccess replaces its data.
     */
    PatientListAdapter patientListAdapter;
    private ArrayList<Patient.ListDataBean> patientList = new ArrayList<>();
    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        return (P) new PatientListControl.Presenter(viewProxy.proxy(PatientListControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patientlist;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        ButterKnife.bind(this);
        tvMainTitle.setText("患者列表");
        initToolbar(toolbar);
        PatientListRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        patientListAdapter = new PatientListAdapter(R.layout.item_patientlist, patientList);
        // The view is inflated against the RecyclerView's parent so its layout params resolve, but
        // it is not attached there; the adapter shows it while the list has no data.
        View view = getLayoutInflater().inflate(R.layout.empty_patientlist, (ViewGroup) PatientListRecycle.getParent(), false);
        patientListAdapter.setEmptyView(view);
        PatientListRecycle.setAdapter(patientListAdapter);

        patientListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Takes the member id of the tapped row from the adapter's current data and passes
                // it under the key "memberId".
                bundle.putString("memberId", patientListAdapter.getData().get(position).getMemberId());
                turnToNextActivity(ElectronicCaseActivity.class,bundle);
            }
        });
        patientName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a request, and other editor actions fall
                // through. The typed name is trimmed, so "  ab " is sent as "ab".
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presennter.getPatient(BaseActivity.app.getUserid(), BaseActivity.app.getToken(), patientName.getText().toString().trim());
                }
                // Returning false leaves the event to the default handling as well.
                return false;
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load sends an empty name, whereas a search sends the typed text.
        presennter.getPatient(app.getUserid(), app.getToken(), "");

    }

    @Override
    public void onSuccess(Patient patient) {
        // setNewData swaps in the response's list rather than appending, so a search result
        // replaces the previous rows.
        patientListAdapter.setNewData(patient.getListData());
    }

    @Override
    public void onError(ResponseException e) {

    }

    @Override
    public void showMessage(String message) {

    }

    public class PatientListAdapter extends BaseQuickAdapter<Patient.ListDataBean, BaseViewHolder> {
        public PatientListAdapter(int layoutResId, @Nullable List<Patient.ListDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Patient.ListDataBean item) {
            // Name, age and gender share one text view separated by single spaces, e.g. "A 70 M".
            helper.setText(R.id.name_age_sex,item.getMemberName()+" "+item.getMemberAge()+" "+item.getMemberGender());
            helper.setText(R.id.phone,item.getMemberTelephone());
            helper.setText(R.id.adress,item.getMemberAddress());

        }
    }
}
