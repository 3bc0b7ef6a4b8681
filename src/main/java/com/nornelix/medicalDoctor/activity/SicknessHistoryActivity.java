/*
 * Shows one person's past medical history, looked up by the "elderId" string extra. initView binds
 * the views, sets the title and stores elderId. loadData reads that id, so it depends on initView
 * running first, and it sends no request when the id is empty. The presenter reports back through
 * onSuccess, which fills the marriage text from two fields and fills each list-backed section by
 * joining its entries with "、". Empty responses and errors leave the screen as it is.
 */
package com.nornelix.medicalDoctor.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.SicknessHistoryControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.SicknessHistory;

import java.util.List;

public class SicknessHistoryActivity extends BaseMvpActivity<SicknessHistoryControl.Presenter> implements
        SicknessHistoryControl.IView {

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.tv_marriageHistory_medical_history)
    TextView tvMarriageHistoryMedicalHistory;
    @BindView(R.id.tv_injury_medical_history)
    TextView tvInjuryMedicalHistory;
    @BindView(R.id.tv_familyHistory_medical_history)
    TextView tvFamilyHistoryMedicalHistory;
    @BindView(R.id.tv_drugAllergy_medical_history)
    TextView tvDrugAllergyMedicalHistory;
    @BindView(R.id.tv_foodAllergy_medical_history)
    TextView tvFoodAllergyMedicalHistory;
    @BindView(R.id.tv_personHabit_medical_history)
    TextView tvPersonHabitMedicalHistory;
    /**
     * Read from the launching Intent in initView; null when the extra is absent, which loadData
     * treats as empty.
     */
    private String elderId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("既往史");

        elderId = getIntent().getStringExtra("elderId");

    }

    @Override
    protected void loadData() {

        // Without an id there is nothing to look up, so no request is sent and the screen keeps
        // its layout defaults.
        if (T2Utils.isEmpty(elderId)) {
            return;
        }

        // The stored user id and token go with every request; the result comes back through
        // onSuccess or onError.
        presennter.getSicknessHistory(Preferences.getUserid(), Preferences.getToken(), elderId);

    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        // The presenter receives the IView that the view proxy builds for this activity, not the
        // activity itself; the cast to P is unchecked.
        return (P) new SicknessHistoryControl.Presenter(viewProxy.proxy(SicknessHistoryControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Joins the entries with "、". The separator is appended after every entry and then one
     * trailing character is cut off, so ["a", "b"] becomes "a、b、" and then "a、b". The list must
     * not be empty, and each caller checks size() > 0 before calling.
     */
    private String listToString(List<String> data) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            sb.append(data.get(i));
            sb.append("、");
        }

        // Logs the same trimmed string that is returned, so the substring is worked out twice.
        LogUtils.e("listToString", sb.toString().substring(0, sb.toString().length() - 1));

        return sb.toString().substring(0, sb.toString().length() - 1);
    }

    @Override
    public void onError(ResponseException exception) {

    }

    @Override
    public void onSuccess(SicknessHistory data) {
        // A null payload leaves every field showing what it already had.
        if (data == null) {
            return;
        }

        // The four branches cover every empty/non-empty pairing of marital status and procreate.
        // For example, "A" with an empty procreate shows "A", and "A" with "B" shows "A、B".
        if (T2Utils.isNotEmpty(data.getMarital_status()) && T2Utils.isNotEmpty(data.getProcreate())) {
            tvMarriageHistoryMedicalHistory.setText(data.getMarital_status() + "、" + data.getProcreate());
        } else if (T2Utils.isNotEmpty(data.getMarital_status()) && T2Utils.isEmpty(data.getProcreate())) {
            tvMarriageHistoryMedicalHistory.setText(data.getMarital_status());
        } else if (T2Utils.isEmpty(data.getMarital_status()) && T2Utils.isNotEmpty(data.getProcreate())) {
            tvMarriageHistoryMedicalHistory.setText(data.getProcreate());
        } else if (T2Utils.isEmpty(data.getMarital_status()) && T2Utils.isEmpty(data.getProcreate())) {
            // When both values are empty, the marriage field is cleared rather than left with
            // older text.
            tvMarriageHistoryMedicalHistory.setText("");
        }

        // Each list section is written only when its list is non-null and non-empty. Otherwise the
        // view keeps its current text, and listToString is never given an empty list.
        if (data.getOperation_history() != null && data.getOperation_history().size() > 0) {
            tvInjuryMedicalHistory.setText(listToString(data.getOperation_history()));
        }

        if (data.getFhx() != null && data.getFhx().size() > 0) {
            tvFamilyHistoryMedicalHistory.setText(listToString(data.getFhx()));
        }

        if (data.getDrug_allergy() != null && data.getDrug_allergy().size() > 0) {
            tvDrugAllergyMedicalHistory.setText(listToString(data.getDrug_allergy()));
        }

        if (data.getOther_allergy() != null && data.getOther_allergy().size() > 0) {
            tvFoodAllergyMedicalHistory.setText(listToString(data.getOther_allergy()));
        }

        if (data.getPersonal_habits() != null && data.getPersonal_habits().size() > 0) {
            tvPersonHabitMedicalHistory.setText(listToString(data.getPersonal_habits()));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sickness_history;
    }
}
