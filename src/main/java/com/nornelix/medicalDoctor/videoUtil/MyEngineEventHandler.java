/*
 * Fans the media engine's callbacks out to any number of registered AGEventHandler listeners. The
 * engine is given mRtcEventHandler, and each relayed callback walks the current key set of
 * mEventHandlerList. Listeners added or removed while events arrive therefore cause no
 * ConcurrentModificationException. Mute, volume, stream-statistics and audio-route events are
 * packed into onExtraCallback by extra(). Rejoin, leave, user-joined and error events are only
 * logged. The EngineConfig passed in is shared with WorkerThread, and onJoinChannelSuccess writes
 * the channel and uid into it.
 */
package com.nornelix.medicalDoctor.videoUtil;

import android.content.Context;
import android.util.Log;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Receives the media engine's events (mRtcEventHandler) and relays them to every registered
 * AGEventHandler; events without a method of their own go through onExtraCallback with the
 * AGEventHandler.EVENT_TYPE_* codes. A successful join also updates the engine config.
 */
public class MyEngineEventHandler {

    private static final String TAG = "MyEngineEventHandler";

    private final Context mContext;
    private final EngineConfig mConfig;
    /**
     * The map is used as a concurrent set: only the keys matter, so adding the same handler twice
     * keeps a single entry.
     */
    private final ConcurrentHashMap<AGEventHandler, Integer> mEventHandlerList = new ConcurrentHashMap<>();

    public MyEngineEventHandler(Context context, EngineConfig config) {
        this.mContext = context;
        this.mConfig = config;
    }

    public void addEventHandler(AGEventHandler handler) {
        // ConcurrentHashMap rejects null keys, so a null handler is ignored here instead of
        // throwing.
        if (handler != null) {
            mEventHandlerList.put(handler, 0);
        }
    }

    public void removeEventHandler(AGEventHandler handler) {
        if (handler != null) {
            mEventHandlerList.remove(handler);
        }
    }

    /**
     * Every handler receives the same data array, laid out as the matching EVENT_TYPE_* code in
     * AGEventHandler describes.
     */
    private void extra(int type, Object... data) {
        Iterator<AGEventHandler> it = mEventHandlerList.keySet().iterator();
        while (it.hasNext()) {
            it.next().onExtraCallback(type, data);
        }
    }

    final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // The uid is logged as unsigned, so an int uid of -1 prints as 4294967295.
            Log.d(TAG, "onJoinChannelSuccess " + channel + " " + (uid & 0xFFFFFFFFL));
            // The config is written before the handlers run, so they can already read the joined
            // channel and uid from it.
            mConfig.mChannel = channel;
            mConfig.mUid = uid;
            Iterator<AGEventHandler> it = mEventHandlerList.keySet().iterator();
            while (it.hasNext()) {
                it.next().onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
            Log.d(TAG, "onRejoinChannelSuccess " + channel + " " + (uid & 0xFFFFFFFFL));
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            Log.d(TAG, "onLeaveChannel");
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            Log.d(TAG, "onUserJoined " + (uid & 0xFFFFFFFFL));
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            Iterator<AGEventHandler> it = mEventHandlerList.keySet().iterator();
            while (it.hasNext()) {
                it.next().onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            Iterator<AGEventHandler> it = mEventHandlerList.keySet().iterator();
            while (it.hasNext()) {
                it.next().onUserOffline(uid, reason);
            }
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            extra(AGEventHandler.EVENT_TYPE_ON_USER_VIDEO_MUTED, uid, muted);
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            extra(AGEventHandler.EVENT_TYPE_ON_USER_AUDIO_MUTED, uid, muted);
        }

        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            // A null array is dropped, so handlers never receive null as the speaker data.
            if (speakers == null) {
                return;
            }
            // data[0] is the whole speaker array and data[1] the total volume.
            extra(AGEventHandler.EVENT_TYPE_ON_SPEAKER_STATS, (Object) speakers, totalVolume);
        }

        @Override
        public void onRemoteVideoStats(RemoteVideoStats stats) {
            extra(AGEventHandler.EVENT_TYPE_ON_USER_VIDEO_STATS, stats);
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            extra(AGEventHandler.EVENT_TYPE_ON_AUDIO_ROUTE_CHANGED, routing);
        }

        @Override
        public void onConnectionLost() {
            Iterator<AGEventHandler> it = mEventHandlerList.keySet().iterator();
            while (it.hasNext()) {
                it.next().onConnectionLost();
            }
        }

        @Override
        public void onError(int err) {
            Log.w(TAG, "onError " + err);
        }
    };
}
