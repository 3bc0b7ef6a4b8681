/*
 * Tests the medication-record list reached from a resident's record hub and the screen that adds a
 * record to it. The add screen refuses to save until the start date, the end date (not earlier
 * than the start) and a drug are set, in that order. Dates are picked through the real date-picker
 * dialog. A drug is chosen on a search screen whose result the test passes back by hand. The test
 * then checks that the list grows by one row and shows the new record first.
 */
package com.nornelix.medicalDoctor.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.UseDrugRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** The medication records list; adding a record from it (dates, drug required), which the list then shows. */
@RunWith(RobolectricTestRunner.class)
public class DrugRecordTest {

    /** Opens the date picker of the field and confirms the day n days from today. */
    private static void pickDate(Activity a, int fieldId, int inDays) {
        a.findViewById(fieldId).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Calendar.add carries over into the next month or year, so an offset past month end still
        // gives a valid date.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, inDays);
        // Calendar.MONTH is zero-based, as DatePicker.updateDate expects, so the value is passed
        // through unchanged.
        AppRun.find(d.getWindow().getDecorView(), DatePicker.class).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The confirm button is found by its text and clicked, so the field receives the date.
        AppRun.clickable(d.getWindow().getDecorView(), "确定").performClick();
        AppRun.idle();
    }

    private static String save(Activity a) {
        a.findViewById(R.id.btn_toolbar_right).performClick();
        // Runs the main looper so the validation toast is posted before it is read.
        AppRun.idle();
        return HealthNav.toast();
    }

    /** Rows the medication records list holds. */
    private static int records(Activity list) {
        // getData counts only the record items of the BaseQuickAdapter, not header or empty views,
        // so a list with no records gives 0.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rv_use_drug_record)).getAdapter()).getData().size();
    }

    /** 用药记录 in the hub lists the resident's records from the stand-in, or its empty view. */
    @Test
    public void listShowsTheResidentsRecords() {
        Activity residents = HealthNav.residents();
        Activity list = HealthNav.click(HealthNav.hub(residents, "张秀兰", 0), R.id.tv_drug_medical_record);
        assertTrue(list instanceof UseDrugRecordActivity);
        assertTrue(AppRun.waitUntil(() -> HealthNav.texts(list).contains("硝苯地平缓释片")));
        // The drug's fields show as adjacent texts, so they appear joined by "|" in this order.
        assertTrue(HealthNav.texts(list), HealthNav.texts(list).contains("10mg*30片|拜耳医药|口服|1片|每日2次|早晚饭后"));
        assertEquals(View.GONE, list.findViewById(R.id.lin_empty_use_drug_record).getVisibility());
        // A resident with none shows the empty view.
        Activity none = HealthNav.click(HealthNav.hub(residents, "王桂英", 1), R.id.tv_drug_medical_record);
        assertTrue(AppRun.waitUntil(() -> none.findViewById(R.id.lin_empty_use_drug_record).getVisibility() == View.VISIBLE));
    }

    @Test
    public void addRecordWithDateAndDrugChecks() {
        Activity list = HealthNav.click(HealthNav.hub("李建国", 0), R.id.tv_drug_medical_record);
        // The count is read only after loading has ended, shown either by rows or by the empty
        // view.
        assertTrue(AppRun.waitUntil(() -> records(list) > 0
                || list.findViewById(R.id.lin_empty_use_drug_record).getVisibility() == View.VISIBLE));
        int before = records(list);
        Activity add = HealthNav.click(list, R.id.btn_toolbar_right);
        assertEquals("请选择开始时间", save(add));
        pickDate(add, R.id.tv_startTime_add_drug_record, 5);
        assertEquals("请选择结束时间", save(add));
        pickDate(add, R.id.tv_endTime_add_drug_record, 2);
        // An end date 2 days out against a start 5 days out is refused.
        assertEquals("结束时间不能早于开始时间", save(add));
        // An end date on the same day as the start passes the date check, and the drug becomes the
        // next missing field.
        pickDate(add, R.id.tv_endTime_add_drug_record, 5);
        assertEquals("请选择药品名", save(add));

        Activity search = HealthNav.click(add, R.id.tv_drugName_add_drug_record);
        // Picking a drug finishes the search screen with a result instead of starting a screen, so
        // follow returns the search activity itself.
        Activity none = HealthNav.open(search, "硝苯地平缓释片");
        assertEquals(search, none);
        assertTrue(search.isFinishing());
        // Robolectric does not pass a finished activity's result back, so it is handed to the add
        // screen here.
        Shadows.shadowOf(add).receiveResult(search.getIntent(), Shadows.shadowOf(search).getResultCode(),
                Shadows.shadowOf(search).getResultIntent());
        // The chosen drug fills the route field, which shows that the result arrived.
        assertTrue(AppRun.waitUntil(() -> "口服".equals(((TextView) add.findViewById(R.id.tv_useDrugWay_add_drug_record)).getText().toString())));
        add.findViewById(R.id.btn_toolbar_right).performClick();
        assertTrue(AppRun.waitUntil(add::isFinishing));
        assertEquals("保存成功", HealthNav.toast());

        // The list reloads and shows it first (newest start first).
        Shadows.shadowOf(list).receiveResult(add.getIntent(), Shadows.shadowOf(add).getResultCode(), Shadows.shadowOf(add).getResultIntent());
        String start = ((TextView) add.findViewById(R.id.tv_startTime_add_drug_record)).getText().toString();
        assertTrue(AppRun.waitUntil(() -> records(list) == before + 1));
        // The toolbar texts come first, then the new record's start date, so the new record is the
        // first row.
        assertTrue(HealthNav.texts(list), HealthNav.texts(list).startsWith("用药记录|添加|" + start));
        assertTrue(HealthNav.texts(list).contains("硝苯地平缓释片"));
    }
}
