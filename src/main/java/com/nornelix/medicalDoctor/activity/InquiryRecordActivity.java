/*
 * Shows consultation records as three swipeable tabs, one for each consultation type. initView
 * binds the views and creates one InquiryRecordFragment per tab title. It passes those fragments,
 * with the same three labels, to a FollowUpRecordPagerAdapter, then links the tab strip to the
 * pager.
 */
package com.nornelix.medicalDoctor.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.FollowUpRecordPagerAdapter;
import com.nornelix.medicalDoctor.adapter.MyViewPagerAdapter;
import com.nornelix.medicalDoctor.base.BaseActivity;
import com.nornelix.medicalDoctor.fragment.InquiryRecordFragment;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 问诊记录
 */
public class InquiryRecordActivity extends BaseActivity {
    @BindView(R.id.xtl_inquiry_record)
    XTabLayout xtlInquiryRecord;
    @BindView(R.id.vp_inquiry_record)
    ViewPager vpInquiryRecord;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyViewPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inquiry_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first, because the toolbar and title fields used on the next lines are
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("问诊记录");
        titleList.add("图文问诊");
        titleList.add("电话问诊");
        titleList.add("视频问诊");
        // Each fragment is built from its tab title, so fragmentList follows titleList order; the
        // label array passed below repeats those titles in the same order, so tab i labels
        // fragment i only while both lists stay in step.
        for (String title : titleList) {
            fragmentList.add(InquiryRecordFragment.newInstance(title));
        }
        FollowUpRecordPagerAdapter adapter = new FollowUpRecordPagerAdapter(this, getSupportFragmentManager(),
                fragmentList, new String[]{"图文问诊", "电话问诊", "视频问诊"});
        vpInquiryRecord.setAdapter(adapter);
        // Runs after setAdapter, so the tab strip is linked to a pager that already has its pages.
        xtlInquiryRecord.setupWithViewPager(vpInquiryRecord);
    }
}
