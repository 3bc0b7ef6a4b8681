package com.nornelix.medicalDoctor.videoUtil;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * Adapter of the small video dock: every user of the uid map except the one shown big
 * (exceptedUid), each in a small fixed-size item.
 */
public class SmallVideoViewAdapter extends VideoViewAdapter {

    private int mExceptedUid;
    private final boolean mFloating;

    public SmallVideoViewAdapter(Context context, int localUid, int exceptedUid, HashMap<Integer, SurfaceView> uids, VideoViewEventListener listener, boolean floating) {
        super(context, localUid, listener);
        this.mExceptedUid = exceptedUid;
        this.mFloating = floating;
        // Unlike the grid, a real uid is passed here, so the user shown big never appears in the
        // dock.
        setUsers(uids, exceptedUid, null, null);
    }

    /** The uid shown big, which this dock leaves out. */
    public int getExceptedUid() {
        return mExceptedUid;
    }

    public void notifyUiChanged(HashMap<Integer, SurfaceView> uids, int exceptedUid, HashMap<Integer, Integer> status, HashMap<Integer, Integer> volume) {
        // Stored before the rebuild, so getExceptedUid always matches the user left out of the
        // list.
        mExceptedUid = exceptedUid;
        setUsers(uids, exceptedUid, status, volume);
        notifyDataSetChanged();
    }

    @Override
    protected ViewGroup.LayoutParams itemLayoutParams(ViewGroup parent) {
        // Floating items are 60x80 dp, docked ones 90x120 dp; both keep a 3:4 shape.
        return mFloating ? new RecyclerView.LayoutParams(dp(60), dp(80)) : new RecyclerView.LayoutParams(dp(90), dp(120));
    }
}
