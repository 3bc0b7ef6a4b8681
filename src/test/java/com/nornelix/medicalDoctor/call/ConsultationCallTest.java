/*
 * Exercises doctor-to-doctor calls end to end under Robolectric. Each test logs in through
 * VideoCallTest.logInToCommunity, builds and binds the VideoCallService the app asked to start,
 * then drives screens while the service's AgoraAPIOnlySignal and RtcEngine record invites,
 * channels and tokens. The test plays the other side by calling peerAcceptInvite, incomingInvite
 * and the remote frame and offline events on those objects. Screens are reached with AppRun.follow
 * from the activity that started them. The service and signal fields are set by startedService and
 * read by the helpers; tearDown leaves any channel and destroys the service, since the engine is
 * kept per process.
 */
package com.nornelix.medicalDoctor.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.AgoraCallActivity;
import com.nornelix.medicalDoctor.activity.ElectronicActivity;
import com.nornelix.medicalDoctor.activity.ElectronicDetailActivity;
import com.nornelix.medicalDoctor.activity.MultiConsultChooseDoctor2Activity;
import com.nornelix.medicalDoctor.activity.NewMoreBodyVideo;
import com.nornelix.medicalDoctor.activity.PatientComplaintActivity;
import com.nornelix.medicalDoctor.activity.VIdeoElectronicCaseActivity;
import com.nornelix.medicalDoctor.service.VideoCallService;
import com.nornelix.medicalDoctor.tools.VideoUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.agora.AgoraAPIOnlySignal;
import io.agora.rtc.RtcEngine;

/** Calls between doctors: simple and multi-doctor calls from a consultation's detail; the in-call menu. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationCallTest {

    /**
     * Null until startedService runs, so tearDown only cleans up a service that was actually
     * built.
     */
    private ServiceController<VideoCallService> service;
    /**
     * The service's signalling object: it records the invites the app sends and lets a test act as
     * the peer.
     */
    private AgoraAPIOnlySignal signal;

    @After
    public void tearDown() {
        AppRun.settle(); // answers still under way land in this test, not on the next one's screens
        if (service != null) {
            RtcEngine engine = service.get().getRtcEngine();
            if (engine.getCurrentChannel() != null) {
                engine.leaveChannel(); // one engine per process: the next test must not find it in this call
            }
            service.destroy();
        }
        // Resets the VideoUtils singleton's video flag so the next test starts with it false.
        VideoUtils.getInstance().setIsVideo(false);
    }

    /** Simple consultation: the consulting doctor (on duty per /doctor/status) is invited, accepts, the call joins with the server's key; hanging up leaves the channel and goes back to the detail. */
    @Test
    public void simpleConsultationCallFromDetail() {
        final Activity detail = seededDetail();
        // The invite list may already hold earlier entries, so new invites are counted from this
        // size and the first new one sits at index before.
        int before = signal.getSentInvites().size();
        // Opens the start-consult popup and picks its simple-consultation entry.
        popup(detail, R.id.btn_simpleConsultation_pop);
        // The call screen starts only once the duty status answer has come back, so this polls
        // instead of following at once.
        AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(detail).peekNextStartedActivity() != null;
            }
        });
        Activity call = AppRun.follow(detail);
        assertTrue(call instanceof AgoraCallActivity);
        AgoraAPIOnlySignal.Invite invite = invites(call, before + 1).get(before);
        // The consulting doctor's account from the seeded consultation.
        assertEquals("doc10010002", invite.account);
        // The invite's extra JSON carries call type 2 and the consultation id; extra is the
        // failure message so a mismatch shows its content.
        assertTrue(invite.extra, invite.extra.contains("\"forType\":2") && invite.extra.contains("hc50001"));

        Activity video = accept(call, invite);
        assertEquals("hc50001", video.getIntent().getStringExtra("consultationId"));
        // consultType 2 matches the forType sent in the invite.
        assertEquals(2, video.getIntent().getIntExtra("consultType", 0));
        // The hang-up view.
        video.findViewById(R.id.out).performClick();
        AppRun.idle();
        assertTrue(video.isFinishing());
        // Hanging up also left the signalling channel.
        assertNull(signal.getCurrentChannel());
        // No new screen is started; finishing reveals the detail screen beneath.
        assertNull("back to the consultation detail", shadowOf(video).getNextStartedActivity());
    }

    /** Multi-doctor call: the chosen extra doctor, the consulting doctor and the patient are invited (not the caller); one accepts; hanging up ends the unanswered invites. */
    @Test
    public void multiDoctorCallFromDetail() {
        Activity detail = seededDetail();
        int before = signal.getSentInvites().size();
        popup(detail, R.id.btn_multiConsultation_pop);
        // The choose-doctor screen opens straight from the popup click, so it is followed without
        // waiting.
        final Activity choose = AppRun.follow(detail);
        assertTrue(choose instanceof MultiConsultChooseDoctor2Activity);
        final RecyclerView doctors = choose.findViewById(R.id.rv_doctor_multi_consult_doctor);
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return doctors.getAdapter().getItemCount() > 0;
            }
        }));
        // Rows get view holders only after layout; the tall exact size binds every row that fits,
        // so findViewHolderForAdapterPosition below returns a holder for each position.
        layOut(doctors);
        for (int i = 0; i < doctors.getAdapter().getItemCount(); i++) {
            View row = doctors.findViewHolderForAdapterPosition(i).itemView;
            // Only the row showing the extra doctor's name is tapped, selecting that doctor; other
            // rows are left as they are.
            if ("赵静".equals(((TextView) row.findViewById(R.id.tv_doctorName_select_doctor_item)).getText().toString())) {
                row.performClick();
            }
        }
        // The toolbar's right button confirms the choice and starts the call screen.
        choose.findViewById(R.id.btn_toolbar_right).performClick();
        Activity call = AppRun.follow(choose);
        assertTrue(call instanceof AgoraCallActivity);
        List<String> invited = new ArrayList<>();
        // Three new invites go out: the chosen doctor, the consulting doctor and the patient's
        // account. Their order is not relied on, so only membership is checked.
        for (AgoraAPIOnlySignal.Invite invite : invites(call, before + 3).subList(before, before + 3)) {
            invited.add(invite.account);
        }
        assertTrue(invited.toString(), invited.contains("doc10010004") && invited.contains("doc10010002") && invited.contains("el20001"));
        // Picks the chosen doctor's invite by its position among the three new ones.
        AgoraAPIOnlySignal.Invite extra = signal.getSentInvites().get(before + invited.indexOf("doc10010004"));

        Activity video = accept(call, extra);
        // consultType 3 marks the multi-doctor call.
        assertEquals(3, video.getIntent().getIntExtra("consultType", 0));
        // One of two remote doctors leaving keeps the call on this screen.
        RtcEngine engine = service.get().getRtcEngine();
        // Remote users 7 and 8 start sending video; 7 is the uid the peer used when accepting.
        engine.remoteFirstVideoFrame(7, 640, 480);
        engine.remoteFirstVideoFrame(8, 640, 480);
        AppRun.idle();
        // Only user 8 goes offline; with user 7 still present the screen must stay open.
        engine.remoteUserOffline(8, 0);
        AppRun.idle();
        assertFalse(video.isFinishing());
        assertNull(shadowOf(video).getNextStartedActivity());
        video.findViewById(R.id.out).performClick();
        AppRun.idle();
        assertTrue(video.isFinishing());
        // The invite list is back to its size before the call, so none of the three invites
        // remains out.
        assertEquals("unanswered invites ended", before, signal.getSentInvites().size());
    }

    /** In a patient's inquiry call the menu's 患者主诉 / 电子病例 / 电子处方 open their screens for the call's member. */
    @Test
    public void inCallMenuOpensPatientScreens() {
        Activity main = VideoCallTest.logInToCommunity();
        startedService();
        // A patient's inquiry invite arrives with forType 1 and the member id in its extra; the
        // menu screens are expected to receive that member id.
        signal.incomingInvite("ch_in_menu", "mb30001", 9, "{\"name\":\"孙伟\",\"forType\":1,\"scoketType\":\"scoket\",\"memberId\":\"mb30001\"}");
        AppRun.idle();
        // The incoming-call dialog's accept view answers, and main starts the video screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_click_accept_ring).performClick();
        final Activity video = AppRun.follow(main);
        assertTrue(video instanceof NewMoreBodyVideo);

        // Opening the menu makes its entries visible.
        video.findViewById(R.id.view_menu).performClick();
        assertEquals(View.VISIBLE, video.findViewById(R.id.view_topatientComplaint).getVisibility());
        assertEquals("mb30001", menu(video, R.id.view_topatientComplaint, PatientComplaintActivity.class).getStringExtra("memberId"));
        assertEquals("mb30001", menu(video, R.id.view_toelectroniccase, VIdeoElectronicCaseActivity.class).getStringExtra("memberId"));
        // Lets the click debounce reset before the prescription entry. That entry is tapped
        // directly rather than through menu because its screen starts only after waiting.
        AppRun.idle();
        video.findViewById(R.id.view_toelectronic).performClick();
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(video).peekNextStartedActivity() != null;
            }
        }));
        Intent prescription = shadowOf(video).getNextStartedActivity();
        String screen = prescription.getComponent().getClassName();
        // Either prescription screen passes: the list keyed by member id, or a detail screen
        // carrying an inquiry id.
        assertTrue(screen, screen.equals(ElectronicActivity.class.getName()) && "mb30001".equals(prescription.getStringExtra("memberId"))
                || screen.equals(ElectronicDetailActivity.class.getName()) && prescription.getStringExtra("interrogationId") != null);
    }

    // ------------------------------------------------------------------ helpers

    /** Builds the VideoCallService that the app started, as the system would, and lets binds reach it. */
    private void startedService() {
        final Application app = RuntimeEnvironment.getApplication();
        // Polls until the app has asked to start the service; getNextStartedService below then
        // takes that request off the queue.
        AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(app).peekNextStartedService() != null;
            }
        });
        Intent intent = shadowOf(app).getNextStartedService();
        assertNotNull("the app starts VideoCallService", intent);
        // Robolectric does not run started services by itself; create plus one start command with
        // id 1 replay what the system would do.
        service = Robolectric.buildService(VideoCallService.class, intent).create().startCommand(0, 1);
        // Later bindService calls for VideoCallService receive this instance's binder, so the
        // screens talk to the same service the test holds.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VideoCallService.class),
                service.get().onBind(intent));
        signal = service.get().getAgoraApiOnlySignal();
        // Camera and microphone are granted up front so the call screens can go on without a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Logs in, takes up the call service, opens 会诊管理 and the seeded consultation (the oldest row). */
    private Activity seededDetail() {
        Activity main = VideoCallTest.logInToCommunity();
        startedService();
        // Opens the consultation list from the main screen.
        main.findViewById(R.id.tv_consultList_main).performClick();
        Activity list = AppRun.follow(main);
        final RecyclerView rows = list.findViewById(R.id.rv_consultation_list);
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rows.getAdapter().getItemCount() > 0;
            }
        }));
        layOut(rows);
        // The last adapter position is the oldest row, which holds the seeded consultation.
        rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView.performClick();
        final Activity detail = AppRun.follow(list);
        // The detail's data arrives asynchronously; the patient name field being filled with the
        // seeded name marks it loaded.
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "张秀兰".equals(((TextView) detail.findViewById(R.id.tv_oldmanName_consultation_detail)).getText().toString());
            }
        }));
        return detail;
    }

    private static void popup(Activity detail, int choice) {
        // The start-consult view opens a popup; the application's latest popup window holds the
        // simple and multi entries that choice selects.
        detail.findViewById(R.id.tv_startConsult_consultation_detail).performClick();
        shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
    }

    /** Lets the call screen get its channel and waits until {@code count} invites are out. */
    private List<AgoraAPIOnlySignal.Invite> invites(Activity call, final int count) {
        // Moves the main looper clock on one second so the call screen's delayed steps, such as
        // getting its channel, run before polling.
        AppRun.idleFor(1000);
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // At least count, since invites go out one by one and callers index from their own
                // baseline.
                return signal.getSentInvites().size() >= count;
            }
        }));
        return signal.getSentInvites();
    }

    /** The peer accepts; returns the in-call screen once it has joined the channel with the server's key. */
    private Activity accept(Activity call, final AgoraAPIOnlySignal.Invite invite) {
        // Acts as the peer accepting with uid 7 and the invite's own extra; the call screen then
        // finishes and starts the in-call screen.
        signal.peerAcceptInvite(invite.channelID, invite.account, 7, invite.extra);
        AppRun.idle();
        assertTrue(call.isFinishing());
        Activity video = AppRun.follow(call);
        assertTrue(video instanceof NewMoreBodyVideo);
        final RtcEngine engine = service.get().getRtcEngine();
        // The engine joins the channel some time after the acceptance, so this polls until the
        // engine reports the invite's channel.
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return invite.channelID.equals(engine.getCurrentChannel());
            }
        }));
        // The engine joined with the server-issued key, recognised by its prefix.
        assertTrue(engine.getChannelToken().startsWith("key_"));
        // The signalling side is in the same channel as the media engine.
        assertEquals(invite.channelID, signal.getCurrentChannel());
        return video;
    }

    /** Taps an in-call menu entry and returns the screen it starts, checked to be {@code screen}. */
    private static Intent menu(Activity video, int entry, Class<?> screen) {
        AppRun.idle(); // ButterKnife's click debounce is re-enabled by a posted runnable
        video.findViewById(entry).performClick();
        // Menu entries start their screen at once, so the next started intent is read without
        // waiting.
        Intent next = shadowOf(video).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void layOut(RecyclerView rv) {
        // An exact 720 by 5000 pixel layout binds every row that fits, giving view holders for the
        // positions the tests tap.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 5000);
    }
}
