/*
 * Covers the signalling session: login and logout, channel joins, membership and head-count
 * queries, the lifecycle of an invitation from both sides, and errors. Each invite callback
 * carries the channel ID, the peer's account and the uid. Received, accepted, failed,
 * ended-by-peer and refused invites also carry an extra string, and a successful login reports the
 * uid together with fd.
 */
package com.nornelix.medicalDoctor.Interface;

/**
 * Signalling events relayed by VideoUtils to the call screen that registered last.
 */
public interface VideoCallInterface {

    void onLoginSuccess(int uid, int fd);

    void onLoginFailed(int ecode);

    void onLogout(int ecode);

    void onChannelJoined(String channelID);

    void onChannelQueryUserIsIn(String channelID, String account, int uid);

    void onChannelQueryUserNumResult(String channelID, int ecode, int num);

    void onChannelUserLeaved(String account, int uid);

    void onInviteReceived(String channelID, String account, int uid, String extra);

    void onInviteReceivedByPeer(String channelID, String account, int uid);

    void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra);

    void onInviteFailed(String channelID, String account, int uid, int ecode, String extra);

    void onInviteEndByPeer(String channelID, String account, int uid, String extra);

    void onInviteRefusedByPeer(String channelID, String account, int uid, String extra);

    void onInviteEndByMyself(String channelID, String account, int uid);

    void onError(String channelID, int ecode, String msg);
}
