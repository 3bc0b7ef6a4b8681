/*
 * Builds one ConsultationFragment per entry of TITLES, in the same order, and shows them as
 * swipeable pages with tabs linked to the pager. The same title string goes to each fragment and
 * to the pager adapter, so a page and its tab label come from one value.
 */
package com.nornelix.medicalDoctor.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.FollowUpRecordPagerAdapter;
import com.nornelix.medicalDoctor.base.BaseActivity;
import com.nornelix.medicalDoctor.fragment.ConsultationFragment;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 问诊管理: the patients' online inquiries in three tabs, 待开方, 已开方 and 无需开方, each a
 * ConsultationFragment. Opened from the main screen (在线问诊).
 */
public class InquiryManageActivity extends BaseActivity {

    /**
     * Order matters: entry i is both the i-th page's argument and the i-th tab's title.
     */
    private static final String[] TITLES = {"待开方", "已开方", "无需开方"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consultation_manage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CompatToolbar toolbar = findViewById(R.id.toolbar);
        TextView tvMainTitle = findViewById(R.id.tv_main_title);
        TabLayout tlConsultationManage = findViewById(R.id.tl_consultation_manage);
        ViewPager vpConsultationManage = findViewById(R.id.vp_consultation_manage);
        initToolbar(toolbar);
        tvMainTitle.setText("问诊管理");

        List<Fragment> fragmentList = new ArrayList<>();
        for (String title : TITLES) {
            // Each fragment learns which tab it is from its title text, so renaming an entry here
            // changes what that fragment receives.
            fragmentList.add(ConsultationFragment.newInstance(title));
        }
        vpConsultationManage.setAdapter(new FollowUpRecordPagerAdapter(this, getSupportFragmentManager(),
                fragmentList, TITLES));
        // setupWithViewPager builds the tabs from the pager adapter's page titles and keeps tab
        // and page selection in step.
        tlConsultationManage.setupWithViewPager(vpConsultationManage);
    }
}
