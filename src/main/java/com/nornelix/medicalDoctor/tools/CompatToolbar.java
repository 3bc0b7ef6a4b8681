package com.nornelix.medicalDoctor.tools;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

/**
 * Toolbar of the app's screens: the layouts put their own centred title (tv_main_title) and
 * right button in it, so the built-in title area starts without an inset.
 */
public class CompatToolbar extends Toolbar {

    public CompatToolbar(Context context) {
        this(context, null);
    }

    public CompatToolbar(Context context, AttributeSet attrs) {
        // Chains with the theme's toolbarStyle so attributes apply as they would for a stock
        // Toolbar.
        this(context, attrs, android.support.v7.appcompat.R.attr.toolbarStyle);
    }

    public CompatToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super so these zero insets override whatever the style sets.
        setContentInsetsRelative(0, 0);
        setContentInsetStartWithNavigation(0);
    }
}
