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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
 * Inquiries and e-prescriptions (J31-J37). Data: 王芳 (mb30003) and 李强 (mb30004) each have one
 * pending inquiry kept for these tests; 孙伟 (mb30001) has the prescribed iq40001.
 */
@RunWith(RobolectricTestRunner.class)
public class InquiryTest {

    @Test
    public void j31_pendingInquiryCancelledMovesToNoPrescription() {
        Activity main = AppRun.logIn();
        Activity host = openInquiries(main);
        View pending = tab(host, "待开方");
        waitFor(pending, "李强 男 61");
        assertTrue(texts(pending).contains("复诊咨询血压"));
        rowView(pending, "李强 男 61", R.id.order_cancel).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("不开方并结束问诊？", ((TextView) ask.findViewById(R.id.tv_dialog_title)).getText().toString());
        ask.findViewById(R.id.btn_dialog_sure).performClick();
        waitGone(pending, "李强 男 61");

        Activity again = openInquiries(main);
        selectTab(again, 2);
        waitFor(tab(again, "无需开方"), "李强 男 61");
    }

    @Test
    public void j32_prescriptionStoppedByEachCheckThenMovesToPrescribed() {
        Activity main = AppRun.logIn();
        Activity host = openInquiries(main);
        View pending = tab(host, "待开方");
        waitFor(pending, "王芳 女 52");
        rowView(pending, "王芳 女 52", R.id.order_detail).performClick();
        final Activity e = AppRun.follow(host);
        assertTrue(e instanceof ElectronicActivity);
        waitFor(e.getWindow().getDecorView(), "姓名：王芳");
        View confirm = e.findViewById(R.id.btn_toolbar_right);

        confirm.performClick();
        dialogSays("请输入初步诊断");
        ((EditText) e.findViewById(R.id.diagnose)).setText("急性咽炎");
        confirm.performClick();
        dialogSays("请选择药品");

        pickDrug(e, "氯雷他定片 片剂 盒");
        confirm.performClick();
        dialogSays("请输入氯雷他定片的药品数量");
        pickDrug(e, "氯雷他定片 片剂 盒"); // the same drug again counts up instead of adding a row
        assertEquals(1, rows(e).size());
        assertEquals("1", ((EditText) rows(e).get(0).findViewById(R.id.et_num)).getText().toString());
        confirm.performClick();
        dialogSays("请输入氯雷他定片的用法");
        ((EditText) rows(e).get(0).findViewById(R.id.et_used)).setText("每次1片,每日1次");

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
        assertEquals("开方完成", ShadowToast.getTextOfLatestToast());

        Activity again = openInquiries(main);
        waitGone(tab(again, "待开方"), "王芳 女 52");
        View done = tab(again, "已开方");
        waitFor(done, "王芳 女 52");
        assertEquals("查看处方", ((TextView) rowView(done, "王芳 女 52", R.id.order_detail)).getText().toString());
        assertTrue(((TextView) rowView(done, "王芳 女 52", R.id.record_id)).getText().toString().startsWith("CF"));
    }

    @Test
    public void j32_clearedQuantityIsZeroAndConfirmedDeleteEmptiesTheList() {
        AppRun.logIn();
        Activity e = AppRun.start(callMenuIntent(ElectronicActivity.class, "mb30002"));
        waitFor(e.getWindow().getDecorView(), "姓名：周丽");
        ((EditText) e.findViewById(R.id.diagnose)).setText("湿疹");
        pickDrug(e, "复方甘草口服溶液 溶液 瓶");
        EditText num = rows(e).get(0).findViewById(R.id.et_num);
        num.setText("3");
        ((EditText) rows(e).get(0).findViewById(R.id.et_used)).setText("每次10ml");
        num.setText("");
        View confirm = e.findViewById(R.id.btn_toolbar_right);
        confirm.performClick();
        dialogSays("请输入复方甘草口服溶液的药品数量");

        rows(e).get(0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_sure).performClick();
        AppRun.idle();
        assertEquals(0, rows(e).size());
        confirm.performClick();
        dialogSays("请选择药品");
    }

    @Test
    public void j33_prescribedInquiryShowsItsPrescription() {
        Activity host = openInquiries();
        View done = tab(host, "已开方");
        waitFor(done, "CF2024000001");
        rowView(done, "CF2024000001", R.id.order_detail).performClick();
        Activity detail = AppRun.follow(host);
        assertTrue(detail instanceof ElectronicDetailActivity);
        waitFor(detail.getWindow().getDecorView(), "急性支气管炎");
        List<String> shown = AppRun.visibleTexts(detail);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("姓名：孙伟", "NO：CF2024000001",
                "1、阿莫西林胶囊", "0.25g*24粒", "1盒", "每次2粒,每日3次")));
    }

    @Test
    public void j34_patientListSearchAndCasesOpenPrescription() {
        Activity main = AppRun.logIn();
        main.findViewById(R.id.tv_patient_main).performClick();
        Activity list = AppRun.follow(main);
        assertTrue(list instanceof PatientListActivity);
        View root = list.getWindow().getDecorView();
        waitFor(root, "孙伟 45 男");
        waitFor(root, "周丽 33 女");
        EditText name = list.findViewById(R.id.et_name);
        name.setText("孙");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitGone(root, "周丽 33 女");

        clickRow(root, "孙伟 45 男");
        Activity cases = AppRun.follow(list);
        assertTrue(cases instanceof ElectronicCaseActivity);
        View caseRoot = cases.getWindow().getDecorView();
        waitFor(caseRoot, "CF2024000001");
        assertFalse("only prescribed inquiries are e-cases", texts(caseRoot).contains("头痛、低热两天"));
        clickRow(caseRoot, "CF2024000001");
        Activity detail = AppRun.follow(cases);
        assertTrue(detail instanceof ElectronicDetailActivity);
        waitFor(detail.getWindow().getDecorView(), "急性支气管炎");
    }

    @Test
    public void j35_patientComplaintShowsTextAndZoomsImage() {
        AppRun.logIn();
        Activity complaint = AppRun.start(callMenuIntent(PatientComplaintActivity.class, "mb30003"));
        View root = complaint.getWindow().getDecorView();
        waitFor(root, "咽痛、流涕三天");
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
    public void j36_videoCaseListOpensPrescription() {
        AppRun.logIn();
        Activity cases = AppRun.start(callMenuIntent(VIdeoElectronicCaseActivity.class, "mb30001"));
        View root = cases.getWindow().getDecorView();
        waitFor(root, "反复咳嗽一周,夜间加重");
        clickRow(root, "反复咳嗽一周,夜间加重");
        Activity detail = AppRun.follow(cases);
        assertTrue(detail instanceof ElectronicDetailActivity);
        waitFor(detail.getWindow().getDecorView(), "NO：CF2024000001");
    }

    @Test
    public void j37_inquiryRecordsByTypeAndTextRowOpensChatWithKeptName() {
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
        View text = tab(records, "图文问诊");
        View phone = tab(records, "电话问诊");
        waitFor(text, "孙伟");
        waitFor(phone, "孙伟");
        assertFalse(texts(text).contains("周丽"));

        clickRow(text, "孙伟");
        Intent chat = Shadows.shadowOf(records).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("mb30001", chat.getStringExtra("userId"));
        assertEquals("孙伟(图文)", chat.getStringExtra("name"));
        assertTrue(chat.getBooleanExtra("isEnd", false));
        clickRow(phone, "孙伟");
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
        View add = e.findViewById(R.id.iv_image_consultation_detail_item);
        while (!add.hasOnClickListeners()) {
            add = (View) add.getParent();
        }
        add.performClick();
        Intent request = Shadows.shadowOf(e).peekNextStartedActivity();
        Activity drugs = AppRun.follow(e);
        assertTrue(drugs instanceof DrugActivity);
        View root = drugs.getWindow().getDecorView();
        waitFor(root, row);
        clickRow(root, row);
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
            if (list.getChildAt(i).findViewById(R.id.et_num) != null) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    private static void dialogSays(String message) {
        AppRun.idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(message, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.dismiss();
    }

    private static void selectTab(Activity host, int index) {
        android.support.v4.view.ViewPager pager = find(host.getWindow().getDecorView(), android.support.v4.view.ViewPager.class);
        pager.setCurrentItem(index);
        AppRun.idle();
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T hit = find(((ViewGroup) v).getChildAt(i), type);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static View tab(Activity activity, String title) {
        AppRun.idle();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && title.equals(f.getArguments().getString("title"))) {
                assertNotNull(f.getView());
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static void waitFor(final View root, final String text) {
        assertTrue(text + " not in " + texts(root), AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return texts(root).contains(text);
            }
        }));
    }

    private static void waitGone(final View root, final String text) {
        assertTrue(text + " still in " + texts(root), AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !texts(root).contains(text);
            }
        }));
    }

    /** The list row that shows this text. */
    private static View row(View root, String text) {
        View v = findText(root, text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View rowView(View root, String text, int id) {
        return row(root, text).findViewById(id);
    }

    private static void clickRow(View root, String text) {
        row(root, text).performClick();
        AppRun.idle();
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = findText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && !(v instanceof EditText)) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
