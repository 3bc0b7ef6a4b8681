/*
 * Hosts two tabs, "APP" and "养老点", each showing a SignOldmanFragment made from its tab title,
 * inside a ViewPager linked to an XTabLayout. The tab captions come from a second string array
 * passed to the pager adapter, which must stay in step with titleList. The toolbar's right button
 * opens AddOlamanActivity.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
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
import com.nornelix.medicalDoctor.fragment.SignOldmanFragment;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

import java.util.ArrayList;
import java.util.List;

public class SignOldmanManageActivity extends BaseActivity {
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
    /**
     * Sets both how many tabs there are and the title passed to each fragment; its order must
     * match the caption array given to the adapter.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyViewPagerAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("居民管理");

        btnToolbarRight.setVisibility(View.VISIBLE);
        btnToolbarRight.setText("添加");

        titleList.add("APP");
        titleList.add("养老点");

        // One fragment per title, in titleList order, so fragment i matches caption i.
        for (String title : titleList) {
            fragmentList.add(SignOldmanFragment.newInstance(title));
        }
        // This local adapter is the one installed on the pager, not the adapter field.
        FollowUpRecordPagerAdapter adapter = new FollowUpRecordPagerAdapter(this, getSupportFragmentManager(),
                fragmentList, new String[]{"APP", "养老点"});
        vpSignOldmanManage.setAdapter(adapter);
        // setupWithViewPager must come after setAdapter so the tabs are built from the adapter's
        // pages and captions.
        xtlSignOldmanManage.setupWithViewPager(vpSignOldmanManage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_oldman_manage;
    }

    @OnClick(R.id.btn_toolbar_right)
    public void onViewClicked() {
        // Started with startActivity rather than for a result, so returning from the add screen
        // does not trigger a reload here.
        startActivity(new Intent(SignOldmanManageActivity.this, AddOlamanActivity.class));
    }
}
