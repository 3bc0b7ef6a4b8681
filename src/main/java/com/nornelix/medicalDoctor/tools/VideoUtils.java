/*
 * Keeps call-related state in one shared object and relays two streams of events to whichever
 * listener is registered for each. Callers get the shared object from getInstance, read and write
 * the plain fields through its accessors, and register a VideoCallInterface and a
 * VideoHandlerInterface. Each on* method passes its arguments unchanged to one of those two
 * listeners and does nothing when that listener is null. Events raised before registration, or
 * after a listener is cleared, are therefore dropped rather than queued. Registering again
 * replaces the earlier listener, so only the latest one of each kind receives events.
 */
package com.nornelix.medicalDoctor.tools;

import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.medicalDoctor.Interface.VideoCallInterface;
import com.nornelix.medicalDoctor.Interface.VideoHandlerInterface;
import com.nornelix.model.TopSelectUserList;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.List;

public class VideoUtils {
    /**
     * Shared instance, created on the first getInstance call; because it is public, code that
     * assigns it directly changes what getInstance returns from then on.
     */
    public static VideoUtils videoUtils;
    /**
     * The explicit false matches the Java default, as do the other booleans left unset; numeric
     * fields start at 0 and object fields at null.
     */
    private boolean isVideo=false;
    private String thirdUserId;
    private String thirdUid;
    private List<TopSelectUserList> selectUserList;
    private VideoCallInterface videoCallInterface;//声网回调
    /**
     * Receiver for the engine events forwarded from onJoinChannelSuccess onward; it is independent
     * of videoCallInterface, so either may be null while the other is set.
     */
    private VideoHandlerInterface videoHandlerInterface;

    /**
     * Creates the instance only while the field is null and returns that same object on every
     * later call, so state set by one caller is seen by all others.
     */
    public static VideoUtils getInstance(){
        if (videoUtils == null) {
            videoUtils = new VideoUtils();
        }
       return videoUtils;
    }

    private String dataList;
    private String expert;

    private String ChannelId;
    private boolean isCall;
    private boolean isinver=false;
    private boolean cancall=false;
    private boolean isSuspend=false;
    private String consulId;
    private boolean userhasaccept;
    private int forType;
    /**
     * base and time are only stored and returned here; nothing in this class reads them.
     */
    private long base;
    private long time;

    public List<TopSelectUserList> getSelectUserList() {
        return selectUserList;
    }

    public void setSelectUserList(List<TopSelectUserList> selectUserList) {
        this.selectUserList = selectUserList;
    }

    public String getDataList() {
        return dataList;
    }

    public void setDataList(String dataList) {
        this.dataList = dataList;
    }

    public String getExpert() {
        return expert;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }

    public boolean isSuspend() {
        return isSuspend;
    }

    public void setIsSuspend(boolean isSuspend) {
        this.isSuspend = isSuspend;
    }

    public String getConsulId() {
        return consulId;
    }

    public void setConsulId(String consulId) {
        this.consulId = consulId;
    }

    public int getForType() {
        return forType;
    }

    public void setForType(int forType) {
        this.forType = forType;
    }
    public String getThirdUserId() {
        return thirdUserId;
    }

    public void setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
    }

    public boolean isCancall() {
        return cancall;
    }

    public void setCancall(boolean cancall) {
        this.cancall = cancall;
    }

    public long getBase() {
        return base;
    }

    public void setBase(long base) {
        this.base = base;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isUserhasaccept() {
        return userhasaccept;
    }

    public void setUserhasaccept(boolean userhasaccept) {
        this.userhasaccept = userhasaccept;
    }

    public String getChannelId() {
        return ChannelId;
    }

    /**
     * The field is spelled ChannelId, so the lower-case parameter does not shadow it and the
     * assignment needs no this prefix.
     */
    public void setChannelId(String channelId) {
        ChannelId = channelId;
    }

    public boolean isIsinver() {
        return isinver;
    }

    public void setIsinver(boolean isinver) {
        this.isinver = isinver;
    }

    public boolean isCall() {
        return isCall;
    }

    public void setCall(boolean call) {
        isCall = call;
    }

    public String getThirdUid() {
        return thirdUid;
    }

    public void setThirdUid(String thirdUid) {
        this.thirdUid = thirdUid;
    }

    public boolean isIsVideo() {
        return isVideo;
    }

    public void setIsVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    /**
     * Replaces any earlier listener; passing null turns every signalling forwarder below into a
     * no-op until another listener is registered.
     */
    public void registerVideoCall(VideoCallInterface videoCallInterface){
        this.videoCallInterface=videoCallInterface;
    }

    /**
     * Replaces any earlier engine-event listener; passing null turns the engine forwarders from
     * onJoinChannelSuccess onward into no-ops.
     */
    public void registerVideoHandler(VideoHandlerInterface videoHandlerInterface){
        this.videoHandlerInterface=videoHandlerInterface;
    }

    /**
     * Each signalling forwarder checks videoCallInterface for null first, so with no listener
     * registered the call does nothing instead of throwing a NullPointerException.
     */
    public void onLoginSuccess(int uid,int fd){
        if (videoCallInterface!=null) {
            videoCallInterface.onLoginSuccess(uid, fd);
        }
    }

    public void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra){
        if (videoCallInterface!=null) {
            videoCallInterface.onInviteAcceptedByPeer(channelID, account, uid, extra);
        }
    }

    public void onLogout(int i){
        if (videoCallInterface!=null) {
            videoCallInterface.onLogout(i);
        }
    }

    public void onLoginFailed(int i){
        if (videoCallInterface!=null) {
            videoCallInterface.onLoginFailed(i);
        }
    }

    public void onInviteRefusedByPeer(String channelID, String account, int uid, String extra){
        if (videoCallInterface!=null) {
            videoCallInterface.onInviteRefusedByPeer(channelID, account, uid, extra);
        }
    }

    public void onChannelJoined(String channelID){
        if (videoCallInterface!=null) {
            videoCallInterface.onChannelJoined(channelID);
        }
    }

    public void onInviteEndByPeer(String channelID, String account, int uid, String extra){
        // Logs before the null check, so this event is recorded even when no listener is
        // registered to receive it.
        LogUtils.d("video","onInviteEndByPeerssssssss");
        if (videoCallInterface!=null) {
            videoCallInterface.onInviteEndByPeer(channelID, account, uid, extra);
        }
    }

    /**
     * Unlike the other invite callbacks, this one carries the extra int fd, which is passed on in
     * the same position.
     */
    public void onInviteFailed(String channelID, String account, int uid,int fd, String extra){
        if (videoCallInterface!=null) {
            videoCallInterface.onInviteFailed(channelID, account, uid,fd, extra);
        }
    }

    public void onChannelUserLeaved(String account, int uid){
        if (videoCallInterface!=null) {
            videoCallInterface.onChannelUserLeaved(account, uid);
        }
    }

    public void onInviteEndByMyself(String channelID, String account, int uid){
        if (videoCallInterface!=null) {
            videoCallInterface.onInviteEndByMyself(channelID, account, uid);
        }
    }

    public void onError(String channelId, int err, String msg){
        if (videoCallInterface!=null) {
            videoCallInterface.onError(channelId, err, msg);
        }
    }

    public void onInviteReceived(String channelID, String account, int uid, String extra){
        if (videoCallInterface!=null) {
            videoCallInterface.onInviteReceived(channelID, account, uid, extra);
        }
    }

    public void onInviteReceivedByPeer(String channelID, String account, int uid){
        if (videoCallInterface!=null) {
            videoCallInterface.onInviteReceivedByPeer(channelID, account, uid);
        }
    }

    public void onChannelQueryUserNumResult(String channelID, int fd, int uid){
        if (videoCallInterface!=null) {
            videoCallInterface.onChannelQueryUserNumResult(channelID, fd, uid);
        }
    }

    public void onChannelQueryUserIsIn(String channelID, final String account, int uid){
        if (videoCallInterface!=null) {
            videoCallInterface.onChannelQueryUserIsIn(channelID, account, uid);
        }
    }
    /**
     * From here on events go to videoHandlerInterface instead; stats objects are handed over by
     * reference as received.
     */
    public void onJoinChannelSuccess(String channel, int uid, int elapsed){
        if (videoHandlerInterface!=null) {
            videoHandlerInterface.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats){
        if (videoHandlerInterface!=null) {
            videoHandlerInterface.onRemoteVideoStats( stats);
        }
    }

    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed){
        if (videoHandlerInterface!=null) {
            videoHandlerInterface.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    public void onUserMuteVideo(final int uid, boolean muted){
        if (videoHandlerInterface!=null) {
            videoHandlerInterface.onUserMuteVideo(uid, muted);
        }
    }

    public  void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats){
        if (videoHandlerInterface!=null) {
            videoHandlerInterface.onLeaveChannel(stats);
        }
    }

    public void onUserJoined(final int uid, int elapsed){
        if (videoHandlerInterface!=null) {
            videoHandlerInterface.onUserJoined(uid, elapsed);
        }
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality){
        if (videoHandlerInterface!=null) {
            videoHandlerInterface.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    public void onConnectionLost(){
        if (videoHandlerInterface!=null) {
            videoHandlerInterface.onConnectionLost();
        }
    }

    public void onUserOffline(int uid, int reason){
        if (videoHandlerInterface!=null) {
            videoHandlerInterface.onUserOffline(uid, reason);
        }
    }

    /**
     * uid and state pass through as raw ints; this class does not interpret the state value.
     */
    public void onRemoteVideoStateChanged(int uid, int state){
        if (videoHandlerInterface!=null) {
            videoHandlerInterface.onRemoteVideoStateChanged(uid, state);
        }
    }
}
