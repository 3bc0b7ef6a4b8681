/*
 * Gives every small video item an equal margin on all four sides.
 */
package com.nornelix.medicalDoctor.videoUtil;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Leaves a small gap around each small video view.
 */
public class SmallVideoViewDecoration extends RecyclerView.ItemDecoration {

    private static final int GAP_DP = 4;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 4 dp is converted on each call using the view's display density. At density 2.0 this is
        // 8 px per side, so neighbouring items end up 16 px apart.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, GAP_DP, view.getResources().getDisplayMetrics());
        outRect.set(gap, gap, gap, gap);
    }
}
