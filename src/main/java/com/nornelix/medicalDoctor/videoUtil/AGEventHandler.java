package com.nornelix.medicalDoctor.videoUtil;

/**
 * Receiver of media-engine events relayed by MyEngineEventHandler. Events without a method of their
 * own arrive through onExtraCallback with one of the EVENT_TYPE_* codes.
 */
public interface AGEventHandler {

    /** data: uid (Integer), muted (Boolean) */
    int EVENT_TYPE_ON_USER_VIDEO_MUTED = 6;
    /** data: uid (Integer), muted (Boolean) */
    int EVENT_TYPE_ON_USER_AUDIO_MUTED = 7;
    /** data: speakers (IRtcEngineEventHandler.AudioVolumeInfo[]), total volume (Integer) */
    int EVENT_TYPE_ON_SPEAKER_STATS = 8;
    /** data: stats (IRtcEngineEventHandler.RemoteVideoStats) */
    int EVENT_TYPE_ON_USER_VIDEO_STATS = 10;
    /** data: audio route (Integer) */
    int EVENT_TYPE_ON_AUDIO_ROUTE_CHANGED = 13;

    /**
     * width and height are the decoded size of the first frame from uid.
     */
    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    /**
     * type is one of the EVENT_TYPE_* codes; data holds that code's values in the order listed on
     * the constant, so data[0] is the uid for the mute events.
     */
    void onExtraCallback(int type, Object... data);

    void onConnectionLost();
}
