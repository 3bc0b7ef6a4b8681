/*
 * Binds the activity's view fields and its withdrawal click handler by looking up each view by id,
 * and undoes the binding in unbind. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any given root. Bound fields are written straight into the
 * activity, so they must stay visible to this class there.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class PersonAccountActivity_ViewBinding implements Unbinder {
    private PersonAccountActivity target;

    /**
     * Kept so unbind can detach the click listener installed on it.
     */
    private View linAtOnceWithdrawalPersonAccount;

    @UiThread
    public PersonAccountActivity_ViewBinding(PersonAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonAccountActivity_ViewBinding(final PersonAccountActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so a layout
        // mismatch shows up at bind time.
        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
        target.tvMoneyPersonAccount = Utils.findRequiredViewAsType(source, R.id.tv_money_person_account, "field 'tvMoneyPersonAccount'", TextView.class);
        target.rvPersonAccount = Utils.findRequiredViewAsType(source, R.id.rv_person_account, "field 'rvPersonAccount'", RecyclerView.class);
        target.srlPersonAccount = Utils.findRequiredViewAsType(source, R.id.srl_person_account, "field 'srlPersonAccount'", SwipeRefreshLayout.class);
        target.linEmptyPersonAccount = Utils.findRequiredViewAsType(source, R.id.lin_empty_person_account, "field 'linEmptyPersonAccount'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lin_atOnceWithdrawal_person_account, "method 'onViewClicked'");
        linAtOnceWithdrawalPersonAccount = view;
        // The debouncing listener drops a repeat click that arrives before its posted reset runs,
        // then forwards to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonAccountActivity target = this.target;
        // A second unbind is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMainTitle = null;
        target.toolbar = null;
        target.tvMoneyPersonAccount = null;
        target.rvPersonAccount = null;
        target.srlPersonAccount = null;
        target.linEmptyPersonAccount = null;

        // Removing the listener releases the reference it holds to the activity.
        linAtOnceWithdrawalPersonAccount.setOnClickListener(null);
        linAtOnceWithdrawalPersonAccount = null;
    }
}
