package com.nornelix.medicalDoctor.Interface;

/**
 * Listener of the callee side of a call, fed through AgoraInviteUtils: an invite arrived, the caller
 * ended it before it was answered, or a user of the call went offline.
 */
public interface AgoraAcceptInterface {

    void onAcceptReceived(int uid);

    /**
     * Takes the same arguments as the engine's onUserOffline callback in IRtcEngineEventHandler.
     */
    void onAcceptUserOffline(int uid, int reason);

    void onAcceptInviteEndByPeer(String channelName, String account, int uid, String extra);
}
