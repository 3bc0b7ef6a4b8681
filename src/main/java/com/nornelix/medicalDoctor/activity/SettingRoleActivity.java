/*
 * Shows the doctor's current role from Preferences and lets one tap request the other role. The
 * tap maps the new flag to role 1 or 2 and calls switchRole on the presenter with the user id,
 * token and role as a string. On success the role returned in the response is stored, the screen
 * and event bus are updated, and MainActivity is started while this screen finishes. On error the
 * local flag is reloaded from Preferences.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornelix.commonlib.event.Event;
import com.nornelix.commonlib.event.EventBusUtil;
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

public class SettingRoleActivity extends BaseMvpActivity<SwitchRoleControl.Presenter> implements SwitchRoleControl.IView {

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.iv_current_role_setting_role)
    ImageView ivCurrentRoleSettingRole;
    @BindView(R.id.tv_current_role_setting_role)
    TextView tvCurrentRoleSettingRole;
    @BindView(R.id.tv_switch_role_setting_role)
    TextView tvSwitchRoleSettingRole;

    /**
     * initView overwrites both defaults from Preferences. Role 1 pairs with isFullDoctor true and
     * role 2 with false.
     */
    private boolean isFullDoctor = true;
    private int role = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_role;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initToolbar(toolbar);
        // For example, a stored false gives role 2, the expert_checked icon and a button offering
        // the switch to 全科医生.
        isFullDoctor = Preferences.getIsFullDoctor();
        if (isFullDoctor){
            role = 1;
            ivCurrentRoleSettingRole.setImageDrawable(getResources().getDrawable(R.mipmap.full_checked));
            tvCurrentRoleSettingRole.setText("全科医生");
            tvSwitchRoleSettingRole.setText("切换至专科医生");
        }else {
            role = 2;
            ivCurrentRoleSettingRole.setImageDrawable(getResources().getDrawable(R.mipmap.expert_checked));
            tvCurrentRoleSettingRole.setText("专科医生");
            tvSwitchRoleSettingRole.setText("切换至全科医生");
        }
    }

    @Override
    public void onError(ResponseException e) {
        // Only the flag is reset; role keeps the value from the failed tap until the next tap
        // recomputes it, and the labels were never changed.
        isFullDoctor = Preferences.getIsFullDoctor();
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        return (P) new SwitchRoleControl.Presenter(proxy.proxy(SwitchRoleControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    public void onSuccess(Role success) {
        // The role in the response decides the new state, not the value sent. Any value other than
        // 1 takes the specialist branch.
        role = success.getRole();
        UsefulToast.showToast(this,"切换成功");
        if (role == 1){
            // Preferences is written before the events are posted and MainActivity starts, so
            // anything reading getIsFullDoctor afterwards sees the new role.
            Preferences.putIsFullDoctor(true);
            ivCurrentRoleSettingRole.setImageDrawable(getResources().getDrawable(R.mipmap.full_checked));
            tvCurrentRoleSettingRole.setText("全科医生");
            tvSwitchRoleSettingRole.setText("切换至专科医生");
            // Event 9 follows a switch to role 1; event 10 follows any other role.
            EventBusUtil.sendEvent(new Event<Object>(9));
        }else {
            Preferences.putIsFullDoctor(false);
            ivCurrentRoleSettingRole.setImageDrawable(getResources().getDrawable(R.mipmap.expert_checked));
            tvCurrentRoleSettingRole.setText("专科医生");
            tvSwitchRoleSettingRole.setText("切换至全科医生");
            EventBusUtil.sendEvent(new Event<Object>(10));
        }
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }

    @OnClick(R.id.tv_switch_role_setting_role)
    public void onViewClicked() {
        // The local flag flips before the request; onError sets it back to the stored role, so a
        // second tap after a failure asks for the same switch again.
        isFullDoctor = !isFullDoctor;
        if (isFullDoctor){
            role = 1;
        }else {
            role = 2;
        }
        // String concatenation sends the role as "1" or "2". For example, a stored true becomes
        // role 2 after one tap and sends "2".
        presennter.switchRole(Preferences.getUserid(),Preferences.getToken(),""+role);
    }
}
