/*
 * Adds equal gaps between the cells of a GridLayoutManager; with includeEdge set, the outer edges
 * get the same gap too. Any other layout manager gets no offsets.
 */
package com.nornelix.medicalDoctor.tools;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpaceItmeDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    private final boolean includeEdge;


    public GridSpaceItmeDecoration(int spacing, boolean includeEdge) {

        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;

            if (includeEdge) {
                // With spacing 30 and 3 spans, the left/right insets are 30/10, 20/20 and 10/30.
                // Adjacent cells therefore sum to 30 and every cell keeps the same width.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Without edges, the same numbers give 0/20, 10/10 and 20/0: 30 between cells and
                // nothing at the sides.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }

        }

    }


}
