/*
 * Media-side callbacks, most keyed by the uid of the user concerned. They cover joining and
 * leaving the channel, remote users joining, going offline, muting or changing video state, the
 * first decoded frame size, per-user network quality, remote video stats, and a lost connection.
 */
package com.nornelix.medicalDoctor.Interface;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Media-engine events relayed by VideoUtils to the listener registered last.
 */
public interface VideoHandlerInterface {

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onUserMuteVideo(int uid, boolean muted);

    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    void onUserJoined(int uid, int elapsed);

    void onNetworkQuality(int uid, int txQuality, int rxQuality);

    void onConnectionLost();

    void onUserOffline(int uid, int reason);

    void onRemoteVideoStateChanged(int uid, int state);
}
