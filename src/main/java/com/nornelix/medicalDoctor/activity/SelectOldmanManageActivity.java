/*
 * Hosts two pages of SelectOldmanFragment in a ViewPager under an XTabLayout, one page per entry
 * of titleList, and opens AddOlamanActivity from the toolbar's right button. Each fragment is
 * created with its tab title as its type, and the tab strip takes its labels from the pager
 * adapter.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.FollowUpRecordPagerAdapter;
import com.nornelix.medicalDoctor.adapter.MyViewPagerAdapter;
import com.nornelix.medicalDoctor.base.BaseActivity;
import com.nornelix.medicalDoctor.fragment.SelectOldmanFragment;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

import java.util.ArrayList;
import java.util.List;

public class SelectOldmanManageActivity extends BaseActivity {

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.btn_toolbar_right)
    Button btnToolbarRight;
    @BindView(R.id.xtl_sign_oldman_manage)
    XTabLayout xtlSignOldmanManage;
    @BindView(R.id.vp_sign_oldman_manage)
    ViewPager vpSignOldmanManage;

    private List<String> titleList = new ArrayList<>();
    private MyViewPagerAdapter adapter;
    private List<Fragment> fragmentList =new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_oldman_manage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);

        initToolbar(toolbar);
        tvMainTitle.setText("选择患者");

        titleList.add("APP");
        titleList.add("养老点");
        // Fragment order follows titleList, and the title array passed to the adapter below lists
        // the same two strings in the same order, so each tab label sits over its matching
        // fragment; changing one list means changing the other.
        for (String type : titleList) {
            fragmentList.add(SelectOldmanFragment.newInstance(type));
        }

        FollowUpRecordPagerAdapter adapter = new FollowUpRecordPagerAdapter(this, getSupportFragmentManager(), fragmentList, new String[]{"APP",  "养老点"});
        vpSignOldmanManage.setAdapter(adapter);
        // Called after setAdapter so the tab layout can build its tabs from the adapter's pages
        // and titles and keep tab taps and swiping in step.
        xtlSignOldmanManage.setupWithViewPager(vpSignOldmanManage);
    }

    @OnClick(R.id.btn_toolbar_right)
    public void onViewClicked() {
        // Only starts the add screen; no result is awaited, so this call does not refresh the
        // pages here.
        Intent intent = new Intent(this, AddOlamanActivity.class);
        startActivity(intent);
    }
}
