/*
 * Checks the health-data screens for residents reached through HealthNav: the line and bar chart
 * series, the list each chart switches to, the day picker, and the manual blood-pressure form.
 * Data loads asynchronously, so checks poll with AppRun.waitUntil on what the chart or list shows
 * right now. chart() flattens a chart to integer Y values, so a whole chart can be compared as one
 * string. The last test swaps RxJava's IO scheduler so the reload's requests run inline, then
 * drains one main-looper task.
 */
package com.nornelix.medicalDoctor.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.haibin.calendarview.CalendarView;
import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.HealthDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Health data charts and lists, manual blood-pressure entry. */
@RunWith(RobolectricTestRunner.class)
public class HealthDataTest {

    /** Y values of each data set the chart holds, e.g. [[150, 135], [95, 86]]. */
    static List<List<Integer>> chart(Activity a, int id) {
        // A chart not yet given data has null here, and the null check sits in the loop condition,
        // so it yields an empty list and waitChart keeps polling.
        ChartData<?> data = ((Chart<?>) a.findViewById(id)).getData();
        List<List<Integer>> out = new ArrayList<>();
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            List<Integer> ys = new ArrayList<>();
            for (Entry e : data.getDataSetByIndex(i).getValues()) {
                // Y values are cast to int, so 95.6 would become 95; the expected strings hold
                // whole numbers.
                ys.add((int) e.getY());
            }
            out.add(ys);
        }
        return out;
    }

    private static boolean waitChart(final Activity a, final int id, final String expected) {
        // The printed list, e.g. [[78, 70]], is compared, so both the values and the order of the
        // series must match.
        return AppRun.waitUntil(() -> expected.equals(chart(a, id).toString()));
    }

    private static boolean waitRows(final Activity a, final int id, final int n) {
        // Requiring the list to be visible as well as to hold n rows waits for the switch from
        // chart to list, not just for loaded data.
        return AppRun.waitUntil(() -> HealthNav.rows(a, id) == n && a.findViewById(id).getVisibility() == View.VISIBLE);
    }

    @Test
    public void chartsAndListsOfEachTypeWithDayPickerAndWeek() {
        Activity residents = HealthNav.residents();
        Activity data = HealthNav.click(HealthNav.hub(residents, "张秀兰", 0), R.id.tv_health_medical_record);
        int chartId = R.id.lineChart_health_data_detail;
        int listId = R.id.rv_health_data_detail;

        // 血压: today's two readings as two series; 近一周 adds the other days; the list then shows them.
        Activity bp = HealthNav.click(data, R.id.lin_bloodPressure_health_data);
        assertTrue(waitChart(bp, chartId, "[[150, 135], [95, 86]]"));
        bp.findViewById(R.id.tv_recentWeek_health_data_detail).performClick();
        // The week view keeps the two series: systolic first, diastolic second, with today's two
        // readings as the last two points.
        assertTrue(waitChart(bp, chartId, "[[132, 146, 128, 150, 135], [85, 92, 82, 95, 86]]"));
        bp.findViewById(R.id.iv_change_health_data_detail).performClick();
        assertTrue(waitRows(bp, listId, 5));
        // The day picker: picking today again shows today's two readings.
        bp.findViewById(R.id.iv_date_spi_health_data_detail).performClick();
        CalendarView cal = ShadowDialog.getLatestDialog().findViewById(R.id.calendarView);
        // clickable finds the calendar cell labelled with today's day of month; choosing it
        // narrows the list from the week's 5 rows to today's 2.
        AppRun.clickable(cal, String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))).performClick();
        assertTrue(waitRows(bp, listId, 2));
        // The 08:00 row holds 95 and 150, the same reading as the first point of today's chart.
        assertTrue(HealthNav.texts(bp), HealthNav.texts(bp).contains("08:00|95|150"));

        // 心率: the same readings' heart rates.
        Activity heart = HealthNav.click(data, R.id.lin_heartRate_health_data);
        assertTrue(waitChart(heart, chartId, "[[78, 70]]"));

        // 呼吸, 睡眠体动 and 睡眠质量 of the 养老点 resident.
        Activity data2 = HealthNav.click(HealthNav.hub(residents, "王桂英", 1), R.id.tv_health_medical_record);
        Activity breath = HealthNav.click(data2, R.id.lin_breath_health_data);
        assertTrue(waitChart(breath, chartId, "[[16, 24, 15]]"));
        breath.findViewById(R.id.iv_change_health_data_detail).performClick();
        assertTrue(waitRows(breath, listId, 3));
        Activity move = HealthNav.click(data2, R.id.lin_sleepBodyMove_health_data);
        assertTrue(waitChart(move, chartId, "[[35, 72]]"));
        Activity sleep = HealthNav.click(data2, R.id.lin_sleepQuality_health_data);
        // The sleep chart is a bar chart with its own id, so it is polled until it has any data
        // and then compared once.
        assertTrue(AppRun.waitUntil(() -> chart(sleep, R.id.barChart_sleep_health_data_detail).size() > 0));
        // Bars: whole night (deep + light) over deep sleep, in hours.
        assertEquals("[[6, 4], [2, 1]]", chart(sleep, R.id.barChart_sleep_health_data_detail).toString());
        sleep.findViewById(R.id.iv_change_sleep_health_data_detail).performClick();
        assertTrue(waitRows(sleep, R.id.rv_sleep_health_data_detail, 2));
    }

    @Test
    public void manualEntryIsSavedAndTheDetailReloads() {
        Activity data = HealthNav.click(HealthNav.hub("李建国", 0), R.id.tv_health_medical_record);
        Activity bp = HealthNav.click(data, R.id.lin_bloodPressure_health_data);
        int chartId = R.id.lineChart_health_data_detail;
        // Waits until both series, systolic and diastolic, are present, then records how many
        // points the first one holds.
        assertTrue(AppRun.waitUntil(() -> chart(bp, chartId).size() == 2));
        int before = chart(bp, chartId).get(0).size();

        Activity manual = HealthNav.click(bp, R.id.btn_toolbar_right);
        ((EditText) manual.findViewById(R.id.et_high_manual_record)).setText("80");
        ((EditText) manual.findViewById(R.id.et_low_manual_record)).setText("90");
        ((EditText) manual.findViewById(R.id.et_heartRate_manual_record)).setText("75");
        // 80 over 90 is refused because the first value must exceed the second; after that, an
        // empty second field is refused with its own message.
        manual.findViewById(R.id.btn_toolbar_right).performClick();
        assertEquals("收缩压应大于舒张压", HealthNav.toast());
        ((EditText) manual.findViewById(R.id.et_high_manual_record)).setText("126");
        ((EditText) manual.findViewById(R.id.et_low_manual_record)).setText("");
        manual.findViewById(R.id.btn_toolbar_right).performClick();
        assertEquals("请输入舒张压", HealthNav.toast());
        // A normal reading, so the monitoring counts of other tests stay as the data has them.
        ((EditText) manual.findViewById(R.id.et_low_manual_record)).setText("81");
        manual.findViewById(R.id.btn_toolbar_right).performClick();
        // Saving finishes the form, and the toast is read only after that has happened.
        assertTrue(AppRun.waitUntil(manual::isFinishing));
        assertEquals("保存成功", HealthNav.toast());

        ShadowActivity shadow = Shadows.shadowOf(manual);
        // Robolectric does not deliver results to the previous screen by itself, so the form's
        // result code and intent are passed to the detail screen by hand, which makes it reload.
        Shadows.shadowOf(bp).receiveResult(manual.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        // One more point, with 126 in the first series and 81 in the second, shows that the saved
        // reading was loaded back.
        assertTrue(AppRun.waitUntil(() -> chart(bp, chartId).get(0).size() == before + 1));
        assertTrue(chart(bp, chartId).get(0).contains(126) && chart(bp, chartId).get(1).contains(81));
    }

    /** HealthDetail's 心率 chart: after a manual entry it reloads heart rates only; no blood-pressure answer lands in it. */
    @Test
    public void healthDetailReloadsItsOwnTypeAfterManualEntry() {
        Activity main = AppRun.logIn();
        // The detail is started directly with the type 心率 and a resident id instead of through the
        // resident screens.
        Activity heart = AppRun.start(new Intent(main, HealthDetail.class).putExtra("type", "心率").putExtra("elderId", "el20001"));
        assertTrue(AppRun.waitUntil(() -> chart(heart, R.id.chart).size() == 1));
        String shown = chart(heart, R.id.chart).toString();
        Activity manual = HealthNav.click(heart, R.id.btn_toolbar_right);
        // Idling first lets the detail's own first load and the form's start settle before the
        // result arrives.
        AppRun.idle();
        // The reload's requests run one by one, so their answers reach the screen in the order they were sent.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        try {
            Shadows.shadowOf(heart).receiveResult(manual.getIntent(), Activity.RESULT_OK, null);
        } finally {
            // The hook is reset in finally, so later code gets the normal IO scheduler even if
            // receiveResult throws.
            RxJavaHooks.setOnIOScheduler(null);
        }
        // One main-looper task delivers the first queued answer; the chart must still equal what
        // it showed before the entry.
        Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(shown, chart(heart, R.id.chart).toString());
    }
}
