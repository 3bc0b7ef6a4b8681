/*
 * Binds the layout views of the multi-consult choose-doctor screen into fields of its activity. It
 * also routes four views' clicks to the activity's single onViewClicked handler, and undoes all of
 * this in unbind. The constructor looks up each required view under a root view and casts it to
 * the field's type. It keeps private references only to the views that get click listeners, so
 * that unbind can detach them later. Construct it after the activity's content view is set,
 * because required lookups fail on a missing id. A second unbind call throws.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

/**
 * 多人会诊 - 选择医生界面绑定
 */

public class MultiConsultChooseDoctor2Activity_ViewBinding implements Unbinder {
    /**
     * The bound activity. Unbind sets it to null, and that null is what the next unbind call
     * checks to report that the bindings were already cleared.
     */
    private com.nornelix.medicalDoctor.activity.MultiConsultChooseDoctor2Activity target;

    /**
     * Only these four views get click listeners here. They are kept so that unbind can remove
     * those listeners.
     */
    private View btnToolbarRightView;
    private View ivDeleteMultiConsultDoctorView;
    private View linCheckOldmanMultiConsultDoctorView;
    private View linCheckFullDoctorMultiConsultDoctorView;

    @UiThread
    public MultiConsultChooseDoctor2Activity_ViewBinding(com.nornelix.medicalDoctor.activity.MultiConsultChooseDoctor2Activity target) {
        // Uses the window's decor view as the root, so lookups search the whole window. Call it
        // only after the activity has set its content view, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultiConsultChooseDoctor2Activity_ViewBinding(final com.nornelix.medicalDoctor.activity.MultiConsultChooseDoctor2Activity target, View source) {
        this.target = target;

        // Reused for each clickable view. The view is first found without a cast so a listener can
        // be attached, and is then cast separately when the activity also needs a typed field for
        // it.
        View view;
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_toolbar_right, "field 'btnToolbarRight' and method 'onViewClicked'");
        target.btnToolbarRight = Utils.castView(view, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
        btnToolbarRightView = view;
        // The debouncing listener suppresses repeated clicks in quick succession. A fast double
        // tap therefore reaches onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same onViewClicked with the clicked view. The
                // activity must tell them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
        target.rvTopSelectUserMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.rv_top_select_user_multi_consult_doctor, "field 'rvTopSelectUserMultiConsultDoctor'", RecyclerView.class);
        target.cbOldmanMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.cb_oldman_multi_consult_doctor, "field 'cbOldmanMultiConsultDoctor'", CheckBox.class);
        target.ivOldmanIconMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.iv_oldmanIcon_multi_consult_doctor, "field 'ivOldmanIconMultiConsultDoctor'", ImageView.class);
        target.tvOldmanNameMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.tv_oldmanName_multi_consult_doctor, "field 'tvOldmanNameMultiConsultDoctor'", TextView.class);
        target.tvOldmanNameSignMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.tv_oldmanNameSign_multi_consult_doctor, "field 'tvOldmanNameSignMultiConsultDoctor'", TextView.class);
        target.etSearchMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.et_search_multi_consult_doctor, "field 'etSearchMultiConsultDoctor'", EditText.class);
        target.rvDoctorMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.rv_doctor_multi_consult_doctor, "field 'rvDoctorMultiConsultDoctor'", RecyclerView.class);
        // The delete icon is bound both as a typed field and as a click source, like the toolbar
        // button. The error message passed to the lookup names both the field and the method.
        view = Utils.findRequiredView(source, R.id.iv_delete_multi_consult_doctor, "field 'ivDeleteMultiConsultDoctor' and method 'onViewClicked'");
        target.ivDeleteMultiConsultDoctor = Utils.castView(view, R.id.iv_delete_multi_consult_doctor, "field 'ivDeleteMultiConsultDoctor'", ImageView.class);
        ivDeleteMultiConsultDoctorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbFullDoctorMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.cb_fullDoctor_multi_consult_doctor, "field 'cbFullDoctorMultiConsultDoctor'", CheckBox.class);
        target.ivFullDoctorIconMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.iv_fullDoctorIcon_multi_consult_doctor, "field 'ivFullDoctorIconMultiConsultDoctor'", ImageView.class);
        target.tvFullDoctorNameMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.tv_fullDoctorName_multi_consult_doctor, "field 'tvFullDoctorNameMultiConsultDoctor'", TextView.class);
        target.tvFullDoctorDepartMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.tv_fullDoctorDepart_multi_consult_doctor, "field 'tvFullDoctorDepartMultiConsultDoctor'", TextView.class);
        target.tvFullDoctorPositionMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.tv_fullDoctorPosition_multi_consult_doctor, "field 'tvFullDoctorPositionMultiConsultDoctor'", TextView.class);
        target.tvFullDoctorHospitalMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.tv_fullDoctorHospital_multi_consult_doctor, "field 'tvFullDoctorHospitalMultiConsultDoctor'", TextView.class);
        target.linEmptyDoctorMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.lin_empty_doctor_multi_consult_doctor, "field 'linEmptyDoctorMultiConsultDoctor'", LinearLayout.class);
        target.srlDoctorMultiConsultDoctor = Utils.findRequiredViewAsType(source, R.id.srl_doctor_multi_consult_doctor, "field 'srlDoctorMultiConsultDoctor'", SwipeRefreshLayout.class);
        // The two check rows get only a listener and no field, so the activity holds no direct
        // reference to them. Their views are stored here only so unbind can clear the listeners.
        view = Utils.findRequiredView(source, R.id.lin_check_oldman_multi_consult_doctor, "method 'onViewClicked'");
        linCheckOldmanMultiConsultDoctorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_check_fullDoctor_multi_consult_doctor, "method 'onViewClicked'");
        linCheckFullDoctorMultiConsultDoctorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before nulling the field. The following lines can still reach
        // the activity while this binding already reads as unbound, so a repeated call fails fast
        // at the null check.
        com.nornelix.medicalDoctor.activity.MultiConsultChooseDoctor2Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every injected field so the activity stops holding the views after unbind. Any
        // activity code that reads these fields afterwards gets null.
        target.tvMainTitle = null;
        target.btnToolbarRight = null;
        target.toolbar = null;
        target.rvTopSelectUserMultiConsultDoctor = null;
        target.cbOldmanMultiConsultDoctor = null;
        target.ivOldmanIconMultiConsultDoctor = null;
        target.tvOldmanNameMultiConsultDoctor = null;
        target.tvOldmanNameSignMultiConsultDoctor = null;
        target.etSearchMultiConsultDoctor = null;
        target.rvDoctorMultiConsultDoctor = null;
        target.ivDeleteMultiConsultDoctor = null;
        target.cbFullDoctorMultiConsultDoctor = null;
        target.ivFullDoctorIconMultiConsultDoctor = null;
        target.tvFullDoctorNameMultiConsultDoctor = null;
        target.tvFullDoctorDepartMultiConsultDoctor = null;
        target.tvFullDoctorPositionMultiConsultDoctor = null;
        target.tvFullDoctorHospitalMultiConsultDoctor = null;
        target.linEmptyDoctorMultiConsultDoctor = null;
        target.srlDoctorMultiConsultDoctor = null;

        // Removes the anonymous listeners, which capture the activity, from views that may outlive
        // it. Nulling the saved views then drops this binding's own references. The order matters:
        // a listener can only be cleared while its view is still referenced.
        btnToolbarRightView.setOnClickListener(null);
        btnToolbarRightView = null;
        ivDeleteMultiConsultDoctorView.setOnClickListener(null);
        ivDeleteMultiConsultDoctorView = null;
        // The two row views are cleared the same way, even though the activity never had fields
        // for them.
        linCheckOldmanMultiConsultDoctorView.setOnClickListener(null);
        linCheckOldmanMultiConsultDoctorView = null;
        linCheckFullDoctorMultiConsultDoctorView.setOnClickListener(null);
        linCheckFullDoctorMultiConsultDoctorView = null;
    }
}
