/* Stand-in for the haibin CalendarView library class of this name (not served by any registry); members the app calls only. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Month grid (weeks start on Sunday, months 1..12). It opens on the current month with today
 * selected. Days in the map given to {@link #setSchemeDate(Map)} are marked with their scheme
 * color (or the default one when it is 0). Tapping a day selects it and reports it;
 * {@link #scrollToPre(boolean)} / {@link #scrollToNext(boolean)} change the month and report the
 * new one. Each day cell is a TextView holding the day number, tagged with its {@link Calendar}.
 */
public class CalendarView extends LinearLayout {

    private static final int DEFAULT_SCHEME_COLOR = 0xFF3D53FB;
    private static final int SELECTED_COLOR = 0xFF384053;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    /** Reports a selected day; isClick is true when the user tapped it. */
    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    /** Reports the month now shown (month 1..12). */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    private int mShowYear;
    private int mShowMonth;
    private Calendar mSelected;
    private Map<String, Calendar> mSchemeDate = new HashMap<>();
    private final TextView[] mCells = new TextView[42];
    private OnDateSelectedListener mDateSelectedListener;
    private OnMonthChangeListener mMonthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        mCurYear = today.get(java.util.Calendar.YEAR);
        mCurMonth = today.get(java.util.Calendar.MONTH) + 1;
        mCurDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        mShowYear = mCurYear;
        mShowMonth = mCurMonth;
        mSelected = day(mCurYear, mCurMonth, mCurDay);

        LinearLayout header = new LinearLayout(context);
        for (String name : WEEK) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            header.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(header);

        int cellHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        View.OnClickListener cellClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag instanceof Calendar) {
                    mSelected = (Calendar) tag;
                    showMonth();
                    if (mDateSelectedListener != null) {
                        mDateSelectedListener.onDateSelected(mSelected, true);
                    }
                }
            }
        };
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setOnClickListener(cellClick);
                mCells[row * 7 + col] = cell;
                week.addView(cell, new LayoutParams(0, cellHeight, 1));
            }
            addView(week);
        }
        showMonth();
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private Calendar findScheme(int year, int month, int day) {
        // Matches marked days by their own year, month and day and ignores the map keys; the
        // haibin library looks a day up by its toString() key.
        for (Calendar marked : mSchemeDate.values()) {
            if (marked != null && marked.isSameDay(year, month, day)) {
                return marked;
            }
        }
        return null;
    }

    /** Lays out the shown month: blank cells before day 1 and after the last day. */
    private void showMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mShowYear, mShowMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < mCells.length; i++) {
            TextView cell = mCells[i];
            int d = i - offset + 1;
            if (d < 1 || d > days) {
                cell.setText("");
                cell.setTag(null);
                cell.setBackground(null);
                cell.setClickable(false);
                continue;
            }
            Calendar scheme = findScheme(mShowYear, mShowMonth, d);
            Calendar calendar = scheme != null ? scheme : day(mShowYear, mShowMonth, d);
            cell.setText(String.valueOf(d));
            cell.setTag(calendar);
            cell.setClickable(true);
            boolean selected = mSelected != null && mSelected.isSameDay(mShowYear, mShowMonth, d);
            boolean today = mCurYear == mShowYear && mCurMonth == mShowMonth && mCurDay == d;
            cell.setTypeface(null, today ? Typeface.BOLD : Typeface.NORMAL);
            if (selected) {
                GradientDrawable ring = new GradientDrawable();
                ring.setShape(GradientDrawable.OVAL);
                ring.setStroke(3, SELECTED_COLOR);
                if (scheme != null) {
                    ring.setColor(schemeColor(scheme));
                }
                cell.setBackground(ring);
            } else if (scheme != null) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(schemeColor(scheme));
                cell.setBackground(dot);
            } else {
                cell.setBackground(null);
            }
            cell.setTextColor(scheme != null ? Color.WHITE : SELECTED_COLOR);
        }
    }

    private static int schemeColor(Calendar scheme) {
        return scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : DEFAULT_SCHEME_COLOR;
    }

    private void moveMonth(int delta) {
        int index = mShowYear * 12 + (mShowMonth - 1) + delta;
        mShowYear = index / 12;
        mShowMonth = index % 12 + 1;
        showMonth();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mShowYear, mShowMonth);
        }
    }

    public int getCurYear() {
        return mCurYear;
    }

    /** Today's month, 1..12. */
    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurDay() {
        return mCurDay;
    }

    /** Shows the previous month. */
    public void scrollToPre(boolean smoothScroll) {
        // smoothScroll is ignored here; the library animates the page change when it is true.
        moveMonth(-1);
    }

    /** Shows the next month. */
    public void scrollToNext(boolean smoothScroll) {
        moveMonth(1);
    }

    /**
     * Replaces the marked days with the days in this map (any month); null clears them.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        mSchemeDate = schemeDate != null ? new HashMap<>(schemeDate) : new HashMap<String, Calendar>();
        showMonth();
    }

    /** The marked days last given to {@link #setSchemeDate(Map)}. */
    public Map<String, Calendar> getSchemeDate() {
        return Collections.unmodifiableMap(mSchemeDate);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mDateSelectedListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }
}
