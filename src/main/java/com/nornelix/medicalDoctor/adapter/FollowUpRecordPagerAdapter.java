/*
 * Feeds a fixed list of fragments to a ViewPager and supplies a page title and a ready-made tab
 * view for each page. The constructor builds one plain TextView per fragment from the matching
 * title, so titles must hold at least as many entries as fragments; for example, three fragments
 * with titles {"A","B","C"} give three tab views. getTabView returns the same view instance on
 * every call for a position.
 */
package com.nornelix.medicalDoctor.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FollowUpRecordPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private String[] mTitle;
    private Context context;
    private List<View> mTabViewList = new ArrayList<>();

    public FollowUpRecordPagerAdapter(Context context, FragmentManager fragmentManager, List<Fragment> fragments, String[] titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.mTitle = titles;
        this.context = context;
        for (int i = 0; i < fragments.size(); ++i) {
            TextView textView;
            textView = new TextView(context);
            textView.setText(mTitle[i]);
            mTabViewList.add(textView);
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance rather than creating a new fragment, so the pager reuses the
        // fragments the caller passed in.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle[position];
    }

    public View getTabView(int position) {
        return mTabViewList.get(position);
    }

}
