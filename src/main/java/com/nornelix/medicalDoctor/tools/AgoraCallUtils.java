/*
 * Static relay that passes call-state events (accept, reject, failure, first remote video frame
 * decoded, user offline, channel left) unchanged to one AgoraCallInterface. Constructing an
 * instance stores its interface in the shared static field, so the most recently constructed
 * instance decides who receives every event. The static methods depend on that field having been
 * set first.
 */
package com.nornelix.medicalDoctor.tools;

import com.nornelix.medicalDoctor.Interface.AgoraCallInterface;

import io.agora.rtc.IRtcEngineEventHandler;

public class AgoraCallUtils {

    /**
     * Static and shared by all instances, so each new construction replaces the previous receiver.
     */
    public static AgoraCallInterface chatInterface;

    public AgoraCallUtils(AgoraCallInterface chart) {
        this.chatInterface = chart;
    }

    /**
     * 医生收到呼叫接通的回调
     */
    public static void onAcceptReceived(String channelName, String account, int uid, String callTime){
        chatInterface.onCallUserAccept(channelName,account,uid,callTime);
    }

    /**
     * 医生收到呼叫拒绝的回调
     */
    public static void onRejectReceived(String channelName, String account, int uid, String reason){
        chatInterface.onCallUserReject(channelName,account,uid,reason);
    }

    /**
     * 呼叫失败的回调
     */
    public static void onCallFailed(String channelName, String account, int uid, String reason){
        chatInterface.onCallCallfailed(channelName,account,uid,reason);
    }

    /**
     * 远程视频首次解码的回调
     */
    public static void onCalluserFirstRemoteVideoDecoded(int uid, int elapsed){
        chatInterface.onCallUserFirstRemoteVideoDecoded(uid,elapsed);
    }

    /**
     * 用户离线的回调
     */
    public static void onUserOffline(int uid, int reason){
        chatInterface.onCallUserOffline(uid,reason);
    }

    /**
     * Passes on the RtcStats object from the Agora engine's leave-channel event as received.
     */
    public static void onLeavChannel(IRtcEngineEventHandler.RtcStats stats){
        chatInterface.onCallLeavChannel(stats);
    }

}
