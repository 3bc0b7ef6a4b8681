/*
 * Binds the toolbar, title text and web view of WithDrawalNoticeActivity to the activity's fields,
 * with no click handling. The lookups throw if any of the three views is missing. unbind, allowed
 * only once, nulls the three fields again.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class WithDrawalNoticeActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a repeated unbind throw.
     */
    private WithDrawalNoticeActivity target;

    @UiThread
    public WithDrawalNoticeActivity_ViewBinding(WithDrawalNoticeActivity target) {
        // The decor view is used as the root, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawalNoticeActivity_ViewBinding(WithDrawalNoticeActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        target.wvCompanyIntroduce = Utils.findRequiredViewAsType(source, R.id.wv_company_introduce, "field 'wvCompanyIntroduce'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawalNoticeActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvMainTitle = null;
        target.wvCompanyIntroduce = null;
    }
}
