/*
 * Lets a user pick one of two doctor roles by tapping one of two rows, then sends that choice
 * through the presenter when the toolbar's right button is tapped. A row tap stores the choice in
 * the role field, highlights that row's icon and label, and dims the other row. Tapping the button
 * before any row is picked only shows a toast. A successful response opens MineActivity, while
 * errors and messages are ignored.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.SwitchRoleControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.model.Role;

public class SwitchRoleActivity extends BaseMvpActivity<SwitchRoleControl.Presenter> implements SwitchRoleControl.IView {

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.tv_full_doctor_switch_role)
    TextView tvFullDoctorSwitchRole;
    @BindView(R.id.tv_expert_doctor_switch_role)
    TextView tvExpertDoctorSwitchRole;
    @BindView(R.id.btn_toolbar_right)
    Button btnToolbarRight;
    @BindView(R.id.iv_full_doctor_switch_role)
    ImageView ivFullDoctorSwitchRole;
    @BindView(R.id.iv_expert_doctor_switch_role)
    ImageView ivExpertDoctorSwitchRole;
    /*用户想转为的角色，1为全科医生，2为专科医生*/
    private int role = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come before initToolbar and the button setup, because every @BindView field
        // is still null until then.
        ButterKnife.bind(this);
        initToolbar(toolbar);
        // The shared toolbar's right button is shown and relabelled here so it acts as this
        // screen's confirm step.
        btnToolbarRight.setVisibility(View.VISIBLE);
        btnToolbarRight.setTextColor(getResources().getColor(R.color.color_7CABF6));
        btnToolbarRight.setText("下一步");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_role;
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        // The presenter is given the IView proxy obtained from viewProxy, not this activity
        // itself.
        return (P) new SwitchRoleControl.Presenter((SwitchRoleControl.IView) viewProxy.proxy(SwitchRoleControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    public void showMessage(String s) {
    }

    @Override
    public void onSuccess(Role data) {
        // MineActivity is started on top, and this screen is not finished, so going back returns
        // here.
        startActivity(new Intent(this, MineActivity.class));
    }

    @Override
    public void onError(ResponseException e) {
    }

    @OnClick({R.id.btn_toolbar_right, R.id.lin_full_doctor_switch_role, R.id.lin_expert_doctor_switch_role})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_right:
                // role stays 0 until a row is tapped, so the request is held back and a toast is
                // shown instead.
                if (role == 0) {
                    UsefulToast.showToast(this, "请选择您的身份");
                } else {
                    // role + "" turns the int into the string the presenter takes. For example,
                    // tapping the first row and then this button sends "1" along with the stored
                    // user id and token.
                    presennter.switchRole(Preferences.getUserid(), Preferences.getToken(), role + "");
                }
                break;
            case R.id.lin_full_doctor_switch_role:
                // Each row case sets role and updates both icons and both text colours, so only
                // one row looks checked, whichever was tapped before.
                role = 1;
                ivFullDoctorSwitchRole.setImageDrawable(getResources().getDrawable(R.mipmap.full_checked));
                ivExpertDoctorSwitchRole.setImageDrawable(getResources().getDrawable(R.mipmap.expert_normal));
                tvFullDoctorSwitchRole.setTextColor(getResources().getColor(R.color.color_7CABF6));
                tvExpertDoctorSwitchRole.setTextColor(getResources().getColor(R.color.color_384053));
                break;
            case R.id.lin_expert_doctor_switch_role:
                role = 2;
                ivExpertDoctorSwitchRole.setImageDrawable(getResources().getDrawable(R.mipmap.expert_checked));
                ivFullDoctorSwitchRole.setImageDrawable(getResources().getDrawable(R.mipmap.full_normal));
                tvExpertDoctorSwitchRole.setTextColor(getResources().getColor(R.color.color_7CABF6));
                tvFullDoctorSwitchRole.setTextColor(getResources().getColor(R.color.color_384053));
                break;
        }
    }
}
