package com.nornelix.medicalDoctor.videoUtil;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager that always lays out right to left, so the small video views start at the
 * right edge of the dock.
 */
public class RtlLinearLayoutManager extends LinearLayoutManager {

    public RtlLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    protected boolean isLayoutRTL() {
        // Always true, whatever the view's own layout direction, so items are placed from the
        // right edge even in left-to-right locales.
        return true;
    }
}
