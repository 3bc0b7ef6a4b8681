/*
 * Grid layout manager that picks its span count from a target column width instead of a fixed
 * count. Every constructor starts with one span, then stores a width in pixels; a width of zero or
 * less is replaced by 48dp. The next layout pass with a measured size divides the usable space by
 * that width and sets the span count.
 */
package com.nornelix.medicalDoctor.tools;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

public class GridAutoLayoutManager extends GridLayoutManager {
    public GridAutoLayoutManager(Context context, int columnWidth) {
        super(context, 1);
        setColumnWidth(checkedColumnWidth(context, columnWidth));
    }

    public GridAutoLayoutManager(Context context, int unit, int columnWidth) {
        super(context, 1);
        // Converts columnWidth from the given TypedValue unit, such as dp, into pixels before
        // storing it.
        setColumnWidth(checkedColumnWidth(context, (int)TypedValue.applyDimension(unit,
                columnWidth, context.getResources().getDisplayMetrics())));
    }

    public GridAutoLayoutManager(Context context, int columnWidth, int orientation, boolean reverseLayout) {
        super(context, 1, orientation, reverseLayout);
        setColumnWidth(checkedColumnWidth(context,columnWidth));
    }

    private int checkedColumnWidth(Context context,int columnWidth){
        if (columnWidth<=0){
            columnWidth=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,48,context.getResources().getDisplayMetrics());
        }
        return columnWidth;
    }
    // 列宽
    private int mColumnWidth;

    // 重新计算列数标志
    private boolean mColumnWidthChanged = true;

    public void setColumnWidth(int newColumnWidth) {
        // Repeating the current width or passing a value of zero or less does nothing, so a
        // re-layout is not forced.
        if (newColumnWidth > 0 && newColumnWidth != mColumnWidth) {
            mColumnWidth = newColumnWidth;
            mColumnWidthChanged = true;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth();
        int height = getHeight();
        // 列宽变化后按可用空间重新计算列数
        if (mColumnWidthChanged && mColumnWidth > 0 && width > 0 && height > 0) {
            int totalSpace ;
            // 如果是垂直方向需要计算水平宽度
            if (getOrientation() == VERTICAL) {
                totalSpace = width - getPaddingRight() - getPaddingLeft();
            } else {
                totalSpace = height - getPaddingTop() - getPaddingBottom();
            }
            // Example: 1080px wide with no padding and 300px columns gives 1080 / 300 = 3 spans.
            // Math.max keeps at least 1 span when a column is wider than the space.
            int spanCount = Math.max(1, totalSpace / mColumnWidth);
            setSpanCount(spanCount);
            mColumnWidthChanged = false;
        }
        super.onLayoutChildren(recycler, state);
    }
}
