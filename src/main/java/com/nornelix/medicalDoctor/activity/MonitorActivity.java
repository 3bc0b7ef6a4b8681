/*
 * Shows a month calendar of monitoring anomalies and, for the selected day, badge counts per
 * category, backed by a MonitorControl presenter. initView records the current year and month and
 * builds zero-padded "yyyy-MM" and "yyyy-MM-dd" strings. loadData sends both queries, and the
 * calendar listeners update those strings and query again when the user changes month or taps a
 * day. Results come back through getUnusualNumberSuccess, which toggles the five badges, and
 * getUnusualOfMonthSuccess, which marks days on the calendar. Tapping a category row opens
 * UnusualBloodActivity for the selected date, and a RESULT_OK return from three of those rows
 * reloads both queries.
 */
package com.nornelix.medicalDoctor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.MonitorControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.model.UnusualMonth;
import com.nornelix.model.UnusualStatistics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MonitorActivity extends BaseMvpActivity<MonitorControl.Presenter> implements MonitorControl.IView {

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.cv_monitor)
    CalendarView cvMonitor;
    @BindView(R.id.tv_date_monitor)
    TextView tvDateMonitor;
    @BindView(R.id.tv_blood_unUsualNumberb_monitor)
    TextView tvBloodUnUsualNumberbMonitor;
    @BindView(R.id.tv_breath_unUsualNumberb_monitor)
    TextView tvBreathUnUsualNumberbMonitor;
    @BindView(R.id.tv_heartRate_unUsualNumberb_monitor)
    TextView tvHeartRateUnUsualNumberbMonitor;
    @BindView(R.id.tv_sleepMove_unUsualNumberb_monitor)
    TextView tvSleepMoveUnUsualNumberbMonitor;
    @BindView(R.id.tv_sleepQuality_unUsualNumber_monitor)
    TextView tvSleepQualityUnUsualNumberMonitor;

    /**
     * Month key sent to getUnusualOfMonth, kept in zero-padded "yyyy-MM" form by sdfToYearMonth;
     * it is the empty string if that parse fails.
     */
    private String selectYearMonth;
    /**
     * Selected day in zero-padded "yyyy-MM-dd" form; it is sent to getUnusualNumber, shown in
     * tvDateMonitor and passed as the "date" extra to each detail screen.
     */
    private String selectYearMonthDay;

    /**
     * Year and month of the calendar page on screen; getUnusualOfMonthSuccess pairs them with the
     * day numbers in the response, so they must match the month that was queried.
     */
    private int selectYear;
    private int selectMonth;
    private int selectDay;

    /**
     * Request codes for the three detail screens whose RESULT_OK return reloads this screen; they
     * must stay distinct so onActivityResult can tell them apart.
     */
    private int BLOOD_REQUEST = 78;
    private int BREATH_REQUEST = 79;
    private int HEART_RATE_REQUEST = 80;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitor;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("健康监测");

        // Both selection strings start from the calendar's current date, so loadData can query
        // before the user touches the calendar.
        selectYear = cvMonitor.getCurYear();
        selectMonth = cvMonitor.getCurMonth();

        // These strings are built unpadded, so month 3 gives "-3", and they are normalised just
        // below.
        selectYearMonth = cvMonitor.getCurYear() + "-" + cvMonitor.getCurMonth();
        selectYearMonthDay = cvMonitor.getCurYear() + "-" + cvMonitor.getCurMonth() + "-" + cvMonitor.getCurDay();

        selectYearMonth = sdfToYearMonth(selectYearMonth);
        selectYearMonthDay = sdfToYearMonthDay(selectYearMonthDay);

        initCalendarView();
    }

    /**
     * Normalises a "year-month" string by parsing it and formatting it again with "yyyy-MM", so
     * month 3 in the input comes back as "03". If parsing fails, the stack trace is printed and
     * the empty string is returned, and callers pass that on to the presenter unchanged.
     */
    private String sdfToYearMonth(String input) {
        String monthStr = "";
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");

        try {
            Date date = sf.parse(input);//转化为Date格式
            monthStr = sf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return monthStr;
    }

    /**
     * Does the same parse-and-format round trip with "yyyy-MM-dd", so month 3 and day 7 come back
     * as "03" and "07"; returns the empty string on a ParseException.
     */
    private String sdfToYearMonthDay(String date) {
        String result = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date parse = simpleDateFormat.parse(date);
            result = simpleDateFormat.format(parse);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void initCalendarView() {
        cvMonitor.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // The year and month are stored before the request, so getUnusualOfMonthSuccess
                // marks days in this month when the response arrives.
                selectYear = year;
                selectMonth = month;

                // 发送网络请求，获取当月异常信息数据
                selectYearMonth = year + "-" + month;
                selectYearMonth = sdfToYearMonth(selectYearMonth);
                presennter.getUnusualOfMonth(Preferences.getUserid(), Preferences.getToken(), selectYearMonth);

            }
        });
        // Selecting a day refreshes only the per-day counts; the month markers are left as they
        // are.
        cvMonitor.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {

                // 发送网络请求，获取当日异常信息的数量
                selectYearMonthDay = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
                selectYearMonthDay = sdfToYearMonthDay(selectYearMonthDay);

                tvDateMonitor.setText(selectYearMonthDay);

                // 获取数据
                presennter.getUnusualNumber(Preferences.getUserid(), Preferences.getToken(), selectYearMonthDay);
            }
        });
    }

    /**
     * Sends the day-count query and the month-marker query using the current selection strings,
     * which initView must already have set. onActivityResult calls it again to refresh both after
     * a detail screen returns RESULT_OK.
     */
    @Override
    protected void loadData() {
        presennter.getUnusualNumber(Preferences.getUserid(), Preferences.getToken(), selectYearMonthDay);
        presennter.getUnusualOfMonth(Preferences.getUserid(), Preferences.getToken(), selectYearMonth);
    }

    /**
     * Gives the presenter the IView returned by proxy.proxy instead of the activity itself; the
     * cast to P is unchecked.
     */
    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        return (P) new MonitorControl.Presenter(proxy.proxy(MonitorControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    /**
     * Shows each of the five counts as a badge: a zero count hides its view with GONE, and any
     * other count shows it with the number as text. A null result returns early and leaves the
     * previous badges on screen.
     */
    @Override
    public void getUnusualNumberSuccess(UnusualStatistics data) {
        if (data == null) {
            return;
        }

        if (data.getBlood() == 0) {
            tvBloodUnUsualNumberbMonitor.setVisibility(View.GONE);
        } else {
            tvBloodUnUsualNumberbMonitor.setVisibility(View.VISIBLE);
            tvBloodUnUsualNumberbMonitor.setText(data.getBlood() + "");
        }

        if (data.getBreath() == 0) {
            tvBreathUnUsualNumberbMonitor.setVisibility(View.GONE);
        } else {
            tvBreathUnUsualNumberbMonitor.setVisibility(View.VISIBLE);
            tvBreathUnUsualNumberbMonitor.setText(data.getBreath() + "");
        }

        if (data.getHeart() == 0) {
            tvHeartRateUnUsualNumberbMonitor.setVisibility(View.GONE);
        } else {
            tvHeartRateUnUsualNumberbMonitor.setVisibility(View.VISIBLE);
            tvHeartRateUnUsualNumberbMonitor.setText(data.getHeart() + "");
        }


        if (data.getBodyMove() == 0) {
            tvSleepMoveUnUsualNumberbMonitor.setVisibility(View.GONE);
        } else {
            tvSleepMoveUnUsualNumberbMonitor.setVisibility(View.VISIBLE);
            tvSleepMoveUnUsualNumberbMonitor.setText(data.getBodyMove() + "");
        }

        if (data.getSleep() == 0) {
            tvSleepQualityUnUsualNumberMonitor.setVisibility(View.GONE);
        } else {
            tvSleepQualityUnUsualNumberMonitor.setVisibility(View.VISIBLE);
            tvSleepQualityUnUsualNumberMonitor.setText(data.getSleep() + "");
        }
    }

    /**
     * Builds the calendar's marker map with one entry per day in the response. Each day is
     * combined with selectYear and selectMonth as they stand when the response arrives. Flagged
     * days get scheme color -39836 and other days get color 0, both with empty scheme text. The
     * key is the Calendar's string form, so a later entry with an equal key replaces an earlier
     * one. An empty list gives an empty map, which is still passed to setSchemeDate.
     */
    @Override
    public void getUnusualOfMonthSuccess(ArrayList<UnusualMonth> data) {
        int year = selectYear;
        int month = selectMonth;

        Map<String, Calendar> map = new HashMap<>();
        if (!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isFlag()) {
                    //设置备忘录
                    map.put(getSchemeCalendar(year, month, data.get(i).getDay(), -39836, "").toString(),
                            getSchemeCalendar(year, month, data.get(i).getDay(), -39836, ""));
                } else {
                    //设置备忘录
                    map.put(getSchemeCalendar(year, month, data.get(i).getDay(), 0, "").toString(),
                            getSchemeCalendar(year, month, data.get(i).getDay(), 0, ""));
                }
            }
        }

        //更新标记状态
        cvMonitor.setSchemeDate(map);

    }

    /**
     * Builds a marker Calendar for one day; the loop above calls it twice per entry, once for the
     * key and once for the value.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * The two arrows page the calendar back or forward; each category row opens
     * UnusualBloodActivity with the selected date and a type label.
     */
    @OnClick({
            R.id.iv_left_date_monitor,
            R.id.iv_right_date_monitor,
            R.id.lin_bloodPressure_monitor,
            R.id.lin_breath_monitor,
            R.id.lin_heartRate_monitor,
            R.id.lin_sleepMove_monitor,
            R.id.lin_sleepQuality_monitor
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left_date_monitor:
                cvMonitor.scrollToPre(true);
                break;
            case R.id.iv_right_date_monitor:
                cvMonitor.scrollToNext(true);
                break;
            // Blood pressure, breath and heart rate open for a result under their own request
            // code, so a RESULT_OK return reloads this screen.
            case R.id.lin_bloodPressure_monitor:
                Intent bloodIntent = new Intent(this, UnusualBloodActivity.class);
                bloodIntent.putExtra("date", selectYearMonthDay);
                bloodIntent.putExtra("type", "血压");
                startActivityForResult(bloodIntent, BLOOD_REQUEST);
                break;
            case R.id.lin_breath_monitor:
                Intent breathIntent = new Intent(this, UnusualBloodActivity.class);
                breathIntent.putExtra("date", selectYearMonthDay);
                breathIntent.putExtra("type", "呼吸");
                startActivityForResult(breathIntent, BREATH_REQUEST);

                break;
            case R.id.lin_heartRate_monitor:
                Intent heartRateIntent = new Intent(this, UnusualBloodActivity.class);
                heartRateIntent.putExtra("date", selectYearMonthDay);
                heartRateIntent.putExtra("type", "心率");
                startActivityForResult(heartRateIntent, HEART_RATE_REQUEST);
                break;
            // Sleep movement and sleep quality use plain startActivity, so returning from them
            // does not reload.
            case R.id.lin_sleepMove_monitor:
                Intent putExtra = new Intent(this, UnusualBloodActivity.class).putExtra("date", selectYearMonthDay);
                putExtra.putExtra("type", "睡眠体动");
                startActivity(putExtra);
                break;
            case R.id.lin_sleepQuality_monitor:
                Intent putExtra1 = new Intent(this, UnusualBloodActivity.class).putExtra("date", selectYearMonthDay);
                putExtra1.putExtra("type", "睡眠质量");
                startActivity(putExtra1);
                break;
        }
    }

    /**
     * Each of the three request codes reloads both queries only when the detail screen returns
     * RESULT_OK. A cancelled return, or a return from any other request, leaves the display as it
     * is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BLOOD_REQUEST && resultCode == Activity.RESULT_OK) {
            loadData();
        }
        if (requestCode == BREATH_REQUEST && resultCode == Activity.RESULT_OK) {
            loadData();
        }
        if (requestCode == HEART_RATE_REQUEST && resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }

    @Override
    public void onError(ResponseException e) {

    }

    @Override
    public void showMessage(String message) {

    }

}
