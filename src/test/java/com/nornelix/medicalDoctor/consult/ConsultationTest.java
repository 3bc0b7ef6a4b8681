/*
 * Walks the doctor-to-doctor consultation flows from the main screen against the test server. It
 * covers applying with validation, pickers and uploaded media, listing and opening details,
 * entering a specialist opinion, choosing doctors for a multi-party call, and the checks made
 * before a simple call. The helpers share one pattern: click a view, take the activity it started
 * with AppRun.follow or AppRun.start, then settle or wait for text before asserting. Pickers and
 * the opinion input are started for result and run as real activities, and the test hands their
 * result back by hand with receiveResult.
 */
package com.nornelix.medicalDoctor.consult;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.AgoraCallActivity;
import com.nornelix.medicalDoctor.activity.InquiryManageActivity;
import com.nornelix.medicalDoctor.activity.MultiConsultChooseDoctor2Activity;
import com.nornelix.medicalDoctor.activity.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Consultations between doctors (会诊), each driven from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ConsultationTest {

    /** Doctor, patient and at least one item refuse in turn; then it is sent and listed. */
    @Test
    public void appliesForConsultationFromMain() throws Exception {
        Activity main = AppRun.logIn();
        Activity apply = open(main, R.id.tv_consult_main);
        // With nothing chosen, submitting fails on the doctor first, then on the patient after the
        // doctor is picked, then on the missing content.
        submitApply(apply, "请选择医生");
        pick(apply, R.id.lin_select_doctor_apply_consult, "刘芳");
        submitApply(apply, "请选择患者");
        pick(apply, R.id.lin_select_oldman_apply_consult, "李建国");
        // The third refusal needs at least one of lab results, images, history or current problem;
        // filling the history alone satisfies it.
        submitApply(apply, "请至少选择化验结果、影像资料、患病历史、目前问题中的一项");
        // The nanoTime suffix makes the history unique, so the detail check matches this
        // application and not an older one.
        String history = "糖尿病史" + System.nanoTime();
        ((EditText) apply.findViewById(R.id.et_sickHistory_apply_consult)).setText(history);
        submitApply(apply, "提交成功");
        assertTrue(apply.isFinishing());

        // Row 0 is the application just sent.
        Activity detail = openRow(open(main, R.id.tv_consultList_main), 0);
        assertTrue(AppRun.tallTexts(detail).contains("李建国"));
        assertTrue(AppRun.tallTexts(detail).contains(history));
    }

    /** Upload handling: an image and a video are uploaded first and sent with the apply; the detail shows both, the image fetches back and the video downloads to the player. */
    @Test
    public void uploadsImageAndVideoBeforeApplying() throws Exception {
        Activity main = AppRun.logIn();
        Activity apply = open(main, R.id.tv_consult_main);
        pick(apply, R.id.lin_select_doctor_apply_consult, "王磊");
        pick(apply, R.id.lin_select_oldman_apply_consult, "张秀兰");
        // Seven fixed bytes are written to a temp file; the same bytes must come back from the
        // uploaded image's URL.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        addMedia(apply, R.id.iv_add_image_item, file("lab.png", png), PictureMimeType.ofImage());
        File video = file("case.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Registers a frame at time 1 for the video's path, so MediaMetadataRetriever can return a
        // thumbnail under Robolectric.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        addMedia(apply, R.id.iv_add_video_item, video, PictureMimeType.ofVideo());
        submitApply(apply, "提交成功");

        Activity detail = openRow(open(main, R.id.tv_consultList_main), 0);
        RecyclerView images = detail.findViewById(R.id.rv_image_consultation_detail);
        RecyclerView videos = detail.findViewById(R.id.rv_video_consultation_detail);
        assertEquals(1, images.getAdapter().getItemCount());
        assertEquals(1, videos.getAdapter().getItemCount());
        // The detail model is read from a private field by reflection to get the uploaded image's
        // URL.
        String url = ((com.nornelix.model.ConsultationDetail) field(detail, "consultationDetailIntent"))
                .getAssayImage().get(0).getMasterImage();
        try (InputStream in = new URL(url).openStream()) {
            byte[] back = new byte[png.length];
            assertEquals(png.length, in.read(back));
            assertArrayEquals(png, back);
        }
        // Lays out the video list at 720 by 400 so position 0 has a view holder to click.
        videos.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        videos.layout(0, 0, 720, 400);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Confirming the dialog starts the download; the player starts later, so the test waits
        // for a started activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        final Activity shown = detail;
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Shadows.shadowOf(shown).peekNextStartedActivity() != null;
            }
        }));
        assertTrue(AppRun.follow(detail) instanceof VideoActivity);
    }

    /** The list (newest first) opens the seeded consultation's detail; 在线问诊 still opens the inquiry tabs. */
    @Test
    public void listsConsultationsAndOpensDetail() {
        Activity main = AppRun.logIn();
        Activity list = open(main, R.id.tv_consultList_main);
        RecyclerView rv = list.findViewById(R.id.rv_consultation_list);
        // The last row is the seeded consultation, since the list shows the newest first.
        Activity detail = openRow(list, rv.getAdapter().getItemCount() - 1);
        List<String> texts = AppRun.tallTexts(detail);
        assertTrue(texts.toString(), texts.contains("张秀兰") && texts.contains("刘芳") && texts.contains("高血压病史10年"));
        assertTrue(open(main, R.id.tv_inquiry_main) instanceof InquiryManageActivity);
    }

    /** The specialist enters an opinion; the detail reloads, completed, showing it. */
    @Test
    public void specialistEntersOpinion() {
        // Logs in with a second account, which acts as the consultation's specialist.
        Activity main = AppRun.logIn("13800000002", "123456");
        Activity list = open(main, R.id.tv_consultList_main);
        RecyclerView rv = list.findViewById(R.id.rv_consultation_list);
        final Activity detail = openRow(list, rv.getAdapter().getItemCount() - 1);
        detail.findViewById(R.id.tv_clickInputSugg_consultation_detail).performClick();
        // The input screen is started for result, so it is run here by hand and its result passed
        // back later.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(detail).getNextStartedActivityForResult();
        Activity input = AppRun.start(started.intent);
        input.findViewById(R.id.btn_toolbar_right).performClick();
        // An empty opinion is refused with a toast before anything is sent.
        assertEquals("请输入会诊意见", ShadowToast.getTextOfLatestToast());
        final String opinion = "建议加用二甲双胍" + System.nanoTime();
        ((EditText) input.findViewById(R.id.et_input_consult_sugg)).setText(opinion);
        input.findViewById(R.id.btn_toolbar_right).performClick();
        AppRun.waitToast("提交成功");
        // Handing the input's result to the detail should make it reload; the wait then looks for
        // the new opinion text.
        Shadows.shadowOf(detail).receiveResult(started.intent, Shadows.shadowOf(input).getResultCode(),
                Shadows.shadowOf(input).getResultIntent());
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppRun.tallTexts(detail).contains(opinion);
            }
        }));
        assertTrue(AppRun.tallTexts(detail).contains("已完成"));
    }

    /** 发起会诊 → 多人会诊 lists doctors; the initiator stays, an off-duty doctor is refused; 完成 calls the chosen. */
    @Test
    public void choosesDoctorsForMultiConsultation() {
        Activity main = AppRun.logIn();
        Activity list = open(main, R.id.tv_consultList_main);
        RecyclerView rv = list.findViewById(R.id.rv_consultation_list);
        Activity detail = openRow(list, rv.getAdapter().getItemCount() - 1);
        detail.findViewById(R.id.tv_startConsult_consultation_detail).performClick();
        // The start button opens a menu as a PopupWindow, taken as the latest one for the
        // application.
        PopupWindow pop = Shadows.shadowOf(detail.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.btn_multiConsultation_pop).performClick();
        final Activity choose = AppRun.follow(detail);
        assertTrue(choose instanceof MultiConsultChooseDoctor2Activity);
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppRun.tallTexts(choose).contains("王磊");
            }
        }));
        // Tapping the initiator's check tries to deselect them, which is refused with a toast.
        choose.findViewById(R.id.lin_check_fullDoctor_multi_consult_doctor).performClick();
        assertEquals("不可取消选中发起人", ShadowToast.getTextOfLatestToast());
        // (no addition beyond the existing note)
        AppRun.idle(); // ButterKnife's click debounce is re-enabled by a posted runnable
        // The server reports this doctor off duty, so selecting them is refused with a toast.
        AppRun.clickText(choose, "王磊");
        assertEquals("该医生已下班，请稍后再拨", ShadowToast.getTextOfLatestToast());
        AppRun.clickText(choose, "赵静");
        // This click leaves el20001 out of the call, as the check on the invite payload below
        // shows.
        choose.findViewById(R.id.lin_check_oldman_multi_consult_doctor).performClick();
        AppRun.idle();
        Shadows.shadowOf(choose.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO);
        choose.findViewById(R.id.btn_toolbar_right).performClick();
        AppRun.idle();
        Intent call = Shadows.shadowOf(choose).getNextStartedActivity();
        assertEquals(AgoraCallActivity.class.getName(), call.getComponent().getClassName());
        String video = call.getStringExtra("video");
        // The payload in the video extra must name doc10010001, doc10010002 and doc10010004 and
        // carry forType 3, and must leave out doc10010003 and el20001.
        assertTrue(video, video.contains("doc10010001") && video.contains("doc10010002") && !video.contains("el20001")
                && !video.contains("doc10010003") && video.contains("doc10010004") && video.contains("\"forType\":3"));
        assertTrue(call.getBooleanExtra("moreUser", false));
        assertEquals(3, call.getIntExtra("consultType", 0));
        // Three participants are passed in dataList.
        assertEquals(3, ((List<?>) call.getSerializableExtra("dataList")).size());
    }

    /** 简易会诊 checks: the doctor's own busy state, then the callee's /doctor/status (off duty) refuse the call. */
    @Test
    public void simpleConsultationRefusedForBusySelfOrOffDutyDoctor() {
        Activity main = AppRun.logIn();
        Activity apply = open(main, R.id.tv_consult_main);
        pick(apply, R.id.lin_select_doctor_apply_consult, "王磊");
        pick(apply, R.id.lin_select_oldman_apply_consult, "李建国");
        ((EditText) apply.findViewById(R.id.et_sickHistory_apply_consult)).setText("咳嗽两周");
        submitApply(apply, "提交成功");
        Activity detail = openRow(open(main, R.id.tv_consultList_main), 0);
        assertTrue(AppRun.tallTexts(detail).contains("王磊"));
        // Work state 2 is busy; the doctor's own state is checked before the callee's status is
        // asked.
        com.nornelix.medicalDoctor.base.Preferences.putWorkState(2);
        simpleCall(detail);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您当前的状态为“忙碌”，不能呼叫医生"));
        com.nornelix.medicalDoctor.base.Preferences.putWorkState(1);
        // Drains every start recorded so far, so the null check at the end sees only what the
        // second call starts.
        while (Shadows.shadowOf(detail).getNextStartedActivity() != null) {
            continue; // the pickers started before
        }
        simpleCall(detail);
        // With the state back to 1, the callee's status from the server is off duty, the call is
        // refused and no call screen starts.
        AppRun.waitToast("王磊医生当前处于下班状态，请稍后再呼");
        assertEquals(null, Shadows.shadowOf(detail).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    private static void simpleCall(Activity detail) {
        AppRun.idle(); // ButterKnife's click debounce
        // Granted on each call so the permission check does not stop the flow before the checks
        // under test.
        Shadows.shadowOf(detail.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO);
        detail.findViewById(R.id.tv_startConsult_consultation_detail).performClick();
        PopupWindow pop = Shadows.shadowOf(detail.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.btn_simpleConsultation_pop).performClick();
    }

    private static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        // follow takes the activity this click started; settle then lets its loads land before the
        // caller reads its views.
        Activity next = AppRun.follow(from);
        AppRun.settle();
        return next;
    }

    private static Activity openRow(Activity list, int position) {
        RecyclerView rv = list.findViewById(R.id.rv_consultation_list);
        // A 5000-pixel-tall layout creates view holders for many rows, so both row 0 and the last
        // row can be clicked without scrolling.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 5000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        return open0(list);
    }

    /**
     * Same as open but for a click already made by the caller, as openRow does.
     */
    private static Activity open0(Activity from) {
        Activity next = AppRun.follow(from);
        AppRun.settle();
        return next;
    }

    /** Clicks the picker entry, chooses the row showing {@code name} there and hands its result back. */
    private static void pick(Activity from, int entry, final String name) {
        from.findViewById(entry).performClick();
        // The picker is started for result; Robolectric only records the start, so the picker is
        // launched here by hand.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(from).getNextStartedActivityForResult();
        final Activity picker = AppRun.start(started.intent);
        assertTrue(name, AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppRun.tallTexts(picker).contains(name);
            }
        }));
        AppRun.clickText(picker, name);
        // Clicking a row sets the result and finishes the picker; its code and intent are then
        // delivered to the opener through receiveResult.
        assertTrue(picker.isFinishing());
        Shadows.shadowOf(from).receiveResult(started.intent, Shadows.shadowOf(picker).getResultCode(),
                Shadows.shadowOf(picker).getResultIntent());
    }

    /** Taps the add tile and plays the gallery returning {@code file}. */
    private static void addMedia(Activity apply, int addTile, File file, int mime) {
        apply.findViewById(addTile).performClick();
        // Reads the request code the gallery would answer, builds a result list holding this one
        // file and delivers it as RESULT_OK.
        int code = PictureSelector.getPendingRequestCode();
        Intent result = PictureSelector.putIntentResult(Collections.singletonList(
                new LocalMedia(file.getPath(), 0, mime, mime == PictureMimeType.ofImage() ? "image/png" : "video/mp4")));
        Shadows.shadowOf(apply).callOnActivityResult(code, Activity.RESULT_OK, result);
        // A positive code shows the tile left a gallery request pending.
        assertTrue(code > 0);
    }

    private static void submitApply(Activity apply, String toast) {
        apply.findViewById(R.id.btn_toolbar_right).performClick();
        AppRun.waitToast(toast);
    }

    private static File file(String name, byte[] bytes) throws Exception {
        // createTempFile uses name as the suffix, so the file keeps its .png or .mp4 extension.
        File f = File.createTempFile("consult", name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField sees only fields declared on the object's own class, not inherited
        // ones; setAccessible opens the private field for reading.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
