/* Stand-in for the XTabLayout library class of this name (not served by any registry); members the app calls only. */
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * Tab strip bound to a ViewPager. The design library's TabLayout does all the app needs
 * ({@code setupWithViewPager(ViewPager)}: one tab per adapter page titled by getPageTitle, kept in
 * step with the pager both ways), so this is that layout under the library's name.
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
