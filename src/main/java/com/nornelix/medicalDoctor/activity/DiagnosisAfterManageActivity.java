/*
 * Shows a two-tab follow-up screen: each tab title ("APP" and 养老点) gets its own
 * DiagnosisAfterFragment, and an XTabLayout is linked to the ViewPager that hosts them. The
 * toolbar's right button opens FollowUpRecordActivity. The tab titles reach the pager adapter
 * twice, once through the fragments and once as a separate string array, so both must stay in the
 * same order.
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
import com.nornelix.medicalDoctor.fragment.DiagnosisAfterFragment;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisAfterManageActivity extends BaseActivity {


    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.xtl_sign_oldman_manage)
    XTabLayout xtlSignOldmanManage;
    @BindView(R.id.vp_sign_oldman_manage)
    ViewPager vpSignOldmanManage;
    @BindView(R.id.btn_toolbar_right)
    Button btnToolbarRight;
    /**
     * titleList and fragmentList run in parallel: index 0 is the APP tab and index 1 is the 养老点
     * tab.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyViewPagerAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding has to come before initToolbar and any field access, since the view fields are
        // null until then.
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("诊后随访");
        btnToolbarRight.setVisibility(View.VISIBLE);
        btnToolbarRight.setText("随访记录");
        titleList.add("APP");
        titleList.add("养老点");
        // Each title creates one fragment in list order, so adding a title here adds a page, but
        // the array on the next statement must gain the same title too.
        for (String temp : titleList) {
            fragmentList.add(DiagnosisAfterFragment.newInstance(temp));
        }
        // This local adapter is what the pager uses; the title array passed here supplies the tab
        // labels, while fragmentList supplies the pages.
        FollowUpRecordPagerAdapter adapter = new FollowUpRecordPagerAdapter(this, getSupportFragmentManager(), fragmentList, new String[]{"APP", "养老点"});
        vpSignOldmanManage.setAdapter(adapter);
        // setupWithViewPager runs after setAdapter so the tab layout can build its tabs from the
        // adapter's pages.
        xtlSignOldmanManage.setupWithViewPager(vpSignOldmanManage);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_oldman_manage;
    }

    @OnClick(R.id.btn_toolbar_right)
    public void onViewClicked() {
        Intent intent = new Intent(this, FollowUpRecordActivity.class);
        // An empty elderId is passed rather than a particular elder's id; FollowUpRecordActivity
        // decides what an empty value means.
        intent.putExtra("elderId", "");
        startActivity(intent);
    }
}
