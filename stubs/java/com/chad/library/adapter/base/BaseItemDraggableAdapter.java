/* Stand-in for the BaseRecyclerViewAdapterHelper 2.x class of this name (not served by any registry); members the app calls only. */
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * A {@link BaseQuickAdapter} whose rows the real library can drag and swipe. The app never turns
 * dragging on, so this stand-in adds nothing to the base adapter.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
