/* Stand-in for the Agora RTC SDK class of this name (not served by any registry): a plain in-memory
 * engine that lets the app's call flow run. No media is captured, sent or received.
 * - One engine per process: create() returns the same engine and adds the handler; destroy() drops it.
 * - joinChannel/leaveChannel call onJoinChannelSuccess/onLeaveChannel on every handler, on the calling
 *   thread. Joining while already in a channel returns Constants.ERR_JOIN_CHANNEL_REJECTED.
 * - Canvas/preview/profile calls only keep state. CreateRendererView returns a plain SurfaceView.
 * - A test plays the remote side with the public remote*() / connectionLost() methods. */
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtcEngine {

    private static RtcEngine sInstance;

    private final Context context;
    private final String appId;
    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();

    private String channel;
    private String channelToken;
    private int localUid;
    private long joinTime;
    private boolean videoEnabled;
    private boolean previewing;
    private int videoProfile;
    private int channelProfile;
    private boolean frontCamera = true;
    private boolean localAudioMuted;
    private boolean remoteAudioMuted;
    private String encryptionSecret;
    private String encryptionMode;
    private VideoEncoderConfiguration encoderConfiguration;
    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = java.util.Collections.synchronizedMap(new HashMap<Integer, VideoCanvas>());
    private final List<Integer> remoteUsers = new CopyOnWriteArrayList<>();

    private RtcEngine(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    /**
     * The context and appId of the first call are kept for the life of the engine; each later call
     * only adds its handler, once per handler object.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (sInstance == null) {
            sInstance = new RtcEngine(context == null ? null : context.getApplicationContext(), appId);
        }
        sInstance.addHandler(handler);
        return sInstance;
    }

    /**
     * Drops the engine without leaving the channel, so no onLeaveChannel is sent.
     */
    public static synchronized void destroy() {
        if (sInstance != null) {
            sInstance.handlers.clear();
            sInstance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public void addHandler(IRtcEngineEventHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(IRtcEngineEventHandler handler) {
        handlers.remove(handler);
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int disableVideo() {
        videoEnabled = false;
        return 0;
    }

    /**
     * swapWidthAndHeight is ignored here; in the SDK true swaps the profile's width and height.
     */
    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        videoProfile = profile;
        return 0;
    }

    public int setVideoQualityParameters(boolean preferFrameRateOverImageQuality) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        encoderConfiguration = config;
        return 0;
    }

    public int setEncryptionSecret(String secret) {
        encryptionSecret = secret;
        return 0;
    }

    public int setEncryptionMode(String mode) {
        encryptionMode = mode;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas != null) {
            remoteCanvases.put(canvas.uid, canvas);
        }
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        remoteAudioMuted = muted;
        return 0;
    }

    /** Joins at once; uid 0 gets a random positive uid. Safe to call from any thread. */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channelName == null || channelName.length() == 0) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        int joinedUid;
        // Checking and setting the channel under one lock lets only one of two concurrent joins
        // succeed; handlers run after the lock is released.
        synchronized (this) {
            if (channel != null) {
                return Constants.ERR_JOIN_CHANNEL_REJECTED;
            }
            channel = channelName;
            channelToken = token;
            // A uid of 0 becomes a random value from 1 to 2147483646, chosen locally rather than
            // by a server; the token is kept without being checked.
            localUid = uid != 0 ? uid : new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
            joinedUid = localUid;
            joinTime = System.currentTimeMillis();
        }
        for (IRtcEngineEventHandler h : handlers) {
            h.onJoinChannelSuccess(channelName, joinedUid, 0);
        }
        return 0;
    }

    public int leaveChannel() {
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        synchronized (this) {
            if (channel == null) {
                return 0;
            }
            // Duration is whole seconds, truncated: joined 2900 ms ago gives 2; users counts the
            // remote users plus this one, so two remote users give 3.
            stats.totalDuration = (int) ((System.currentTimeMillis() - joinTime) / 1000);
            stats.users = remoteUsers.size() + 1;
            channel = null;
            remoteUsers.clear();
            remoteCanvases.clear();
        }
        for (IRtcEngineEventHandler h : handlers) {
            h.onLeaveChannel(stats);
        }
        return 0;
    }

    // ---- state, for the app and for tests ----

    public synchronized String getCurrentChannel() {
        return channel;
    }

    /** The key the current channel was joined with. */
    public synchronized String getChannelToken() {
        return channelToken;
    }

    public int getLocalUid() {
        return localUid;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public boolean isRemoteAudioMuted() {
        return remoteAudioMuted;
    }

    public VideoCanvas getLocalCanvas() {
        return localCanvas;
    }

    public VideoCanvas getRemoteCanvas(int uid) {
        return remoteCanvases.get(uid);
    }

    public List<Integer> getRemoteUsers() {
        return new ArrayList<>(remoteUsers);
    }

    public VideoEncoderConfiguration getVideoEncoderConfiguration() {
        return encoderConfiguration;
    }

    // ---- the remote side, played by a test ----

    /** A remote user joins the channel (onUserJoined). */
    public void remoteUserJoined(int uid) {
        // Does not check that this engine is in a channel.
        if (!remoteUsers.contains(uid)) {
            remoteUsers.add(uid);
        }
        for (IRtcEngineEventHandler h : handlers) {
            h.onUserJoined(uid, 0);
        }
    }

    /** The first video frame of a remote user arrives (onFirstRemoteVideoDecoded). */
    public void remoteFirstVideoFrame(int uid, int width, int height) {
        if (!remoteUsers.contains(uid)) {
            remoteUsers.add(uid);
        }
        for (IRtcEngineEventHandler h : handlers) {
            h.onFirstRemoteVideoDecoded(uid, width, height, 0);
        }
    }

    /** A remote user leaves or drops (onUserOffline). */
    public void remoteUserOffline(int uid, int reason) {
        remoteUsers.remove(Integer.valueOf(uid));
        remoteCanvases.remove(uid);
        for (IRtcEngineEventHandler h : handlers) {
            h.onUserOffline(uid, reason);
        }
    }

    public void remoteUserMuteVideo(int uid, boolean muted) {
        for (IRtcEngineEventHandler h : handlers) {
            h.onUserMuteVideo(uid, muted);
        }
    }

    public void remoteUserMuteAudio(int uid, boolean muted) {
        for (IRtcEngineEventHandler h : handlers) {
            h.onUserMuteAudio(uid, muted);
        }
    }

    public void remoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
        for (IRtcEngineEventHandler h : handlers) {
            h.onRemoteVideoStats(stats);
        }
    }

    public void audioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        for (IRtcEngineEventHandler h : handlers) {
            h.onAudioVolumeIndication(speakers, totalVolume);
        }
    }

    /** The network connection to the channel is lost (onConnectionLost). */
    public void connectionLost() {
        for (IRtcEngineEventHandler h : handlers) {
            h.onConnectionLost();
        }
    }
}
