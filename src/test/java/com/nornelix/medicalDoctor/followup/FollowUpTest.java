package com.nornelix.medicalDoctor.followup;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.AgoraCallActivity;
import com.nornelix.medicalDoctor.activity.DiagnosisAfterManageActivity;
import com.nornelix.medicalDoctor.activity.MedicalRecordActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.model.VideoCallModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FollowUpTest {

    /** Logs in and opens 随访管理 from MainActivity; waits until the APP tab lists residents. */
    private static Activity openFollowUp(Activity main) {
        main.findViewById(R.id.tv_followUp_main).performClick();
        final Activity screen = AppRun.follow(main);
        assertTrue(screen instanceof DiagnosisAfterManageActivity);
        AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !views(screen, R.id.iv_tele_diagnosis_after_item).isEmpty();
            }
        });
        return screen;
    }

    private static List<View> views(Activity a, int id) {
        List<View> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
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
        for (View v : views(a, R.id.tv_name_diagnosis_after_item)) {
            if (name.contentEquals(((android.widget.TextView) v).getText())) {
                while (!(v.getParent() instanceof RecyclerView)) {
                    v = (View) v.getParent();
                }
                return v;
            }
        }
        throw new AssertionError("no row " + name + " in " + AppRun.visibleTexts(a));
    }

    /** Picks a work state (0 上班, 1 忙碌, 2 下班) in MainActivity's status dialog and waits for the server. */
    private static void workState(Activity main, final int which) {
        main.findViewById(R.id.tv_status_main).performClick();
        android.support.v7.app.AlertDialog d = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = d.getListView();
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Preferences.getWorkState() == which + 1;
            }
        });
        assertEquals(which + 1, Preferences.getWorkState());
    }

    private static void grant(String... permissions) {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void j26_listDialVideoAndRecord() {
        Activity main = AppRun.logIn();
        workState(main, 0);
        Activity screen = openFollowUp(main);
        grant(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        row(screen, "李建国").findViewById(R.id.iv_tele_diagnosis_after_item).performClick();
        Intent dial = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());

        row(screen, "李建国").findViewById(R.id.iv_video_diagnosis_after_item).performClick();
        Intent call = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(AgoraCallActivity.class.getName(), call.getComponent().getClassName());
        VideoCallModel model = (VideoCallModel) call.getSerializableExtra("video");
        assertEquals("el20002", model.getThirdUid());
        assertEquals(1, model.getForType());

        row(screen, "李建国").performClick();
        Activity record = AppRun.follow(screen);
        assertTrue(record instanceof MedicalRecordActivity);
        assertEquals("el20002", record.getIntent().getStringExtra("elderId"));
    }

    @Test
    public void j26_videoBlockedWhenBusyOrOffDuty() {
        Activity main = AppRun.logIn();
        workState(main, 1);
        Activity screen = openFollowUp(main);
        grant(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        View video = row(screen, "李建国").findViewById(R.id.iv_video_diagnosis_after_item);
        video.performClick();
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("忙碌"));

        workState(main, 2);
        video.performClick();
        assertNull(Shadows.shadowOf(screen).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("下班"));
        workState(main, 0);
    }
}
