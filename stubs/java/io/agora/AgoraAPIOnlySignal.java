/* Stand-in for the Agora signalling SDK class of this name (not served by any registry): a plain
 * in-memory signalling client that lets the app's call flow run. Nothing goes over a network.
 * - It keeps the callback set with callbackSet(); every callback runs at once on the calling thread.
 * - login2 succeeds locally (onLoginSuccess); logout calls onLogout.
 * - channelInviteUser2 records the invite; channelInviteEnd removes it and calls onInviteEndByMyself.
 * - channelInviteAccept/Refuse record the answer to an incoming invite.
 * - A test plays the other side with the public peer*() / incomingInvite() methods, which fire
 *   onInviteReceivedByPeer, onInviteAcceptedByPeer, onInviteRefusedByPeer, onInviteEndByPeer,
 *   onInviteReceived, onChannelUserJoined and onChannelUserLeaved on the registered callbacks. */
package io.agora;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AgoraAPIOnlySignal {

    public static final int STATUS_NOT_LOGIN = 0;
    public static final int STATUS_LOGINING = 1;
    public static final int STATUS_LOGINED = 2;

    /** Signalling callbacks; every method is empty by default. */
    public static class CallBack {
        public void onLoginSuccess(int uid, int fd) {
        }

        public void onLoginFailed(int ecode) {
        }

        public void onLogout(int ecode) {
        }

        public void onChannelJoined(String channelID) {
        }

        public void onChannelJoinFailed(String channelID, int ecode) {
        }

        public void onChannelLeaved(String channelID, int ecode) {
        }

        public void onChannelUserJoined(String account, int uid) {
        }

        public void onChannelUserLeaved(String account, int uid) {
        }

        public void onChannelQueryUserNumResult(String channelID, int ecode, int num) {
        }

        public void onChannelQueryUserIsIn(String channelID, String account, int isIn) {
        }

        public void onInviteReceived(String channelID, String account, int uid, String extra) {
        }

        public void onInviteReceivedByPeer(String channelID, String account, int uid) {
        }

        public void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra) {
        }

        public void onInviteRefusedByPeer(String channelID, String account, int uid, String extra) {
        }

        public void onInviteFailed(String channelID, String account, int uid, int ecode, String extra) {
        }

        public void onInviteEndByPeer(String channelID, String account, int uid, String extra) {
        }

        public void onInviteEndByMyself(String channelID, String account, int uid) {
        }

        public void onError(String name, int ecode, String desc) {
        }
    }

    /** One invite sent, accepted or refused through this client. */
    public static class Invite {
        public final String channelID;
        public final String account;
        public final int uid;
        public final String extra;

        public Invite(String channelID, String account, int uid, String extra) {
            this.channelID = channelID;
            this.account = account;
            this.uid = uid;
            this.extra = extra;
        }
    }

    private static AgoraAPIOnlySignal sInstance;

    private final String appId;
    private CallBack callBack;
    private int status = STATUS_NOT_LOGIN;
    private String account;
    private int uid;
    private String token;
    private String currentChannel;
    private final List<Invite> sentInvites = new ArrayList<>();
    private final List<Invite> endedInvites = new ArrayList<>();
    private final List<Invite> acceptedInvites = new ArrayList<>();
    private final List<Invite> refusedInvites = new ArrayList<>();

    private AgoraAPIOnlySignal(String appId) {
        this.appId = appId;
    }

    /**
     * The context is not used, and only the first call's appId is kept: later calls return the
     * same client whatever appId they pass.
     */
    public static synchronized AgoraAPIOnlySignal getInstance(Context context, String appId) {
        if (sInstance == null) {
            sInstance = new AgoraAPIOnlySignal(appId);
        }
        return sInstance;
    }

    public void callbackSet(CallBack callBack) {
        this.callBack = callBack;
    }

    public CallBack callbackGet() {
        return callBack;
    }

    /** Logs in at once; uid 0 gets a random positive uid. */
    public void login2(String appId, String account, String token, int uid, String deviceID, int retryTimeInSeconds, int retryCount) {
        if (account == null || account.length() == 0) {
            status = STATUS_NOT_LOGIN;
            if (callBack != null) {
                callBack.onLoginFailed(101);
            }
            return;
        }
        this.account = account;
        this.token = token;
        // A uid of 0 is replaced locally by a random value from 1 to 2147483646, since
        // nextInt(2147483646) yields 0 to 2147483645.
        this.uid = uid != 0 ? uid : new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        status = STATUS_LOGINED;
        if (callBack != null) {
            callBack.onLoginSuccess(this.uid, 0);
        }
    }

    public void logout() {
        if (status == STATUS_NOT_LOGIN) {
            return;
        }
        status = STATUS_NOT_LOGIN;
        currentChannel = null;
        if (callBack != null) {
            callBack.onLogout(0);
        }
    }

    public int getStatus() {
        return status;
    }

    /**
     * Joins without checking the login status and never reports onChannelJoinFailed.
     */
    public void channelJoin(String channelID) {
        currentChannel = channelID;
        if (callBack != null) {
            callBack.onChannelJoined(channelID);
        }
    }

    public void channelLeave(String channelID) {
        if (channelID != null && channelID.equals(currentChannel)) {
            currentChannel = null;
        }
        if (callBack != null) {
            callBack.onChannelLeaved(channelID, 0);
        }
    }

    /**
     * Only records the invite with uid 0; no callback fires until a test calls peerReceivedInvite,
     * peerAcceptInvite, peerRefuseInvite or peerFailInvite.
     */
    public void channelInviteUser2(String channelID, String peer, String extra) {
        sentInvites.add(new Invite(channelID, peer, 0, extra));
    }

    /**
     * An end is recorded and onInviteEndByMyself fires even when no matching invite was sent.
     */
    public void channelInviteEnd(String channelID, String peer, int peerUid) {
        Invite invite = findSent(channelID, peer);
        if (invite != null) {
            sentInvites.remove(invite);
        }
        endedInvites.add(new Invite(channelID, peer, peerUid, null));
        if (callBack != null) {
            callBack.onInviteEndByMyself(channelID, peer, peerUid);
        }
    }

    public void channelInviteAccept(String channelID, String account, int uid, String extra) {
        acceptedInvites.add(new Invite(channelID, account, uid, extra));
    }

    public void channelInviteRefuse(String channelID, String account, int uid, String extra) {
        refusedInvites.add(new Invite(channelID, account, uid, extra));
    }

    // ---- state, for the app and for tests ----

    public String getAccount() {
        return account;
    }

    public int getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getCurrentChannel() {
        return currentChannel;
    }

    /** Invites sent and not yet answered or ended. */
    public List<Invite> getSentInvites() {
        return new ArrayList<>(sentInvites);
    }

    public List<Invite> getEndedInvites() {
        return new ArrayList<>(endedInvites);
    }

    public List<Invite> getAcceptedInvites() {
        return new ArrayList<>(acceptedInvites);
    }

    public List<Invite> getRefusedInvites() {
        return new ArrayList<>(refusedInvites);
    }

    // ---- the other side, played by a test ----

    public void peerReceivedInvite(String channelID, String peer, int peerUid) {
        if (callBack != null) {
            callBack.onInviteReceivedByPeer(channelID, peer, peerUid);
        }
    }

    public void peerAcceptInvite(String channelID, String peer, int peerUid, String extra) {
        Invite invite = findSent(channelID, peer);
        if (invite != null) {
            sentInvites.remove(invite);
        }
        if (callBack != null) {
            callBack.onInviteAcceptedByPeer(channelID, peer, peerUid, extra);
        }
    }

    public void peerRefuseInvite(String channelID, String peer, int peerUid, String extra) {
        Invite invite = findSent(channelID, peer);
        if (invite != null) {
            sentInvites.remove(invite);
        }
        if (callBack != null) {
            callBack.onInviteRefusedByPeer(channelID, peer, peerUid, extra);
        }
    }

    public void peerFailInvite(String channelID, String peer, int peerUid, int ecode, String extra) {
        Invite invite = findSent(channelID, peer);
        if (invite != null) {
            sentInvites.remove(invite);
        }
        if (callBack != null) {
            callBack.onInviteFailed(channelID, peer, peerUid, ecode, extra);
        }
    }

    /** The peer cancels an invite it sent to this client, or ends one it accepted. */
    public void peerEndInvite(String channelID, String peer, int peerUid, String extra) {
        if (callBack != null) {
            callBack.onInviteEndByPeer(channelID, peer, peerUid, extra);
        }
    }

    /** A peer invites this client into a channel. */
    public void incomingInvite(String channelID, String peer, int peerUid, String extra) {
        if (callBack != null) {
            callBack.onInviteReceived(channelID, peer, peerUid, extra);
        }
    }

    public void peerJoinedChannel(String peer, int peerUid) {
        if (callBack != null) {
            callBack.onChannelUserJoined(peer, peerUid);
        }
    }

    public void peerLeftChannel(String peer, int peerUid) {
        if (callBack != null) {
            callBack.onChannelUserLeaved(peer, peerUid);
        }
    }

    /**
     * Matches on channel and account only, ignoring uid, and returns the first match, so of two
     * identical invites one stays listed after an answer.
     */
    private Invite findSent(String channelID, String peer) {
        for (Invite invite : sentInvites) {
            if (eq(invite.channelID, channelID) && eq(invite.account, peer)) {
                return invite;
            }
        }
        return null;
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
