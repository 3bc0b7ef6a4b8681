/*
 * Base adapter that turns a uid-to-SurfaceView map into RecyclerView items. setUsers rebuilds
 * mUsers with the local user first, and onBindViewHolder moves each user's SurfaceView into a
 * black FrameLayout under a text overlay of status, volume and stream statistics. Status, volume
 * and video-info values are kept in maps keyed by uid, so they survive every rebuild of mUsers.
 * Subclasses only choose the item size through itemLayoutParams. A double tap on an item reports
 * the bound UserStatusData to the VideoViewEventListener.
 */
package com.nornelix.medicalDoctor.videoUtil;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared base of the big-grid and small-dock video adapters: keeps one UserStatusData per shown
 * uid (the local user first), moves each render view into its item and shows status, volume and
 * stream statistics as text over it. A double tap on an item goes to the VideoViewEventListener.
 */
abstract class VideoViewAdapter extends RecyclerView.Adapter<VideoViewAdapter.VideoHolder> {

    protected final Context mContext;
    protected int mLocalUid;
    protected VideoViewEventListener mListener;
    /**
     * Set when the adapter is attached. onBindViewHolder uses it to recompute item sizes.
     */
    private RecyclerView mRecyclerView;
    protected final ArrayList<UserStatusData> mUsers = new ArrayList<>();
    /**
     * Status values accumulate: setUsers only adds to this map and nothing here clears it.
     */
    private final HashMap<Integer, Integer> mStatus = new HashMap<>();
    /**
     * This map is replaced as a whole whenever setUsers receives a volume map.
     */
    private final HashMap<Integer, Integer> mVolume = new HashMap<>();
    private final HashMap<Integer, VideoInfoData> mVideoInfo = new HashMap<>();

    VideoViewAdapter(Context context, int localUid, VideoViewEventListener listener) {
        this.mContext = context;
        this.mLocalUid = localUid;
        this.mListener = listener;
    }

    /** Size of one item inside the given parent. */
    protected abstract ViewGroup.LayoutParams itemLayoutParams(ViewGroup parent);

    /**
     * Rebuilds the shown users from the uid map, leaving out exceptUid when it is not null, and
     * merges the given status and volume values (either may be null).
     */
    protected void setUsers(HashMap<Integer, SurfaceView> uids, Integer exceptUid, HashMap<Integer, Integer> status, HashMap<Integer, Integer> volume) {
        if (status != null) {
            mStatus.putAll(status);
        }
        if (volume != null) {
            mVolume.clear();
            mVolume.putAll(volume);
        }
        // The list is emptied before the null check, so a null uid map leaves no items.
        mUsers.clear();
        if (uids == null) {
            return;
        }
        for (Map.Entry<Integer, SurfaceView> entry : uids.entrySet()) {
            int uid = entry.getKey();
            if (exceptUid != null && uid == exceptUid) {
                continue;
            }
            UserStatusData user = new UserStatusData(uid, entry.getValue(), statusOf(uid), volumeOf(uid), mVideoInfo.get(uid));
            // Each local entry goes to the front. If uid 0 and the local uid are both present, the
            // one iterated last ends up first. Remote users follow in HashMap iteration order.
            if (isLocal(uid)) {
                mUsers.add(0, user);
            } else {
                mUsers.add(user);
            }
        }
    }

    protected void putVideoInfo(int uid, VideoInfoData info) {
        mVideoInfo.put(uid, info);
        // Entries that are already built are updated too, so the next bind shows the stats without
        // a rebuild.
        for (UserStatusData user : mUsers) {
            if (user.mUid == uid) {
                user.mVideoInfo = info;
            }
        }
    }

    protected void clearVideoInfo() {
        mVideoInfo.clear();
        for (UserStatusData user : mUsers) {
            user.mVideoInfo = null;
        }
    }

    public void setLocalUid(int uid) {
        mLocalUid = uid;
    }

    public void setEventListener(VideoViewEventListener listener) {
        mListener = listener;
    }

    public UserStatusData getItem(int position) {
        return mUsers.get(position);
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    @Override
    public long getItemId(int position) {
        // Masking gives the unsigned value, so a uid of -1 yields the id 4294967295 rather than a
        // negative id.
        return mUsers.get(position).mUid & 0xFFFFFFFFL;
    }

    private boolean isLocal(int uid) {
        // Uid 0 always counts as local, besides the uid set by setLocalUid.
        return uid == 0 || uid == mLocalUid;
    }

    private int statusOf(int uid) {
        Integer s = mStatus.get(uid);
        return s == null ? UserStatusData.DEFAULT_STATUS : s;
    }

    private int volumeOf(int uid) {
        Integer v = mVolume.get(uid);
        return v == null ? 0 : v;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setBackgroundColor(Color.BLACK);
        // The size is set when the holder is created and set again on each bind, because the item
        // count may have changed since.
        container.setLayoutParams(itemLayoutParams(parent));
        TextView overlay = new TextView(parent.getContext());
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        return new VideoHolder(container, overlay);
    }

    @Override
    public void onBindViewHolder(final VideoHolder holder, int position) {
        final UserStatusData user = mUsers.get(position);
        FrameLayout container = (FrameLayout) holder.itemView;
        if (mRecyclerView != null) {
            // the item size depends on how many users are shown, which may have changed
            container.setLayoutParams(itemLayoutParams(mRecyclerView));
        }
        // Holders are recycled, so the previous user's view and overlay are removed first.
        container.removeAllViews();
        SurfaceView view = user.mView;
        if (view != null) {
            ViewParent parent = view.getParent();
            // A SurfaceView can have only one parent. It is detached from its current container
            // (another item or a layout) before addView, which would otherwise throw.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            // A video-muted user keeps its place, but the video view is made invisible.
            view.setVisibility(user.mStatus != null && user.mStatus == UserStatusData.VIDEO_MUTED ? View.INVISIBLE : View.VISIBLE);
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        holder.overlay.setText(describe(user));
        // The overlay is added after the video so it draws on top, in the bottom-start corner.
        container.addView(holder.overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        // The user is recorded so that a double tap reports the user this holder currently shows.
        holder.user = user;
    }

    private String describe(UserStatusData user) {
        StringBuilder sb = new StringBuilder();
        if (user.mStatus != null && user.mStatus == UserStatusData.VIDEO_MUTED) {
            sb.append("视频已关闭 ");
        } else if (user.mStatus != null && user.mStatus == UserStatusData.AUDIO_MUTED) {
            sb.append("已静音 ");
        }
        if (user.mVolume > 0) {
            sb.append("音量").append(user.mVolume).append(' ');
        }
        if (user.mVideoInfo != null) {
            sb.append(user.mVideoInfo.toString());
        }
        // The parts are joined with trailing spaces, which trim removes. With no status, volume 0
        // and no stats, the overlay is empty. With stats only, it reads like "640x360 15fps
        // 400kbps 80ms".
        return sb.toString().trim();
    }

    protected int dp(int value) {
        // At density 2.0, dp(90) returns 180 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    class VideoHolder extends RecyclerView.ViewHolder {
        final TextView overlay;
        UserStatusData user;

        VideoHolder(final FrameLayout itemView, TextView overlay) {
            super(itemView);
            this.overlay = overlay;
            final GestureDetector detector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Returning true from onDown lets the detector see the rest of the gesture,
                    // which double-tap detection needs.
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (mListener != null && user != null) {
                        mListener.onItemDoubleClick(itemView, user);
                    }
                    return true;
                }
            });
            itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The detector's result is returned, so touches it handles are consumed by the
                    // item.
                    return detector.onTouchEvent(event);
                }
            });
        }
    }
}
