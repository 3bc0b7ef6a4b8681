/*
 * Tests the monitoring screen opened from the main screen after login. It covers the calendar's
 * red marks on abnormal days, the abnormal-reading counts for five kinds of reading on a chosen
 * day, and the per-type lists of abnormal readings that open a resident's medical record. Days are
 * given as offsets back from today, and the expected marks keep only days in the month the
 * calendar shows first. The counts helper turns the five count views into one comma-joined string
 * in a fixed order, with an empty field for each hidden count.
 */
package com.nornelix.medicalDoctor.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.CalendarView;
import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.MedicalRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Set;
import java.util.TreeSet;

/** Monitoring calendar and per-day counts, abnormal-reading lists. */
@RunWith(RobolectricTestRunner.class)
public class MonitorTest {

    private static Calendar daysAgo(int n) {
        Calendar c = Calendar.getInstance();
        // Calendar.add carries back over month and year ends, so the result can fall in an earlier
        // month.
        c.add(Calendar.DAY_OF_MONTH, -n);
        return c;
    }

    private static Activity monitor() {
        return HealthNav.click(AppRun.logIn(), R.id.tv_monitor_main);
    }

    /** Shows the month of the day n days ago in the monitor's calendar and taps that day. */
    private static void pick(Activity monitor, int n) {
        Calendar day = daysAgo(n);
        // A day in another month makes the test press the previous-month arrow once, which covers
        // offsets that reach at most one month back.
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            monitor.findViewById(R.id.iv_left_date_monitor).performClick();
        }
        // Taps the clickable cell showing the day number inside the calendar view.
        AppRun.clickable(monitor.findViewById(R.id.cv_monitor), String.valueOf(day.get(Calendar.DAY_OF_MONTH))).performClick();
    }

    /** The count a category shows, "" when hidden (no abnormal reading). */
    private static String count(Activity a, int id) {
        TextView v = a.findViewById(id);
        // A hidden count gives an empty string, so a day with no abnormal reading of a kind leaves
        // an empty field between the commas.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
    }

    private static String counts(Activity m) {
        // The fields run blood pressure, heart rate, breathing, sleep quality, sleep movement; for
        // example "1,,,," means only blood pressure has one abnormal reading.
        return count(m, R.id.tv_blood_unUsualNumberb_monitor) + "," + count(m, R.id.tv_heartRate_unUsualNumberb_monitor)
                + "," + count(m, R.id.tv_breath_unUsualNumberb_monitor) + "," + count(m, R.id.tv_sleepQuality_unUsualNumber_monitor)
                + "," + count(m, R.id.tv_sleepMove_unUsualNumberb_monitor);
    }

    /** Days of the shown month whose scheme is the red mark. */
    private static Set<Integer> marked(Activity m) {
        Set<Integer> days = new TreeSet<>();
        for (com.haibin.calendarview.Calendar c : ((CalendarView) m.findViewById(R.id.cv_monitor)).getSchemeDate().values()) {
            // Scheme colour 0 counts as unmarked; only days with a colour set are collected.
            if (c.getSchemeColor() != 0) {
                days.add(c.getDay());
            }
        }
        return days;
    }

    @Test
    public void calendarMarksAbnormalDaysAndCountsPerDay() {
        Activity m = monitor();
        // Data: today-6 all normal; today-4 bp 146/92; today-2 heart 105; today-1 heart, breath, sleep, move; today bp 150/95.
        Set<Integer> expected = new TreeSet<>();
        for (int n : new int[]{4, 2, 1, 0}) {
            // Only days in the current month are expected, because the calendar first shows this
            // month and the scheme map is read from it.
            if (daysAgo(n).get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH)) {
                expected.add(daysAgo(n).get(Calendar.DAY_OF_MONTH));
            }
        }
        assertTrue(AppRun.waitUntil(() -> !((CalendarView) m.findViewById(R.id.cv_monitor)).getSchemeDate().isEmpty()));
        assertEquals(expected, marked(m));
        // The counts start out as today's and load in the background, so the test waits until the
        // blood-pressure count shows.
        assertTrue(AppRun.waitUntil(() -> counts(m).startsWith("1,")));
        assertEquals("1,,,,", counts(m));

        pick(m, 1);
        // Yesterday shows one abnormal reading in each kind except blood pressure.
        assertTrue(AppRun.waitUntil(() -> ",1,1,1,1".equals(counts(m))));
        pick(m, 6);
        // Six days back every count is hidden, which gives four commas and nothing else.
        assertTrue(AppRun.waitUntil(() -> ",,,,".equals(counts(m))));
    }

    @Test
    public void abnormalReadingsByTypeOpenTheResidentRecord() {
        Activity m = monitor();
        pick(m, 1);
        assertTrue(AppRun.waitUntil(() -> !counts(m).startsWith(",,")));
        // Each reading type opens its own list screen, and all of them use the same list id
        // rv_unusual_blood.
        Activity heart = HealthNav.click(m, R.id.lin_heartRate_monitor);
        assertTrue(AppRun.waitUntil(() -> HealthNav.rows(heart, R.id.rv_unusual_blood) == 1));
        assertTrue(HealthNav.texts(heart), HealthNav.texts(heart).contains("李建国") && HealthNav.texts(heart).contains("55"));
        Activity breath = HealthNav.click(m, R.id.lin_breath_monitor);
        assertTrue(AppRun.waitUntil(() -> HealthNav.rows(breath, R.id.rv_unusual_blood) == 1));
        assertTrue(HealthNav.texts(breath), HealthNav.texts(breath).contains("王桂英") && HealthNav.texts(breath).contains("24"));
        Activity record = HealthNav.open(breath, "王桂英");
        assertTrue(record instanceof MedicalRecordActivity);
        // Tapping a resident in the list opens the medical record for that resident's id.
        assertEquals("tv20003", record.getIntent().getStringExtra("elderId"));
        assertTrue(AppRun.waitUntil(() -> HealthNav.texts(record).contains("王桂英")));
    }
}
