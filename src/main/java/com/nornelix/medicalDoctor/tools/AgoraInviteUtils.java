/*
 * Applies the same static-relay pattern to incoming invitations: the constructor stores an
 * AgoraAcceptInterface in a static field, and the static methods forward invite, offline and
 * peer-ended events to it.
 */
package com.nornelix.medicalDoctor.tools;

import com.nornelix.medicalDoctor.Interface.AgoraAcceptInterface;

public class AgoraInviteUtils {

    public static AgoraAcceptInterface chatInterface;

    public AgoraInviteUtils(AgoraAcceptInterface receiveCallInterface) {
        this.chatInterface = receiveCallInterface;
    }

    public static void onInviteReceived(int uid) {

        chatInterface.onAcceptReceived(uid);
    }

    public static void onUserOffline(int uid, int reason) {
        chatInterface.onAcceptUserOffline(uid, reason);
    }

    public static void onInviteEndByPeer(String channelName, String account, int uId, String field) {

        // Only this method checks for a missing receiver; in that case the peer-ended event is
        // silently dropped.
        if (chatInterface != null) {
            chatInterface.onAcceptInviteEndByPeer(channelName, account, uId, field);
        }

    }
}
