package com.nornelix.medicalDoctor.videoUtil;

import android.view.SurfaceView;

/**
 * One user shown in a video list: uid, render view, status (0 normal, 1 video muted, 2 audio
 * muted), speaking volume and optional stream statistics.
 */
public class UserStatusData {
    public static final int DEFAULT_STATUS = 0;
    public static final int VIDEO_MUTED = 1;
    public static final int AUDIO_MUTED = 2;

    public int mUid;
    public SurfaceView mView;
    /**
     * May be null; readers treat null like DEFAULT_STATUS.
     */
    public Integer mStatus;
    public int mVolume;
    public VideoInfoData mVideoInfo;

    public UserStatusData(int uid, SurfaceView view, Integer status, int volume) {
        this(uid, view, status, volume, null);
    }

    public UserStatusData(int uid, SurfaceView view, Integer status, int volume, VideoInfoData videoInfo) {
        this.mUid = uid;
        this.mView = view;
        this.mStatus = status;
        this.mVolume = volume;
        this.mVideoInfo = videoInfo;
    }

    @Override
    public String toString() {
        // The uid is printed as unsigned, matching the log format of the engine events.
        return "UserStatusData{uid=" + (mUid & 0xFFFFFFFFL) + ", status=" + mStatus + ", volume=" + mVolume + "}";
    }
}
