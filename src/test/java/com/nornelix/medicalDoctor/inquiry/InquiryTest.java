/*
 * Exercises the doctor's inquiry and e-prescription screens against the test server through
 * AppRun, mostly by clicking real views and following the activities they start. Inquiry lists are
 * opened from the home screen with openInquiries and read tab by tab; rows are found by their
 * visible text with rowView, and removals are awaited with waitGone. ElectronicActivity is driven
 * by pickDrug, which adds a drug through DrugActivity and hands its result back, while rows and
 * dialogSays inspect the drug list and the validation dialog each confirm tap raises. The first
 * two tests move the inquiries of 李强 and 王芳 out of the pending tab on the server.
 */
package com.nornelix.medicalDoctor.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.easeui.widget.MySQLiteOpenHelper;
import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.ChatActivity;
import com.nornelix.medicalDoctor.activity.DrugActivity;
import com.nornelix.medicalDoctor.activity.ElectronicActivity;
import com.nornelix.medicalDoctor.activity.ElectronicCaseActivity;
import com.nornelix.medicalDoctor.activity.ElectronicDetailActivity;
import com.nornelix.medicalDoctor.activity.InquiryRecordActivity;
import com.nornelix.medicalDoctor.activity.PatientComplaintActivity;
import com.nornelix.medicalDoctor.activity.PatientListActivity;
import com.nornelix.medicalDoctor.activity.PhotoActivity;
import com.nornelix.medicalDoctor.activity.VIdeoElectronicCaseActivity;
import com.nornelix.medicalDoctor.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inquiries and e-prescriptions. Data: 王芳 (mb30003) and 李强 (mb30004) each have one
 * pending inquiry kept for these tests; 孙伟 (mb30001) has the prescribed iq40001.
 */
@RunWith(RobolectricTestRunner.class)
public class InquiryTest {

    /**
     * Cancelling a pending inquiry asks for confirmation; afterwards the row leaves 待开方 and, in a
     * newly opened list, appears under 无需开方.
     */
    @Test
    public void pendingInquiryCancelledMovesToNoPrescription() {
        Activity main = AppRun.logIn();
        Activity host = openInquiries(main);
        View pending = AppRun.tab(host, "待开方");
        AppRun.waitText(pending, "李强 男 61");
        assertTrue(AppRun.visibleTexts(pending).contains("复诊咨询血压"));
        rowView(pending, "李强 男 61", R.id.order_cancel).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("不开方并结束问诊？", ((TextView) ask.findViewById(R.id.tv_dialog_title)).getText().toString());
        ask.findViewById(R.id.btn_dialog_sure).performClick();
        waitGone(pending, "李强 男 61");

        // A new list activity is opened so the moved row is read from a freshly loaded screen.
        Activity again = openInquiries(main);
        // Page index 2 is the 无需开方 tab, selected before its page is read.
        selectTab(again, 2);
        AppRun.waitText(AppRun.tab(again, "无需开方"), "李强 男 61");
    }

    /**
     * Each confirm tap stops at the next failing check in this order: diagnosis, at least one
     * drug, then quantity and usage of each drug row in list order; only a complete form is
     * submitted.
     */
    @Test
    public void prescriptionStoppedByEachCheckThenMovesToPrescribed() {
        Activity main = AppRun.logIn();
        Activity host = openInquiries(main);
        View pending = AppRun.tab(host, "待开方");
        AppRun.waitText(pending, "王芳 女 52");
        rowView(pending, "王芳 女 52", R.id.order_detail).performClick();
        final Activity e = AppRun.follow(host);
        assertTrue(e instanceof ElectronicActivity);
        AppRun.waitText(e.getWindow().getDecorView(), "姓名：王芳");
        View confirm = e.findViewById(R.id.btn_toolbar_right);

        // Nothing is filled in yet, so the diagnosis check fires first.
        confirm.performClick();
        dialogSays("请输入初步诊断");
        ((EditText) e.findViewById(R.id.diagnose)).setText("急性咽炎");
        confirm.performClick();
        dialogSays("请选择药品");

        pickDrug(e, "氯雷他定片 片剂 盒");
        confirm.performClick();
        dialogSays("请输入氯雷他定片的药品数量");
        // The first pick left the quantity empty; picking the same drug again raises it to 1 in
        // the existing row instead of adding a second row.
        pickDrug(e, "氯雷他定片 片剂 盒"); // the same drug again counts up instead of adding a row
        assertEquals(1, rows(e).size());
        assertEquals("1", ((EditText) rows(e).get(0).findViewById(R.id.et_num)).getText().toString());
        confirm.performClick();
        dialogSays("请输入氯雷他定片的用法");
        ((EditText) rows(e).get(0).findViewById(R.id.et_used)).setText("每次1片,每日1次");

        // The second drug gets a quantity but no usage, so the check reaches the second row and
        // names its drug.
        pickDrug(e, "布洛芬缓释胶囊 胶囊 盒");
        View second = rows(e).get(1);
        ((EditText) second.findViewById(R.id.et_num)).setText("2");
        confirm.performClick();
        dialogSays("请输入布洛芬缓释胶囊的用法");
        ((EditText) second.findViewById(R.id.et_used)).setText("疼痛时服1粒");
        confirm.performClick();
        assertTrue(AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return e.isFinishing();
            }
        }));
        // On success the activity finishes and the toast confirms the submission.
        assertEquals("开方完成", ShadowToast.getTextOfLatestToast());

        Activity again = openInquiries(main);
        waitGone(AppRun.tab(again, "待开方"), "王芳 女 52");
        View done = AppRun.tab(again, "已开方");
        AppRun.waitText(done, "王芳 女 52");
        // In 已开方 the row's detail button reads 查看处方 and its record id is a prescription number
        // starting with CF.
        assertEquals("查看处方", ((TextView) rowView(done, "王芳 女 52", R.id.order_detail)).getText().toString());
        assertTrue(((TextView) rowView(done, "王芳 女 52", R.id.record_id)).getText().toString().startsWith("CF"));
    }

    /**
     * Emptying a quantity after typing it counts as no quantity, and deleting the only drug after
     * confirming brings back the no-drug check.
     */
    @Test
    public void clearedQuantityIsZeroAndConfirmedDeleteEmptiesTheList() {
        AppRun.logIn();
        // Opens the prescription screen directly for patient mb30002 with the intent the call menu
        // builds, so no inquiry row is needed.
        Activity e = AppRun.start(callMenuIntent(ElectronicActivity.class, "mb30002"));
        AppRun.waitText(e.getWindow().getDecorView(), "姓名：周丽");
        ((EditText) e.findViewById(R.id.diagnose)).setText("湿疹");
        pickDrug(e, "复方甘草口服溶液 溶液 瓶");
        EditText num = rows(e).get(0).findViewById(R.id.et_num);
        num.setText("3");
        ((EditText) rows(e).get(0).findViewById(R.id.et_used)).setText("每次10ml");
        // Clears the quantity after usage is filled in, so usage is not what stops the confirm.
        num.setText("");
        View confirm = e.findViewById(R.id.btn_toolbar_right);
        confirm.performClick();
        dialogSays("请输入复方甘草口服溶液的药品数量");

        // Delete asks for confirmation first; idle lets the list redraw before its rows are
        // counted.
        rows(e).get(0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        AppRun.idle();
        assertEquals(0, rows(e).size());
        confirm.performClick();
        dialogSays("请选择药品");
    }

    /**
     * Reads the seeded prescription CF2024000001 of 孙伟 and checks that the detail shows the
     * patient, number, diagnosis and drug line.
     */
    @Test
    public void prescribedInquiryShowsItsPrescription() {
        // Uses the overload that logs in first.
        Activity host = openInquiries();
        View done = AppRun.tab(host, "已开方");
        AppRun.waitText(done, "CF2024000001");
        rowView(done, "CF2024000001", R.id.order_detail).performClick();
        Activity detail = AppRun.follow(host);
        assertTrue(detail instanceof ElectronicDetailActivity);
        AppRun.waitText(detail.getWindow().getDecorView(), "急性支气管炎");
        List<String> shown = AppRun.visibleTexts(detail);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("姓名：孙伟", "NO：CF2024000001",
                "1、阿莫西林胶囊", "0.25g*24粒", "1盒", "每次2粒,每日3次")));
    }

    @Test
    public void patientListSearchAndCasesOpenPrescription() {
        Activity main = AppRun.logIn();
        main.findViewById(R.id.tv_patient_main).performClick();
        Activity list = AppRun.follow(main);
        assertTrue(list instanceof PatientListActivity);
        View root = list.getWindow().getDecorView();
        AppRun.waitText(root, "孙伟 45 男");
        AppRun.waitText(root, "周丽 33 女");
        EditText name = list.findViewById(R.id.et_name);
        name.setText("孙");
        // The search is triggered through the keyboard's search action on the name field.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitGone(root, "周丽 33 女");

        AppRun.clickRow(root, "孙伟 45 男");
        Activity cases = AppRun.follow(list);
        assertTrue(cases instanceof ElectronicCaseActivity);
        View caseRoot = cases.getWindow().getDecorView();
        AppRun.waitText(caseRoot, "CF2024000001");
        // The case list holds only prescribed inquiries, so the complaint text of an inquiry
        // without a prescription must be absent.
        assertFalse("only prescribed inquiries are e-cases", AppRun.visibleTexts(caseRoot).contains("头痛、低热两天"));
        AppRun.clickRow(caseRoot, "CF2024000001");
        Activity detail = AppRun.follow(cases);
        assertTrue(detail instanceof ElectronicDetailActivity);
        AppRun.waitText(detail.getWindow().getDecorView(), "急性支气管炎");
    }

    /**
     * The complaint screen shows the patient line and one image; tapping the image starts
     * PhotoActivity with its path, and starting that intent shows the zoom view.
     */
    @Test
    public void patientComplaintShowsTextAndZoomsImage() {
        AppRun.logIn();
        Activity complaint = AppRun.start(callMenuIntent(PatientComplaintActivity.class, "mb30003"));
        View root = complaint.getWindow().getDecorView();
        AppRun.waitText(root, "咽痛、流涕三天");
        assertEquals("王芳   女  52", ((TextView) complaint.findViewById(R.id.name_sex_age)).getText().toString());
        RecyclerView grid = complaint.findViewById(R.id.recycler);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        Intent photo = Shadows.shadowOf(complaint).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("files/throat.jpg", photo.getStringExtra("imageUrl"));
        assertNotNull(AppRun.start(photo).findViewById(R.id.ziv_photo));
    }

    @Test
    public void videoCaseListOpensPrescription() {
        AppRun.logIn();
        Activity cases = AppRun.start(callMenuIntent(VIdeoElectronicCaseActivity.class, "mb30001"));
        View root = cases.getWindow().getDecorView();
        AppRun.waitText(root, "反复咳嗽一周,夜间加重");
        AppRun.clickRow(root, "反复咳嗽一周,夜间加重");
        Activity detail = AppRun.follow(cases);
        assertTrue(detail instanceof ElectronicDetailActivity);
        AppRun.waitText(detail.getWindow().getDecorView(), "NO：CF2024000001");
    }

    @Test
    public void inquiryRecordsByTypeAndTextRowOpensChatWithKeptName() {
        // Stores a local user row for mb30001 in the app's SQLite helper, so the chat intent is
        // expected to carry that kept name rather than the name shown in the record list.
        SQLiteDatabase db = new MySQLiteOpenHelper(BaseApplication.getInstance(), "test_carson", 3).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("user_id", "mb30001");
        row.put("name", "孙伟(图文)");
        db.insert("user", null, row);
        db.close();

        Activity main = AppRun.logIn();
        main.findViewById(R.id.tv_inquiryRecord_main).performClick();
        Activity records = AppRun.follow(main);
        assertTrue(records instanceof InquiryRecordActivity);
        // Both tabs are loaded; 孙伟 appears in the text tab and the phone tab, while 周丽 must not
        // appear in the text tab.
        View text = AppRun.tab(records, "图文问诊");
        View phone = AppRun.tab(records, "电话问诊");
        AppRun.waitText(text, "孙伟");
        AppRun.waitText(phone, "孙伟");
        assertFalse(AppRun.visibleTexts(text).contains("周丽"));

        AppRun.clickRow(text, "孙伟");
        Intent chat = Shadows.shadowOf(records).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("mb30001", chat.getStringExtra("userId"));
        assertEquals("孙伟(图文)", chat.getStringExtra("name"));
        // Rows in this record list open the chat marked as ended.
        assertTrue(chat.getBooleanExtra("isEnd", false));
        // A phone record row starts no activity.
        AppRun.clickRow(phone, "孙伟");
        assertEquals(null, Shadows.shadowOf(records).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    private static Activity openInquiries() {
        return openInquiries(AppRun.logIn());
    }

    private static Activity openInquiries(Activity main) {
        main.findViewById(R.id.tv_inquiry_main).performClick();
        return AppRun.follow(main);
    }

    /** The intent NewMoreBodyVideo's call menu starts: a bundle with the patient's memberId. */
    private static Intent callMenuIntent(Class<?> screen, String memberId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("memberId", memberId);
    }

    /** Adds a drug through 添加药品 and hands DrugActivity's result back, as the system would. */
    private static void pickDrug(Activity e, String row) {
        View doc; try { java.lang.reflect.Field ff = ElectronicActivity.class.getDeclaredField("doctorName"); ff.setAccessible(true); doc = (View) ff.get(e); } catch (Exception x) { throw new RuntimeException(x); } while (doc.getParent() != null && !(doc.getParent() instanceof RecyclerView)) doc = (View) doc.getParent();
        // The add control is found through its icon; the loop climbs to the first ancestor that
        // has a click listener, the view that actually handles the tap.
        View add = e.findViewById(R.id.iv_image_consultation_detail_item);
        while (!add.hasOnClickListeners()) {
            add = (View) add.getParent();
        }
        add.performClick();
        // The request intent is kept before following, so receiveResult can match DrugActivity's
        // result to it.
        Intent request = Shadows.shadowOf(e).peekNextStartedActivity();
        Activity drugs = AppRun.follow(e);
        assertTrue(drugs instanceof DrugActivity);
        View root = drugs.getWindow().getDecorView();
        AppRun.waitText(root, row);
        // Clicking a drug row finishes DrugActivity with its result set; that code and intent go
        // back to the prescription screen, and idle lets it update its list.
        AppRun.clickRow(root, row);
        ShadowActivity picked = Shadows.shadowOf(drugs);
        assertTrue(drugs.isFinishing());
        Shadows.shadowOf(e).receiveResult(request, picked.getResultCode(), picked.getResultIntent());
        AppRun.idle();
    }

    /** The drug rows of ElectronicActivity's list (footers left out). */
    private static List<View> rows(Activity e) {
        RecyclerView list = e.findViewById(R.id.receycler);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only drug rows contain a quantity field, so footer children are skipped; only
            // children the RecyclerView currently holds are seen.
            if (list.getChildAt(i).findViewById(R.id.et_num) != null) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    private static void dialogSays(String message) {
        // Runs pending main-looper work so the dialog raised by the last click is showing, then
        // checks its message and dismisses it before the next step.
        AppRun.idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(message, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.dismiss();
    }

    private static void selectTab(Activity host, int index) {
        android.support.v4.view.ViewPager pager = AppRun.find(host.getWindow().getDecorView(), android.support.v4.view.ViewPager.class);
        pager.setCurrentItem(index);
        AppRun.idle();
    }

    private static void waitGone(final View root, final String text) {
        // The failure message lists the texts still visible when the wait gave up.
        assertTrue(text + " still in " + AppRun.visibleTexts(root), AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !AppRun.visibleTexts(root).contains(text);
            }
        }));
    }

    private static View rowView(View root, String text, int id) {
        // Finds the row holding the given text, then the view with the given id inside that row.
        return AppRun.row(root, text).findViewById(id);
    }
}
