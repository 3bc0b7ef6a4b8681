/*
 * Callbacks fall into two groups. Call signalling covers accept, reject and failure, each with the
 * channel name, account, uid and a call time or reason. Media events cover the first decoded
 * remote video, a user going offline, and leaving the channel with its stats.
 */
package com.nornelix.medicalDoctor.Interface;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Listener of the caller side of a call, fed through AgoraCallUtils.
 */
public interface AgoraCallInterface {

    void onCallUserAccept(String channelName, String account, int uid, String callTime);

    void onCallUserReject(String channelName, String account, int uid, String reason);

    void onCallCallfailed(String channelName, String account, int uid, String reason);

    void onCallUserFirstRemoteVideoDecoded(int uid, int elapsed);

    void onCallUserOffline(int uid, int reason);

    void onCallLeavChannel(IRtcEngineEventHandler.RtcStats stats);
}
