/*
 * Connects the withdrawal screen's views to fields of WithDrawalActivity and sends clicks on five
 * of them to the activity's single onViewClicked method. The constructor looks up each view by id
 * under a root view, which defaults to the window's decor view, and throws if a required view is
 * missing or has the wrong type. It keeps each clickable view in a private field. unbind may run
 * only once: it nulls the activity's view fields and removes every click listener, so the views
 * stop holding the anonymous listeners that reference the activity.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class WithDrawalActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private WithDrawalActivity target;

    /**
     * Clickable views kept so that unbind can remove their listeners. For the all-withdrawal and
     * at-once views these fields are the only references held, because the activity has no field
     * for them.
     */
    private View viewBtnToolbarRight;
    private View viewLinWayWithdrawal;
    private View viewIvDeleteInputMoneyWithdrawal;
    private View viewTvAllWithdrawalWithdrawal;
    private View viewTvAtOnceWithdrawal;

    @UiThread
    public WithDrawalActivity_ViewBinding(WithDrawalActivity target) {
        // Looking up from the decor view finds ids anywhere in the window, so this constructor
        // must run after the activity's content view has been set or the required lookups will
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithDrawalActivity_ViewBinding(final WithDrawalActivity target, View source) {
        this.target = target;

        View view;
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
        // The description names both the field and the method, so the error raised for a missing
        // view says what needed it.
        view = Utils.findRequiredView(source, R.id.btn_toolbar_right, "field 'btnToolbarRight' and method 'onViewClicked'");
        target.btnToolbarRight = Utils.castView(view, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
        viewBtnToolbarRight = view;
        // The debouncing listener ignores a second click that arrives before the first one has
        // been released on the main thread, so one quick double tap does not run onViewClicked
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views call the same handler, so onViewClicked has to tell
                // them apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.tvWithdrawalWayWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawalWay_withdrawal, "field 'tvWithdrawalWayWithdrawal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_way_withdrawal, "field 'linWayWithdrawal' and method 'onViewClicked'");
        target.linWayWithdrawal = Utils.castView(view, R.id.lin_way_withdrawal, "field 'linWayWithdrawal'", LinearLayout.class);
        viewLinWayWithdrawal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvServiceChargeWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_serviceCharge_withdrawal, "field 'tvServiceChargeWithdrawal'", TextView.class);
        target.etWithdrawalMoneyWithdrawal = Utils.findRequiredViewAsType(source, R.id.et_withdrawalMoney_withdrawal, "field 'etWithdrawalMoneyWithdrawal'", EditText.class);
        target.tvMayMoneyWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_mayMoney_withdrawal, "field 'tvMayMoneyWithdrawal'", TextView.class);
        target.tvMayMoneyStartWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_mayMoneyStart_withdrawal, "field 'tvMayMoneyStartWithdrawal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_deleteInputMoney_withdrawal, "field 'ivDeleteInputMoneyWithdrawal' and method 'onViewClicked'");
        target.ivDeleteInputMoneyWithdrawal = Utils.castView(view, R.id.iv_deleteInputMoney_withdrawal, "field 'ivDeleteInputMoneyWithdrawal'", ImageView.class);
        viewIvDeleteInputMoneyWithdrawal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is bound only for its click; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.tv_allWithdrawal_withdrawal, "method 'onViewClicked'");
        viewTvAllWithdrawalWithdrawal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_atOnce_withdrawal, "method 'onViewClicked'");
        viewTvAtOnceWithdrawal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawalActivity target = this.target;
        // A second call fails loudly instead of silently doing nothing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMainTitle = null;
        target.toolbar = null;
        target.btnToolbarRight = null;
        target.tvWithdrawalWayWithdrawal = null;
        target.linWayWithdrawal = null;
        target.tvServiceChargeWithdrawal = null;
        target.etWithdrawalMoneyWithdrawal = null;
        target.tvMayMoneyWithdrawal = null;
        target.tvMayMoneyStartWithdrawal = null;
        target.ivDeleteInputMoneyWithdrawal = null;

        // These fields cannot be null here, because any failed lookup would already have thrown in
        // the constructor. Removing each listener releases the captured activity.
        viewBtnToolbarRight.setOnClickListener(null);
        viewBtnToolbarRight = null;
        viewLinWayWithdrawal.setOnClickListener(null);
        viewLinWayWithdrawal = null;
        viewIvDeleteInputMoneyWithdrawal.setOnClickListener(null);
        viewIvDeleteInputMoneyWithdrawal = null;
        viewTvAllWithdrawalWithdrawal.setOnClickListener(null);
        viewTvAllWithdrawalWithdrawal = null;
        viewTvAtOnceWithdrawal.setOnClickListener(null);
        viewTvAtOnceWithdrawal = null;
    }
}
