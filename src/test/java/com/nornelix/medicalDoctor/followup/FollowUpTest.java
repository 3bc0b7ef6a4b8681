/*
 * Drives the doctor app under Robolectric through its follow-up screens: the resident list,
 * dialing or video-calling a resident from a row, opening the resident's medical record, saving or
 * refusing follow-up opinions, and tracking phone-call state. Each test logs in through AppRun,
 * moves on by clicking views, and uses AppRun.follow to get the activity that the click started.
 * AppRun.waitUntil polls until data loaded in the background reaches the views. The helpers views,
 * collect and row find rows by the name text they show. The work state is set through the status
 * dialog and read back from Preferences, and videoBlockedWhenBusyOrOffDuty picks index 0 again at
 * its end.
 */
package com.nornelix.medicalDoctor.followup;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.nornelix.commonlib.event.Event;
import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.AdviceFollowUpActivity;
import com.nornelix.medicalDoctor.activity.AgoraCallActivity;
import com.nornelix.medicalDoctor.activity.FollowUpRecordActivity;
import com.nornelix.medicalDoctor.activity.DiagnosisAfterManageActivity;
import com.nornelix.medicalDoctor.activity.MedicalRecordActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.model.VideoCallModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FollowUpTest {

    /** Opens 随访管理 from MainActivity; waits until the APP tab lists residents (or shows none). */
    private static Activity openFollowUp(Activity main) {
        // follow returns the activity this click started, so the click must come first.
        main.findViewById(R.id.tv_followUp_main).performClick();
        final Activity screen = AppRun.follow(main);
        assertTrue(screen instanceof DiagnosisAfterManageActivity);
        // Either a phone icon exists, meaning at least one row is bound, or the empty view shows.
        // AppRun.layOutTall runs before each check so that rows bound after the data arrives are
        // laid out before the search.
        AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                AppRun.layOutTall(screen);
                return !views(screen, R.id.iv_tele_diagnosis_after_item).isEmpty()
                        || screen.findViewById(R.id.lin_empty_diagnosis_after).getVisibility() == View.VISIBLE;
            }
        });
        return screen;
    }

    private static List<View> views(Activity a, int id) {
        // Searching from the decor view covers the whole window, toolbar included, not just the
        // content view.
        return views(a.getWindow().getDecorView(), id);
    }

    /** The views under root with this id (-1: all). */
    private static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    /**
     * Walks the tree depth first, adding a parent before its children. With -1 every view matches,
     * and views with no id set (View.NO_ID, also -1) would match anyway.
     */
    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id || id == -1) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The row of the resident with this name in the shown list. */
    private static View row(Activity a, String name) {
        // The first name view with this exact text wins. The name view must sit inside a
        // RecyclerView, because the climb stops at the RecyclerView's direct child, the item view.
        // findViewById on that item then reaches only this row's buttons.
        for (View v : views(a, R.id.tv_name_diagnosis_after_item)) {
            if (name.contentEquals(((TextView) v).getText())) {
                while (!(v.getParent() instanceof RecyclerView)) {
                    v = (View) v.getParent();
                }
                return v;
            }
        }
        // The message lists the screen's visible texts so a failure shows what was on screen
        // instead.
        throw new AssertionError("no row " + name + " in " + AppRun.visibleTexts(a));
    }

    /** Picks a work state (0 上班, 1 忙碌, 2 下班) in MainActivity's status dialog and waits for the server. */
    private static void workState(Activity main, final int which) {
        main.findViewById(R.id.tv_status_main).performClick();
        // The status click opens an AlertDialog with a list, and getLatestDialog returns it.
        android.support.v7.app.AlertDialog d = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = d.getListView();
        // Builds the item view for position which and clicks it, passing which as both position
        // and id, as a real tap on that list entry would.
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The stored state is the index plus one: 0 becomes 1, 1 becomes 2, 2 becomes 3.
                return Preferences.getWorkState() == which + 1;
            }
        });
        // The return value of waitUntil is ignored here, so this assertion is what fails the test
        // on a timeout.
        assertEquals(which + 1, Preferences.getWorkState());
    }

    private static void grant(String... permissions) {
        // Grants the permissions on the shadow application, so the permission checks in the click
        // handlers pass and the intents can be checked straight away.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void listDialVideoAndRecord() {
        Activity main = AppRun.logIn();
        // Index 0 sets the first work state; the video click is expected to go through only in
        // this state.
        workState(main, 0);
        Activity screen = openFollowUp(main);
        grant(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        row(screen, "李建国").findViewById(R.id.iv_tele_diagnosis_after_item).performClick();
        // getNextStartedActivity removes the intent it returns, so each later check sees only the
        // intent of the click just before it.
        Intent dial = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());

        row(screen, "李建国").findViewById(R.id.iv_video_diagnosis_after_item).performClick();
        Intent call = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(AgoraCallActivity.class.getName(), call.getComponent().getClassName());
        VideoCallModel model = (VideoCallModel) call.getSerializableExtra("video");
        assertEquals("el20002", model.getThirdUid());
        assertEquals(1, model.getForType());

        // Tapping the row itself, not an icon, opens the resident's medical record with that id as
        // "elderId".
        row(screen, "李建国").performClick();
        Activity record = AppRun.follow(screen);
        assertTrue(record instanceof MedicalRecordActivity);
        assertEquals("el20002", record.getIntent().getStringExtra("elderId"));
    }

    @Test
    public void videoBlockedWhenBusyOrOffDuty() {
        Activity main = AppRun.logIn();
        // Index 1 is stored as state 2.
        workState(main, 1);
        Activity screen = openFollowUp(main);
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        View video = row(screen, "李建国").findViewById(R.id.iv_video_diagnosis_after_item);
        video.performClick();
        // null shows that no activity was started, and the toast names the state that blocked the
        // call.
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("忙碌"));

        workState(main, 2);
        // The same video view is clicked again without reopening the screen, so the handler must
        // read the work state at click time.
        video.performClick();
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("下班"));
        // Picks index 0 again so the busy and off-duty states set here do not stay set.
        workState(main, 0);
    }

    /** From MainActivity: 随访管理 → 随访记录; waits until a row of this resident shows. */
    private static Activity openRecords(Activity main, String name) {
        Activity followUp = openFollowUp(main);
        // The toolbar's right button on the follow-up screen opens the call-record list.
        followUp.findViewById(R.id.btn_toolbar_right).performClick();
        final Activity records = AppRun.follow(followUp);
        assertTrue(records instanceof FollowUpRecordActivity);
        // Copied into a final local so the anonymous Callable can read it.
        final String who = name;
        AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                AppRun.layOutTall(records);
                // Waits until the resident's name is among the visible texts, which means the row
                // is bound.
                return AppRun.visibleTexts(records).contains(who);
            }
        });
        return records;
    }

    /** The newest call-record row of this resident, tapped open. */
    private static View openRecordRow(Activity records, String name) {
        View row = null;
        for (View v : views(records, R.id.tv_name_calls_record_item)) {
            // Only the first match in view-tree order is kept; the row == null check skips later
            // ones. The row is the direct parent of the name view.
            if (row == null && name.contentEquals(((TextView) v).getText())) {
                row = (View) v.getParent();
            }
        }
        assertTrue("no record row of " + name, row != null);
        // Tapping a row expands its edit area, and the next assertion checks that.
        row.performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.lin_edit_calls_record_item).getVisibility());
        return row;
    }

    @Test
    public void saveOpinionThatTheListThenShows() {
        Activity main = AppRun.logIn();
        Activity records = openRecords(main, "王桂英");
        // The nanoTime suffix makes the text unique, so the check after reloading cannot pass on a
        // value left by an earlier run.
        String opinion = "按时服药,一周后复查 " + System.nanoTime();
        View row = openRecordRow(records, "王桂英");
        ((EditText) row.findViewById(R.id.et_edit_calls_record_item)).setText(opinion);
        row.findViewById(R.id.tv_save_calls_record_item).performClick();
        AppRun.waitToast("保存成功");

        // Reopens the screens from main so the list is loaded again and not read from the old
        // screen's views.
        Activity again = openRecords(main, "王桂英");
        View shown = openRecordRow(again, "王桂英");
        assertEquals(opinion, ((EditText) shown.findViewById(R.id.et_edit_calls_record_item)).getText().toString());
    }

    @Test
    public void adviceAfterCallSavesRecord() {
        Activity main = AppRun.logIn();
        // Starts the advice screen directly with the extras it reads: a resident id, a unique
        // channel id, type 2 and the duration as the string "10".
        Intent intent = new Intent(main, AdviceFollowUpActivity.class);
        intent.putExtra("elderId", "el20004");
        intent.putExtra("channelId", "ch_test_" + System.nanoTime());
        intent.putExtra("type", 2);
        intent.putExtra("duration", "10");
        Activity advice = AppRun.start(intent);
        // Submitting with no text is refused with a toast and nothing is sent.
        advice.findViewById(R.id.btn_toolbar_right).performClick();
        assertEquals("请输入医嘱", ShadowToast.getTextOfLatestToast());

        String text = "饮食清淡 " + System.nanoTime();
        ((EditText) advice.findViewById(R.id.et_advice_follow_up)).setText(text);
        advice.findViewById(R.id.btn_toolbar_right).performClick();
        AppRun.waitToast("提交成功");
        // After a successful submit the screen finishes itself.
        assertTrue(advice.isFinishing());

        // The submitted advice must then show as the opinion in that resident's call-record row.
        View row = openRecordRow(openRecords(main, "赵淑珍"), "赵淑珍");
        assertEquals(text, ((EditText) row.findViewById(R.id.et_edit_calls_record_item)).getText().toString());
    }

    @Test
    public void emptyOpinionIsRefused() {
        Activity main = AppRun.logIn();
        View row = openRecordRow(openRecords(main, "王桂英"), "王桂英");
        ((EditText) row.findViewById(R.id.et_edit_calls_record_item)).setText("  ");
        row.findViewById(R.id.tv_save_calls_record_item).performClick();
        assertEquals("您还没有输入随访内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void specialistMayNotWriteOpinion() {
        // A specialist's own call record (saved after his call), then an opinion on it is refused.
        Activity specialist = AppRun.logIn("13800000003", "123456");
        // First start after login: the doctor picks his community (康宁社区医院, 西城区), then the home data gives his role.
        View tile = null;
        // Scans every view in the community dialog. There is no break, so the last TextView with
        // this district text is kept.
        for (View v : views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), -1)) {
            if (v instanceof TextView && "西城区".contentEquals(((TextView) v).getText())) {
                tile = v;
            }
        }
        // A district text must have been found, because a null tile fails here. The climb reaches
        // the item view, whose click selects the community.
        while (!(tile.getParent() instanceof RecyclerView)) {
            tile = (View) tile.getParent();
        }
        tile.performClick();
        AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // After the community is picked, the loaded home data sets the full-doctor flag,
                // and the test waits for it to become false.
                return !Preferences.getIsFullDoctor();
            }
        });
        assertFalse(Preferences.getIsFullDoctor());
        Intent intent = new Intent(specialist, AdviceFollowUpActivity.class);
        intent.putExtra("elderId", "el20002");
        intent.putExtra("channelId", "ch_spec_" + System.nanoTime());
        intent.putExtra("type", 2);
        intent.putExtra("duration", "10");
        // The specialist saves a call record of his own first, so the record list then has a row
        // that he can try to edit.
        Activity advice = AppRun.start(intent);
        ((EditText) advice.findViewById(R.id.et_advice_follow_up)).setText("注意休息");
        advice.findViewById(R.id.btn_toolbar_right).performClick();
        AppRun.waitToast("提交成功");
        View own = openRecordRow(openRecords(specialist, "李建国"), "李建国");
        ((EditText) own.findViewById(R.id.et_edit_calls_record_item)).setText("复查血压");
        own.findViewById(R.id.tv_save_calls_record_item).performClick();
        // Saving is refused for a specialist even on his own record, and only a toast results.
        assertEquals("专科医生暂时不允许填写随访意见", ShadowToast.getTextOfLatestToast());
    }

    /** Collects the event codes posted on the app's EventBus. */
    public static class Codes {
        /**
         * Holds the codes in the order the bus delivers them.
         */
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void on(Event event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void dialThenPhoneStatePostsConnectedAndHungUp() {
        Activity main = AppRun.logIn();
        Activity screen = openFollowUp(main);
        grant(Manifest.permission.CALL_PHONE);
        row(screen, "李建国").findViewById(R.id.iv_tele_diagnosis_after_item).performClick();
        Intent dial = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals("tel:13900000002", dial.getDataString());

        Codes seen = new Codes();
        // Registers before any broadcast so no event is missed. The finally block unregisters so
        // the collector does not stay on the process-wide default bus for later tests.
        EventBus.getDefault().register(seen);
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Sends the outgoing-call broadcast with the dialed number, as the system would after
            // the dial intent.
            app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "13900000002"));
            // Runs the main looper so the broadcast receivers and phone-state listeners run before
            // the checks.
            AppRun.idle();
            ShadowTelephonyManager phone = Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
            // Moving the shadow phone state to off-hook must be recorded in Preferences.
            phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
            AppRun.idle();
            assertEquals(TelephonyManager.CALL_STATE_OFFHOOK, Preferences.getCallState());
            phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
            AppRun.idle();
            // Exactly two codes, 107 then 108, in this order, across the off-hook and idle
            // changes; a repeated or missing event fails the test.
            assertEquals(Arrays.asList(107, 108), seen.codes);
            assertEquals(TelephonyManager.CALL_STATE_IDLE, Preferences.getCallState());
        } finally {
            EventBus.getDefault().unregister(seen);
        }
    }
}
