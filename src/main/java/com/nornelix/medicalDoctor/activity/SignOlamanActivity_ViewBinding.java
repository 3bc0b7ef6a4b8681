/*
 * Connects SignOlamanActivity's view fields and click handlers to its layout and releases them.
 * The constructor finds each view by id and assigns it to the activity's field. Three views get a
 * click listener that forwards to onViewClicked, and each of those views is kept here so unbind
 * can remove its listener. unbind may run only once.
 */
package com.nornelix.medicalDoctor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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

public class SignOlamanActivity_ViewBinding implements Unbinder {
    private SignOlamanActivity target;

    /**
     * References to the three clickable views, kept only so unbind can detach their listeners.
     */
    private View btnToolbarRightView;
    private View ivDeleteSignOldmanView;
    private View ivSearchSignOldmanView;

    @UiThread
    public SignOlamanActivity_ViewBinding(SignOlamanActivity target) {
        // Starts the lookup from the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignOlamanActivity_ViewBinding(final SignOlamanActivity target, View source) {
        this.target = target;

        target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title,
                "field 'tvMainTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
        View view;
        // Looked up as a plain View first, then cast. The same View is used both for the field and
        // for attaching the click listener.
        view = Utils.findRequiredView(source, R.id.btn_toolbar_right,
                "field 'btnToolbarRight' and method 'onViewClicked'");
        target.btnToolbarRight = Utils.castView(view, R.id.btn_toolbar_right, "field 'btnToolbarRight'", Button.class);
        btnToolbarRightView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive right after one it has
        // just handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etSearchSignOldman = Utils.findRequiredViewAsType(source, R.id.et_search_sign_oldman,
                "field 'etSearchSignOldman'", EditText.class);
        target.rvSignOldman = Utils.findRequiredViewAsType(source, R.id.rv_sign_oldman, "field 'rvSignOldman'",
                RecyclerView.class);
        target.srlSignOldman = Utils.findRequiredViewAsType(source, R.id.srl_sign_oldman, "field 'srlSignOldman'",
                SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_delete_sign_oldman,
                "field 'ivDeleteSignOldman' and method 'onViewClicked'");
        target.ivDeleteSignOldman = Utils.castView(view, R.id.iv_delete_sign_oldman, "field 'ivDeleteSignOldman'",
                ImageView.class);
        ivDeleteSignOldmanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linEmptySignOldman = Utils.findRequiredViewAsType(source, R.id.lin_empty_sign_oldman,
                "field 'linEmptySignOldman'", LinearLayout.class);
        // The search icon has no field on the activity, only a click handler, so this binding
        // holds the only reference to it.
        view = Utils.findRequiredView(source, R.id.iv_search_sign_oldman, "method 'onViewClicked'");
        ivSearchSignOldmanView = view;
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
        // this.target is cleared before anything else, so a second unbind fails at the null check.
        SignOlamanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvMainTitle = null;
        target.toolbar = null;
        target.btnToolbarRight = null;
        target.etSearchSignOldman = null;
        target.rvSignOldman = null;
        target.srlSignOldman = null;
        target.ivDeleteSignOldman = null;
        target.linEmptySignOldman = null;

        // Removing the listeners breaks the link from each view back to the activity through
        // onViewClicked.
        btnToolbarRightView.setOnClickListener(null);
        btnToolbarRightView = null;
        ivDeleteSignOldmanView.setOnClickListener(null);
        ivDeleteSignOldmanView = null;
        ivSearchSignOldmanView.setOnClickListener(null);
        ivSearchSignOldmanView = null;
    }
}
