/*
 * Lays out the call's render views in a grid RecyclerView whose column count and item height
 * follow the number of users. initViewContainer must run first: it works out columns and rows,
 * creates the shared GridAdapter once and installs a fresh GridLayoutManager. Until then the
 * update methods return without effect and getItem returns null. notifyUiChanged, addVideoInfo and
 * cleanVideoInfo hand their data to the adapter and redraw every item. mRows is shared with
 * GridAdapter, which reads it when sizing each item.
 */
package com.nornelix.medicalDoctor.videoUtil;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * The main video area: a RecyclerView grid with one item per user of the uid map (1 column for one
 * user, 2 for up to four, 3 above). In the floating window (isFloat) items have a fixed small size;
 * otherwise they share the container's height.
 */
public class GridVideoViewContainer extends RecyclerView {

    private GridAdapter mAdapter;
    private VideoViewEventListener mEventListener;
    private boolean mFloat;
    /**
     * Rows of the current grid, at least 1. GridAdapter divides the container height by it.
     */
    private int mRows = 1;

    public GridVideoViewContainer(Context context) {
        super(context);
    }

    public GridVideoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridVideoViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The listener is also kept in a field, so an adapter created later by initViewContainer still
     * gets it.
     */
    public void setItemEventHandler(VideoViewEventListener listener) {
        mEventListener = listener;
        if (mAdapter != null) {
            mAdapter.setEventListener(listener);
        }
    }

    public void initViewContainer(Context context, int localUid, HashMap<Integer, SurfaceView> uids, boolean isLandscape, boolean isFloat) {
        mFloat = isFloat;
        int count = uids == null ? 0 : uids.size();
        // For example, 5 users give span 3 and mRows (5 + 2) / 3 = 2. Zero or one user gives one
        // column and one row.
        int span = count <= 1 ? 1 : (count <= 4 ? 2 : 3);
        mRows = Math.max(1, (count + span - 1) / span);

        boolean create = mAdapter == null;
        if (create) {
            mAdapter = new GridAdapter(context, localUid, mEventListener);
            // Stable ids come from VideoViewAdapter.getItemId, which returns the uid as an
            // unsigned long.
            mAdapter.setHasStableIds(true);
        }
        mAdapter.setLocalUid(localUid);
        mAdapter.setUsers(uids, null, null, null);

        setLayoutManager(new GridLayoutManager(context, span, isLandscape && isFloat ? GridLayoutManager.HORIZONTAL : GridLayoutManager.VERTICAL, false));
        // The adapter is installed on first use, or when another adapter was set in the meantime.
        // Otherwise the existing adapter just redraws.
        if (create || getAdapter() != mAdapter) {
            setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void notifyUiChanged(HashMap<Integer, SurfaceView> uids, int localUid, HashMap<Integer, Integer> status, HashMap<Integer, Integer> volume) {
        if (mAdapter == null) {
            return;
        }
        // No uid is excepted, so every user of the map gets an item. Status values are merged into
        // the earlier ones, while volumes replace them.
        mAdapter.setUsers(uids, null, status, volume);
        mAdapter.notifyDataSetChanged();
    }

    public void addVideoInfo(int uid, VideoInfoData info) {
        if (mAdapter == null) {
            return;
        }
        mAdapter.putVideoInfo(uid, info);
        mAdapter.notifyDataSetChanged();
    }

    public void cleanVideoInfo() {
        if (mAdapter == null) {
            return;
        }
        mAdapter.clearVideoInfo();
        mAdapter.notifyDataSetChanged();
    }

    public UserStatusData getItem(int position) {
        // Before initViewContainer this returns null. A position outside the list makes
        // ArrayList.get throw IndexOutOfBoundsException.
        return mAdapter == null ? null : mAdapter.getItem(position);
    }

    private class GridAdapter extends VideoViewAdapter {
        GridAdapter(Context context, int localUid, VideoViewEventListener listener) {
            super(context, localUid, listener);
        }

        @Override
        protected ViewGroup.LayoutParams itemLayoutParams(ViewGroup parent) {
            if (mFloat) {
                return new RecyclerView.LayoutParams(dp(90), dp(120));
            }
            // A 900 px tall container with 2 rows gives 450 px items. Before the first layout the
            // height is 0, so items fall back to MATCH_PARENT.
            int height = parent.getHeight() > 0 ? parent.getHeight() / mRows : ViewGroup.LayoutParams.MATCH_PARENT;
            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
    }
}
