/*
 * Drives the doctor app's video calling under Robolectric: outgoing calls from the follow-up list,
 * the in-call screen, incoming invites, refusals, timeouts and the floating window. Each test logs
 * in and then takes over the VideoCallService the app asked the system to start. That gives the
 * test the service's signalling object and RTC engine, which it both inspects and uses to play the
 * remote side. The helpers run in a fixed order (logInToCommunity, startedService, followUpList,
 * call), and each waits for a visible condition before the next step. The service controller and
 * signal are per-test fields; tearDown settles pending work, destroys the service and clears the
 * shared VideoUtils in-call flag.
 */
package com.nornelix.medicalDoctor.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.AdviceFollowUpActivity;
import com.nornelix.medicalDoctor.activity.AgoraCallActivity;
import com.nornelix.medicalDoctor.activity.ConsultationManageActivity;
import com.nornelix.medicalDoctor.activity.NewMoreBodyVideo;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.service.VideoCallService;
import com.nornelix.medicalDoctor.tools.AVChatSoundPlayer;
import com.nornelix.medicalDoctor.tools.AgoraAcceptDialog;
import com.nornelix.medicalDoctor.tools.VideoUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import io.agora.AgoraAPIOnlySignal;
import io.agora.rtc.RtcEngine;

/** Outgoing call from the follow-up list, the in-call screen, incoming calls. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    /**
     * Set by startedService; it stays null in a test that never takes up the service, which is why
     * tearDown checks it before destroying.
     */
    private ServiceController<VideoCallService> service;
    /**
     * The signalling client taken from the service; tests read sent, accepted and refused invites
     * from it and also use it to act as the peer (accept, refuse, incoming invite).
     */
    private AgoraAPIOnlySignal signal;

    @After
    public void tearDown() {
        AppRun.settle(); // answers still under way land in this test, not on the next one's screens
        if (service != null) {
            service.destroy();
        }
        // VideoUtils is a singleton whose in-call flag outlives the test, so resetting it stops
        // one test's call state from carrying into the next.
        VideoUtils.getInstance().setIsVideo(false);
    }

    /** Builds the VideoCallService that the app started, as the system would, and lets binds reach it. */
    private VideoCallService startedService() {
        final Application app = RuntimeEnvironment.getApplication();
        // The app starts the service asynchronously after login, so the start request is polled
        // with peek, which leaves it queued, and only then taken.
        AppRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(app).peekNextStartedService() != null;
            }
        });
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull("the app starts VideoCallService", intent);
        assertEquals(VideoCallService.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not run started services by itself; building the service with the app's
        // own intent and running create then startCommand with start id 1 does what the system
        // would.
        service = Robolectric.buildService(VideoCallService.class, intent).create().startCommand(0, 1);
        // Registering this service's binder for its component makes later bindService calls from
        // activities connect to this same instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VideoCallService.class),
                service.get().onBind(intent));
        signal = service.get().getAgoraApiOnlySignal();
        return service.get();
    }

    /** Logs in and picks the first community in MainActivity's chooser, as a doctor does on the first start. */
    public static Activity logInToCommunity() {
        Activity main = AppRun.logIn();
        // After login the community chooser is taken to be the latest dialog shown.
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView tiles = AppRun.find(chooser.getWindow().getDecorView(), RecyclerView.class);
        // Dialog contents are not laid out in the test, so the list is measured and laid out by
        // hand at 600 by 600; without this it would have no child at index 0 to click.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 600, 600);
        tiles.getChildAt(0).performClick();
        // Choosing a community is complete once a server URL is stored, so the helper does not
        // return before that.
        AppRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !Preferences.getServerUrl().isEmpty();
            }
        });
        return main;
    }

    /** Logs in, takes up the call service and opens the follow-up list (随访管理). */
    private Activity followUpList() {
        Activity main = logInToCommunity();
        startedService();
        // Granted before the click because placing a call uses the camera and microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        main.findViewById(R.id.tv_followUp_main).performClick();
        final Activity list = AppRun.follow(main);
        // Follow-up rows load from the server; the wait ends once a row's video icon exists, which
        // call then clicks.
        AppRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.findViewById(R.id.iv_video_diagnosis_after_item) != null;
            }
        });
        return list;
    }

    /** Taps the video icon of the first follow-up row and waits for the invite. */
    private Activity call(Activity list) {
        // findViewById returns the first match in the tree, so this is the first row's video icon.
        list.findViewById(R.id.iv_video_diagnosis_after_item).performClick();
        Activity call = AppRun.follow(list);
        assertTrue(call instanceof AgoraCallActivity);
        // Lets one second of scheduled work on the call screen run before the invite is awaited.
        AppRun.idleFor(1000);
        AppRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A sent invite shows the call screen reached the sending step; callers then read
                // it as element 0.
                return !signal.getSentInvites().isEmpty();
            }
        });
        return call;
    }

    private Activity callFromFollowUpList() {
        return call(followUpList());
    }

    @Test
    public void outgoingCallAcceptedOpensInCallScreen() {
        final Activity call = callFromFollowUpList();
        assertTrue("signalling logged in", signal.getStatus() == AgoraAPIOnlySignal.STATUS_LOGINED);
        AgoraAPIOnlySignal.Invite invite = signal.getSentInvites().get(0);
        assertTrue(invite.channelID.startsWith("ch_"));
        // Besides the signalling invite, the call is also reported to the server as a pending
        // notice keyed by the callee account; the test waits until the stub server holds it.
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppRun.server().pendingCallNotices().contains(signal.getSentInvites().get(0).account);
            }
        }));
        // Plays the callee accepting with uid 7 and echoing the same extra payload.
        signal.peerAcceptInvite(invite.channelID, invite.account, 7, invite.extra);
        AppRun.idle();
        // Acceptance finishes the ringing screen and the next started activity is the in-call
        // screen.
        assertTrue(call.isFinishing());
        Activity video = AppRun.follow(call);
        assertTrue(video instanceof NewMoreBodyVideo);
    }

    @Test
    public void inCallScreenJoinsWithServerKeyAndHangsUp() {
        Activity call = callFromFollowUpList();
        final AgoraAPIOnlySignal.Invite invite = signal.getSentInvites().get(0);
        signal.peerAcceptInvite(invite.channelID, invite.account, 7, invite.extra);
        AppRun.idle();
        Activity video = AppRun.follow(call);
        // The engine lives in the service, not the activity, so it is read through the service
        // controller.
        final RtcEngine engine = service.get().getRtcEngine();
        // Joining the channel happens after the screen opens, so the test polls until the engine
        // reports the invite's channel.
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return invite.channelID.equals(engine.getCurrentChannel());
            }
        }));
        assertEquals(invite.channelID, signal.getCurrentChannel());
        assertTrue("joined with the server's channel key", engine.getChannelToken().startsWith("key_"));
        // Preferences keeps the UID as a string; the engine's local uid must equal its integer
        // value.
        assertEquals(Integer.parseInt(Preferences.getUID()), engine.getLocalUid());

        // R.id.out is the hang-up button.
        video.findViewById(R.id.out).performClick();
        AppRun.idle();
        assertTrue(video.isFinishing());
        assertNull(signal.getCurrentChannel());
        assertFalse(VideoUtils.getInstance().isIsVideo());
        // A call the doctor placed ends without starting another screen, unlike the callee case in
        // incomingCallAcceptedOpensCalleeScreen.
        assertNull(shadowOf(video).getNextStartedActivity());
    }

    /** A patient's inquiry call rings over the current screen; accepting opens the in-call screen as callee. */
    @Test
    public void incomingCallAcceptedOpensCalleeScreen() {
        Activity main = logInToCommunity();
        startedService();
        // Compared as a delta, so invites recorded before this point do not affect the check.
        int accepted = signal.getAcceptedInvites().size();
        // The extra JSON carries the caller's display name and forType 1; this test ties forType 1
        // to the hang-up opening the inquiries screen.
        signal.incomingInvite("ch_in_accept", "mb30002", 9, "{\"name\":\"周丽\",\"forType\":1,\"scoketType\":\"scoket\",\"memberId\":\"mb30002\"}");
        AppRun.idle();
        Dialog ringing = ShadowDialog.getLatestDialog();
        assertTrue(ringing instanceof AgoraAcceptDialog && ringing.isShowing());
        assertEquals("周丽", ((TextView) ringing.findViewById(R.id.tv_dialog_video_ring_name)).getText().toString());
        ringing.findViewById(R.id.tv_dialog_click_accept_ring).performClick();
        assertEquals(accepted + 1, signal.getAcceptedInvites().size());
        Activity video = AppRun.follow(main);
        assertTrue(video instanceof NewMoreBodyVideo);
        // The default passed is true, so false can only come from the extra that the accept path
        // put in the intent.
        assertFalse(video.getIntent().getBooleanExtra("isCaller", true));

        // hanging up a patient's inquiry call goes to the inquiries screen
        video.findViewById(R.id.out).performClick();
        AppRun.idle();
        assertTrue(video.isFinishing());
        assertEquals(ConsultationManageActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
    }

    /** Refusing an incoming call ends it; while in a call, a new one is refused as busy without ringing. */
    @Test
    public void incomingCallRefusedOrBusy() {
        Activity main = logInToCommunity();
        startedService();
        int refused = signal.getRefusedInvites().size();
        signal.incomingInvite("ch_in_refuse", "doc10010002", 9, "{\"name\":\"李医生\",\"forType\":2}");
        AppRun.idle();
        Dialog ringing = ShadowDialog.getLatestDialog();
        ringing.findViewById(R.id.tv_dialog_click_hangup_ring).performClick();
        assertFalse(ringing.isShowing());
        assertEquals(refused + 1, signal.getRefusedInvites().size());
        // A manual refusal sends status 0 in its extra; the busy refusal below sends status 1, so
        // the peer can tell them apart.
        assertEquals("{\"status\":0}", signal.getRefusedInvites().get(refused).extra);

        signal.incomingInvite("ch_in_first", "doc10010002", 9, "{\"name\":\"李医生\",\"forType\":2}");
        AppRun.idle();
        // Accepting the first invite puts the doctor in a call; following MainActivity takes the
        // in-call screen it started.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_click_accept_ring).performClick();
        AppRun.follow(main);
        // A second invite during that call is refused at once: no dialog is clicked, yet the
        // refused count rises by one.
        signal.incomingInvite("ch_in_second", "doc10010003", 11, "{\"name\":\"王医生\",\"forType\":2}");
        AppRun.idle();
        assertEquals(refused + 2, signal.getRefusedInvites().size());
        assertEquals("{\"status\":1}", signal.getRefusedInvites().get(refused + 1).extra);
    }

    /** No answer in 30 s ends the invite and cancels the notice; a refusal plays the tone and closes. */
    @Test
    public void outgoingCallUnansweredOrRefused() {
        Activity list = followUpList();
        final Activity call = call(list);
        final AgoraAPIOnlySignal.Invite invite = signal.getSentInvites().get(0);
        // Idles 29 s of the 30 s timeout; the screen must still be open just before it runs out.
        AppRun.idleFor(29000);
        assertFalse(call.isFinishing());
        // The last second reaches 30 s, which switches the ringer to the no-response tone.
        AppRun.idleFor(1000);
        assertEquals(AVChatSoundPlayer.RingerTypeEnum.NO_RESPONSE, AVChatSoundPlayer.instance().getPlaying());
        // Five more seconds let the tone finish and the screen close.
        AppRun.idleFor(5000);
        assertTrue(call.isFinishing());
        // The unanswered invite is withdrawn, so the sent list is empty again and the second call
        // below finds its invite at index 0.
        assertTrue(signal.getSentInvites().isEmpty());
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !AppRun.server().pendingCallNotices().contains(invite.account);
            }
        }));

        // A second call placed from the same follow-up list, which is still open.
        Activity second = call(list);
        AgoraAPIOnlySignal.Invite again = signal.getSentInvites().get(0);
        signal.peerRefuseInvite(again.channelID, again.account, 7, "");
        // The reject tone plays right away, before any idling.
        assertEquals(AVChatSoundPlayer.RingerTypeEnum.PEER_REJECT, AVChatSoundPlayer.instance().getPlaying());
        AppRun.idleFor(4000);
        assertTrue(second.isFinishing());
        assertFalse(VideoUtils.getInstance().isIsVideo());
    }

    /** A busy doctor can't call a resident. */
    @Test
    public void busyDoctorCannotCall() {
        Activity list = followUpList();
        // Work state 2 is the busy state, as the toast checked below shows.
        Preferences.putWorkState(2);
        list.findViewById(R.id.iv_video_diagnosis_after_item).performClick();
        // No activity starts; the only result is the busy toast.
        assertNull(shadowOf(list).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您当前的状态为“忙碌”"));
    }

    /** Minimised to the floating window, a call the doctor placed ends, when the resident leaves, in follow-up advice. */
    @Test
    public void floatingWindowCallEndsInFollowUpAdvice() {
        Activity call = callFromFollowUpList();
        final AgoraAPIOnlySignal.Invite invite = signal.getSentInvites().get(0);
        signal.peerAcceptInvite(invite.channelID, invite.account, 7, invite.extra);
        AppRun.idle();
        Activity video = AppRun.follow(call);
        final RtcEngine engine = service.get().getRtcEngine();
        AppRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return invite.channelID.equals(engine.getCurrentChannel());
            }
        });
        // Plays the remote user joining as uid 77 and sending a first 640 by 480 frame.
        engine.remoteUserJoined(77);
        engine.remoteFirstVideoFrame(77, 640, 480);
        AppRun.idle();
        // Granting overlay drawing lets the minimise button take the floating-window path.
        ShadowSettings.setCanDrawOverlays(true);
        video.findViewById(R.id.suspension).performClick();
        AppRun.idle();
        assertTrue(video.isFinishing());
        // The flag stays true because the call goes on in the floating window after the screen has
        // finished.
        assertTrue(VideoUtils.getInstance().isIsVideo());

        // Remote user 77 leaving, with reason 0, ends the minimised call.
        engine.remoteUserOffline(77, 0);
        AppRun.idle();
        assertFalse(VideoUtils.getInstance().isIsVideo());
        // The screen started after the call is recorded on the finished video activity's shadow
        // and carries the call's channel id.
        Intent advice = shadowOf(video).getNextStartedActivity();
        assertEquals(AdviceFollowUpActivity.class.getName(), advice.getComponent().getClassName());
        assertEquals(invite.channelID, advice.getStringExtra("channelId"));
    }
}
