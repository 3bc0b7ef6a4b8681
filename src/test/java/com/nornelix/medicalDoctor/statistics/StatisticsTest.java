/*
 * Checks the four statistics tabs of the main screen against expectations derived from a fixed
 * history counted back from today, rather than against fixed dates. hours and calls turn a day
 * into its expected value from how many days before TODAY it falls, and checkWorkMonth and
 * checkWorkYear compare bar entries with those values. reload and both spot a fresh answer by the
 * identity of a chart's data object, so every reply must install a new ChartData. Tests move
 * between periods with the prev and next buttons and wait on each change.
 */
package com.nornelix.medicalDoctor.statistics;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.AdviceFollowUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;
import java.util.concurrent.Callable;

import static com.nornelix.medicalDoctor.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The statistics tabs of MainActivity against the stand-in's data: the doctor 陈明 worked 4 h three
 * days ago, 9 h two days ago (上班 then 忙碌) and 10 h yesterday, and is 上班 since 08:00 today; he
 * placed follow-up calls two days ago and yesterday.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /**
     * The date is read once, so every expectation in a run uses the same day.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /** Hours in clinic on a past day, from the data file's status history. */
    private static double hours(LocalDate day) {
        long ago = day.until(TODAY, java.time.temporal.ChronoUnit.DAYS);
        // Days are counted back from TODAY: yesterday gives 10.0, two days ago 9.0 and three days
        // ago 4.0. Today, future days and any older day give 0.0.
        return ago == 1 ? 10.0 : ago == 2 ? 9.0 : ago == 3 ? 4.0 : 0.0;
    }

    /** Follow-up calls placed on a past day, from the data file's call records. */
    private static int calls(LocalDate day) {
        long ago = day.until(TODAY, java.time.temporal.ChronoUnit.DAYS);
        // There is one call each for yesterday and two days ago, and none on any other day.
        return ago == 1 || ago == 2 ? 1 : 0;
    }

    private static Activity tab(int tabId) {
        Activity main = AppRun.logIn();
        main.findViewById(tabId).performClick();
        // Idling lets the tab switch take effect before callers look up its charts.
        AppRun.idle();
        return main;
    }

    @SuppressWarnings("unchecked")
    private static List<Entry> entries(Activity a, int chartId) {
        ChartData<?> data = ((Chart<?>) a.findViewById(chartId)).getData();
        // Null means the chart has received no data yet; otherwise the first data set's entries
        // come back, one per bar or slice.
        return data == null ? null : (List<Entry>) data.getDataSetByIndex(0).getValues();
    }

    /** Clicks a prev/next button (or nothing, when 0) and waits until the chart holds a new answer. */
    private static List<Entry> reload(Activity a, int buttonId, final int chartId) {
        final Activity screen = a;
        // With no button the snapshot stays null, so any data at all counts as the first answer.
        // With a button, the old data object is kept so its replacement can be spotted by
        // identity.
        final Object before = buttonId == 0 ? null : ((Chart<?>) a.findViewById(chartId)).getData();
        if (buttonId != 0) {
            a.findViewById(buttonId).performClick();
        }
        AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                Object now = ((Chart<?>) screen.findViewById(chartId)).getData();
                return now != null && now != before;
            }
        });
        return entries(a, chartId);
    }

    /** Clicks a year button and waits until both charts hold new answers. */
    private static void both(final Activity a, int buttonId, final int monthChart, final int yearChart) {
        // Both snapshots are taken before the click, because a year change reloads both charts and
        // the wait below needs each of them replaced.
        final Object month = ((Chart<?>) a.findViewById(monthChart)).getData();
        final Object year = ((Chart<?>) a.findViewById(yearChart)).getData();
        a.findViewById(buttonId).performClick();
        AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ((Chart<?>) a.findViewById(monthChart)).getData() != month
                        && ((Chart<?>) a.findViewById(yearChart)).getData() != year;
            }
        });
    }

    /** Month chart: past days exact, today at most the hours since midnight, later days 0. */
    private static void checkWorkMonth(YearMonth month, List<Entry> e) {
        // There is one entry per day, with entry d-1 for day d, so a 30-day month must give 30
        // bars.
        assertEquals(month.lengthOfMonth(), e.size());
        for (int d = 1; d <= e.size(); d++) {
            LocalDate day = month.atDay(d);
            float y = e.get(d - 1).getY();
            if (day.isEqual(TODAY)) {
                // Today's hours keep growing while the clinic status lasts, so only the range 0 to
                // 24 is checked.
                assertTrue(y >= 0 && y <= 24);
            } else {
                // Every other day, past or future, must match hours within 0.01.
                assertEquals(day + "", hours(day), y, 0.01);
            }
        }
    }

    /** Year chart: each month's sum of its days (today's part only bounded). */
    private static void checkWorkYear(int year, List<Entry> e) {
        assertEquals(12, e.size());
        for (int m = 1; m <= 12; m++) {
            YearMonth month = YearMonth.of(year, m);
            double sum = 0;
            // Summing hours over each day of the month: when yesterday and the two days before all
            // fall in one month, its total is 10 + 9 + 4 = 23.
            for (int d = 1; d <= month.lengthOfMonth(); d++) {
                sum += hours(month.atDay(d));
            }
            float y = e.get(m - 1).getY();
            if (month.equals(YearMonth.from(TODAY))) {
                // The current month also holds today's running hours, so with a sum of 23 its bar
                // may lie anywhere from 22.95 to 47.
                assertTrue(month + ": " + y, y >= sum - 0.05 && y <= sum + 24);
            } else {
                assertEquals(month + "", sum, y, 0.05);
            }
        }
    }

    @Test
    public void workHoursForMonthAndYearWithPrevNext() {
        Activity main = tab(R.id.tv_tabWork_main);
        YearMonth month = YearMonth.from(TODAY);
        checkWorkMonth(month, reload(main, 0, R.id.barChart_month_work_data_fragment));
        checkWorkYear(month.getYear(), reload(main, 0, R.id.barChart_year_work_data_fragment));
        AppRun.settle(); // the fragment asks twice on start (initview and loadData)
        assertEquals(month.getMonthValue() + "月", text(main, R.id.tv_monthCurr_work_data_fragment));

        // The previous month (three days ago may fall in it), then the previous year.
        YearMonth prev = month.minusMonths(1);
        checkWorkMonth(prev, reload(main, R.id.iv_monthPre_work_data_fragment, R.id.barChart_month_work_data_fragment));
        assertEquals(prev.getMonthValue() + "月", text(main, R.id.tv_monthCurr_work_data_fragment));
        assertEquals(prev.getYear() + "", text(main, R.id.tv_yearCurr_work_data_fragment));
        // The month chart's first x label reads month/1, for example 3/1 when the previous month
        // is March.
        assertEquals(prev.getMonthValue() + "/1",
                ((BarChart) main.findViewById(R.id.barChart_month_work_data_fragment)).getXAxis().getFormattedLabel(0));

        int year = prev.getYear() - 1;
        // The year button moves both charts, and the month chart keeps the same month number in
        // the earlier year, which the month check below relies on.
        both(main, R.id.iv_yearPre_work_data_fragment, R.id.barChart_month_work_data_fragment, R.id.barChart_year_work_data_fragment);
        checkWorkYear(year, entries(main, R.id.barChart_year_work_data_fragment));
        checkWorkMonth(YearMonth.of(year, prev.getMonthValue()), entries(main, R.id.barChart_month_work_data_fragment));
        assertEquals("1月", ((BarChart) main.findViewById(R.id.barChart_year_work_data_fragment)).getXAxis().getFormattedLabel(0));
    }

    @Test
    public void followUpsPerDayAndMonth_countTheCallJustSaved() {
        Activity main = tab(R.id.tv_tabFollow_main);
        YearMonth month = YearMonth.from(TODAY);
        List<Entry> days = reload(main, 0, R.id.barChart_month_follow_data_fragment);
        List<Entry> months = reload(main, 0, R.id.barChart_year_follow_data_fragment);
        AppRun.settle();
        assertEquals(month.lengthOfMonth(), days.size());
        int past = 0;
        // Days before today are checked exactly. Today's count is not predicted, only read, and it
        // serves as the base for the checks after saving.
        for (int d = 1; d < TODAY.getDayOfMonth(); d++) {
            assertEquals(calls(month.atDay(d)), days.get(d - 1).getY(), 0);
            past += calls(month.atDay(d));
        }
        float today = days.get(TODAY.getDayOfMonth() - 1).getY();
        // The current month's bar must equal its daily counts so far: the exact past counts plus
        // today's.
        assertEquals(past + today, months.get(month.getMonthValue() - 1).getY(), 0);

        // A follow-up call saved now (AdviceFollowUpActivity, as after the doctor's call) counts today.
        Intent intent = new Intent(main, AdviceFollowUpActivity.class);
        // A fresh channel id on each run keeps the saved call distinct from any call saved
        // earlier.
        intent.putExtra("elderId", "el20001").putExtra("channelId", "ch_stat_" + System.nanoTime());
        intent.putExtra("type", 2).putExtra("duration", "10");
        Activity advice = AppRun.start(intent);
        ((EditText) advice.findViewById(R.id.et_advice_follow_up)).setText("复诊");
        advice.findViewById(R.id.btn_toolbar_right).performClick();
        AppRun.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return advice.isFinishing();
            }
        });
        // Stepping back a year and then forward again makes both charts fetch the current year
        // anew, so the saved call is counted; both waits for new data on each step.
        both(main, R.id.iv_yearPre_follow_data_fragment, R.id.barChart_month_follow_data_fragment, R.id.barChart_year_follow_data_fragment);
        both(main, R.id.iv_yearNext_follow_data_fragment, R.id.barChart_month_follow_data_fragment, R.id.barChart_year_follow_data_fragment);
        months = entries(main, R.id.barChart_year_follow_data_fragment);
        days = entries(main, R.id.barChart_month_follow_data_fragment);
        assertEquals(month.getYear() + "", text(main, R.id.tv_yearCurr_follow_data_fragment));
        // Today's bar and the month's bar must each rise by exactly the one saved call.
        assertEquals(today + 1, days.get(TODAY.getDayOfMonth() - 1).getY(), 0);
        assertEquals(past + today + 1, months.get(month.getMonthValue() - 1).getY(), 0);
    }

    private static float sum(List<Entry> e) {
        float s = 0;
        for (Entry x : e) {
            s += x.getY();
        }
        return s;
    }

    @Test
    public void abnormalResidents_lastDaysMonthAndYearAgree() {
        Activity main = tab(R.id.tv_tabMonitor_main);
        List<Entry> week = reload(main, 0, R.id.barChart_month_monitor_data_fragment);
        List<Entry> last30 = reload(main, 0, R.id.barChart_year_monitor_data_fragment);
        assertEquals(7, week.size());
        assertEquals(30, last30.size());
        for (int k = 0; k < 7; k++) {
            // The last seven of the thirty daily entries, indices 23 to 29, must equal the week's
            // entries in the same order.
            assertEquals(last30.get(23 + k).getY(), week.get(k).getY(), 0);
        }
        // The week's last label is today's month/day, for example 5/9 on the ninth of May, which
        // shows the week ends today.
        assertEquals(TODAY.getMonthValue() + "/" + TODAY.getDayOfMonth(),
                ((BarChart) main.findViewById(R.id.barChart_month_monitor_data_fragment)).getXAxis().getFormattedLabel(6));

        // Next year, then back: the year's months and the chosen month's days (this month).
        both(main, R.id.iv_yearNext_monitor_data_fragment, R.id.barChart_month_monitor_data_fragment, R.id.barChart_year_monitor_data_fragment);
        both(main, R.id.iv_yearPre_monitor_data_fragment, R.id.barChart_month_monitor_data_fragment, R.id.barChart_year_monitor_data_fragment);
        List<Entry> months = entries(main, R.id.barChart_year_monitor_data_fragment);
        List<Entry> days = entries(main, R.id.barChart_month_monitor_data_fragment);
        assertEquals(12, months.size());
        assertEquals(YearMonth.from(TODAY).lengthOfMonth(), days.size());
        // The month's bar must equal the sum of its daily bars.
        assertEquals(sum(days), months.get(TODAY.getMonthValue() - 1).getY(), 0);
        // Compares the week's tail with the month's days counting back from today and stopping at
        // day 1; on the 3rd, week entries 6, 5 and 4 are matched against days 3, 2 and 1.
        for (int k = 0; k < 7 && TODAY.getDayOfMonth() - k >= 1; k++) {
            assertEquals(week.get(6 - k).getY(), days.get(TODAY.getDayOfMonth() - 1 - k).getY(), 0);
        }
        // A non-zero week guards against every check above passing on all-zero data.
        assertTrue(sum(week) > 0);
    }

    @Test
    public void residentsByAgeBandAndAbilityLevel() {
        Activity main = tab(R.id.tv_tabOldman_main);
        List<Entry> age = reload(main, 0, R.id.pieChart_ageRatio_oldman_data_fragment);
        List<Entry> quality = reload(main, 0, R.id.pieChart_qualityAssess_oldman_data_fragment);
        // His residents 李建国 68, 张秀兰 76, 王桂英 85 (赵淑珍 59 is nobody's); only 王桂英 is unassessed.
        assertEquals(0, slice(age, "60岁以下"), 0);
        // slice returns 0 for an absent label, so the under-60 check passes whether that slice is
        // missing or zero-valued.
        assertTrue(slice(age, "60-69岁") >= 1 && slice(age, "70-79岁") >= 1 && slice(age, "80-89岁") >= 1);
        assertTrue(slice(quality, "未评估") >= 1);
        // Both pies count the same residents, so their totals must match.
        assertEquals(sum(age), sum(quality), 0);
        // The legends list every band and level with its count.
        android.view.View root = main.getWindow().getDecorView();
        // Measuring and laying out the whole window at 720 by 4000 brings the legends below the
        // charts into view, so visibleTexts can find their labels.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 4000);
        assertTrue(AppRun.visibleTexts(main).containsAll(java.util.Arrays.asList("60-69岁", "未评估")));
    }

    private static float slice(List<Entry> e, String label) {
        for (Entry x : e) {
            // Each entry is cast to PieEntry because these charts are pie charts, and the first
            // entry with the label wins.
            if (label.equals(((PieEntry) x).getLabel())) {
                return ((PieEntry) x).getValue();
            }
        }
        // An absent label counts as 0.
        return 0;
    }
}
