/*
 * Shows one elder's health readings of one kind, chosen by the "type" extra, either as a line
 * chart or as a scrolling list. initView reads the "elderId" and "type" extras and sets up the
 * toolbar, today's date, the chart axes and the list adapter. loadData then picks a presenter
 * request from the isList flag and the type. The presenter answers through the HealthControl.IView
 * callbacks: the non-list ones (onxueya, onhuxi, onxinlv, ontidong) fill the chart through setData
 * or setData1, and the list ones refill dataList for the adapter. The fields date, oldDate and
 * isList are changed by the click handler, which then calls loadData again, and a manual-record
 * screen started from the toolbar triggers a refresh in onActivityResult.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.HealthAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.HealthControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.MoreDialog;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.Blood;
import com.nornelix.model.BloodListmode;
import com.nornelix.model.BodyMoveListModel;
import com.nornelix.model.HealthListItem;
import com.nornelix.model.huxi;
import com.nornelix.model.sleep;
import com.nornelix.model.xinlv;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * MVP view for HealthControl; presennter and app, used throughout for requests and for the user id
 * and token, come from BaseMvpActivity, and ButterKnife fills the annotated views below once bind
 * runs in initView.
 */
public class HealthDataDetailActivity extends BaseMvpActivity<HealthControl.Presenter> implements HealthControl.IView {
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.tv_day_health_data_detail)
    TextView tvDayHealthDataDetail;
    @BindView(R.id.tv_date_health_data_detail)
    TextView tvDateHealthDataDetail;
    @BindView(R.id.tv_recentWeek_health_data_detail)
    TextView tvRecentWeekHealthDataDetail;
    @BindView(R.id.iv_date_spi_health_data_detail)
    ImageView ivDateSpiHealthDataDetail;
    @BindView(R.id.lineChart_health_data_detail)
    LineChart lineChartHealthDataDetail;
    @BindView(R.id.iv_highPressure_bg_health_data_detail)
    ImageView ivHighPressureBgHealthDataDetail;
    @BindView(R.id.tv_highPressure_health_data_detail)
    TextView tvHighPressureHealthDataDetail;
    @BindView(R.id.iv_lowPressure_bg_health_data_detail)
    ImageView ivLowPressureBgHealthDataDetail;
    @BindView(R.id.tv_lowPressure_health_data_detail)
    TextView tvLowPressureHealthDataDetail;
    @BindView(R.id.tv_unit_health_data_detail)
    TextView tvUnitHealthDataDetail;
    @BindView(R.id.lin_empty_health_data_detail)
    LinearLayout linEmptyHealthDataDetail;
    @BindView(R.id.rv_health_data_detail)
    RecyclerView rvHealthDataDetail;
    @BindView(R.id.tv_titleType_health_data_detail)
    TextView tvTitleTypeHealthDataDetail;
    @BindView(R.id.lin_titleType_health_data_detail)
    LinearLayout linTitleTypeHealthDataDetail;
    @BindView(R.id.iv_change_health_data_detail)
    ImageView ivChangeHealthDataDetail;
    @BindView(R.id.btn_toolbar_right)
    Button btnToolbarRight;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;

    private String elderId;//老人id
    private String type;//数据类型
    /**
     * Day sent with blood pressure and heart rate requests, either in yyyy-MM-dd form or the
     * literal "近一周" once the recent-week label is tapped.
     */
    private String date;
    /**
     * Last concrete day in yyyy-MM-dd form; tapping the day or date label copies it back into date
     * so the view leaves recent-week mode.
     */
    private String oldDate;
    /**
     * The same list object is handed to HealthAdapter in initView; the list callbacks clear and
     * refill it in place and then notify the adapter.
     */
    private List<HealthListItem> dataList = new ArrayList<>();
    private HealthAdapter healthAdapter;

    /**
     * Both axes are assigned only in initChart, and each chart callback reuses them to set label
     * count, label formatter and value range.
     */
    XAxis xAxis;
    YAxis yAxis;

    /**
     * Copies of the last chart payload for each kind; the chart loops are bounded by these sizes,
     * and the sleep body-movement readings reuse the Blood model.
     */
    ArrayList<Blood> bloodslist = new ArrayList<>();
    ArrayList<huxi> huxiList = new ArrayList<>();
    ArrayList<xinlv> xinlvList = new ArrayList<>();
    ArrayList<Blood> tidongList = new ArrayList<>();

    /**
     * Request code that onActivityResult matches to know the manual-record screen has returned.
     */
    private int MANUALRECORD_REQUEST = 18;

    /**
     * Binds views first, because every later line here touches bound views. It then reads the two
     * extras, decides whether the manual-record button is shown, seeds both date fields with
     * today, prepares the chart and attaches the adapter.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initToolbar(toolbar);
        elderId = getIntent().getStringExtra("elderId");
        type = getIntent().getStringExtra("type");
        tvMainTitle.setText(type);
        // The manual-record button is shown only for blood pressure and heart rate, and for those
        // only when Preferences reports a full-function doctor.
        if ("血压".equalsIgnoreCase(type) || "心率".equalsIgnoreCase(type)) {
            if (Preferences.getIsFullDoctor()) {//如果是全功能医生则显示手动记录
                btnToolbarRight.setVisibility(View.VISIBLE);
                btnToolbarRight.setText("手动记录");
            } else {
                btnToolbarRight.setVisibility(View.GONE);
            }
        } else {
            btnToolbarRight.setVisibility(View.GONE);
        }

        // date starts as today, and oldDate gets the same value so that tapping the day label
        // before any calendar pick keeps today.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        date = sdf.format(new Date());
        oldDate=date;
        // The label shows today as MM.dd, while date keeps the yyyy-MM-dd form the requests use.
        tvDateHealthDataDetail.setText(getCurrentDate());
        // Must run before any chart callback, since those dereference xAxis and yAxis, which are
        // only assigned inside initChart.
        initChart();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        rvHealthDataDetail.setLayoutManager(layoutManager);
        // The adapter is built over dataList, so the list callbacks only need to change dataList
        // and notify.
        healthAdapter = new HealthAdapter(this, dataList);
        rvHealthDataDetail.setAdapter(healthAdapter);
    }


    /**
     * Formats today as MM.dd, the same pattern sdfToMonthDay uses when a calendar day is picked,
     * so the date label looks the same either way.
     */
    private String getCurrentDate(){
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM.dd");
        String d = sdf2.format(new Date());
        return d;
    }

    /**
     * One-time chart styling: a transparent background with a light border, no description, and
     * the right axis turned off so that only the left axis, the one every data set depends on,
     * carries a scale. The legend is disabled, so its other settings have no visible effect unless
     * it is turned back on.
     */
    private void initChart() {
        lineChartHealthDataDetail.setBackgroundColor(Color.parseColor("#00000000"));
        lineChartHealthDataDetail.setExtraBottomOffset(15);
        lineChartHealthDataDetail.setDrawBorders(true);
        lineChartHealthDataDetail.setBorderColor(Color.parseColor("#D8D8D8"));
        Legend legend = lineChartHealthDataDetail.getLegend();
        legend.setEnabled(false);
        legend.setDrawInside(false);
        legend.setMaxSizePercent(0.95f);
        legend.setYEntrySpace(10f);//每个块体垂直间隔
        legend.setTextSize(9f);
        legend.setTextColor(Color.parseColor("#384053"));
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        lineChartHealthDataDetail.getDescription().setEnabled(false);
        //隐藏右边的坐标轴线
        lineChartHealthDataDetail.getAxis(YAxis.AxisDependency.RIGHT).setEnabled(false);

        // X labels sit below the plot; setYOffset and setExtraBottomOffset above leave room for
        // the time or date strings supplied by FormattedValue.
        xAxis = lineChartHealthDataDetail.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setEnabled(true);//是否启用轴
        xAxis.setDrawAxisLine(true);//是否绘制轴线
        xAxis.setDrawLabels(true);//是否显示标签（x轴上各个值）
        xAxis.setDrawGridLines(true); // 设置 X-Axis 轴线
        xAxis.setAxisLineColor(Color.parseColor("#D8D8D8"));
        xAxis.setGridColor(Color.parseColor("#D8D8D8"));
        xAxis.setTextColor(Color.parseColor("#384053"));
        xAxis.setTextSize(9f);
        xAxis.setYOffset(12f);


        // The left axis labels sit outside the plot; its minimum and maximum are overwritten by
        // each chart callback from the data.
        yAxis = lineChartHealthDataDetail.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setEnabled(true);
        yAxis.setDrawGridLines(true); // 绘制间隔线
        yAxis.setAxisLineColor(Color.parseColor("#D8D8D8"));
        yAxis.setGridColor(Color.parseColor("#D8D8D8"));
        yAxis.setTextColor(Color.parseColor("#384053"));
        yAxis.setTextSize(9f);
        yAxis.setXOffset(5f);


        //设置显示是否有动画
        lineChartHealthDataDetail.animateY(1000, Easing.EasingOption.EaseInOutElastic);
        // Text drawn while the chart has no LineData yet, before the first chart callback calls
        // setData or setData1.
        lineChartHealthDataDetail.setNoDataText("暂无数据");
        lineChartHealthDataDetail.invalidate();



    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_detail;
    }

    /**
     * Returns early when either extra is missing, since every request needs the elder id and the
     * switch needs the type. Otherwise isList chooses between the list requests (get...List and
     * getSleepList) and the chart requests (get...from and getSleep). Within each branch the type
     * sets the swatch colors, captions and unit, and an unmatched type sends no request.
     */
    @Override
    protected void loadData() {
        if (T2Utils.isEmpty(elderId) || T2Utils.isEmpty(type)) {
            return;
        }
        if (isList) {
            switch (type) {
                case "血压":
                    // The two legend swatches take the same colors setData later gives the high
                    // line and the low line; the casts need each ImageView background to be a
                    // GradientDrawable.
                    tvUnitHealthDataDetail.setText("mmHg");
                    ((GradientDrawable) ivHighPressureBgHealthDataDetail.getBackground()).setColor(Color.parseColor("#FD4D68"));
                    ((GradientDrawable) ivLowPressureBgHealthDataDetail.getBackground()).setColor(Color.parseColor("#7ED321"));
                    tvHighPressureHealthDataDetail.setText("高压");
                    tvLowPressureHealthDataDetail.setText("低压");
                    tvUnitHealthDataDetail.setText("mmHg");
                    // Blood pressure and heart rate are the only requests that carry date, so only
                    // these keep the day, date and recent-week controls visible.
                    presennter.getbloodList(app.getUserid(), app.getToken(), date, elderId);
                    break;
                case "呼吸":
                    // The breathing request takes no date, so every date control is hidden, and
                    // the second swatch and its caption are hidden because there is one series.
                    tvRecentWeekHealthDataDetail.setVisibility(View.GONE);
                    tvDateHealthDataDetail.setVisibility(View.GONE);
                    tvDayHealthDataDetail.setVisibility(View.GONE);
                    ivDateSpiHealthDataDetail.setVisibility(View.GONE);
                    ((GradientDrawable) ivHighPressureBgHealthDataDetail.getBackground()).setColor(Color.parseColor("#FD4D68"));
                    ivLowPressureBgHealthDataDetail.setVisibility(View.GONE);
                    tvHighPressureHealthDataDetail.setText("呼吸");
                    tvLowPressureHealthDataDetail.setVisibility(View.GONE);
                    tvUnitHealthDataDetail.setText("次/分钟");
                    presennter.gethuxiList(app.getUserid(), app.getToken(), elderId);
                    break;
                case "心率":
                    ((GradientDrawable) ivHighPressureBgHealthDataDetail.getBackground()).setColor(Color.parseColor("#FD4D68"));
                    ivLowPressureBgHealthDataDetail.setVisibility(View.GONE);
                    tvHighPressureHealthDataDetail.setText("心率");
                    tvLowPressureHealthDataDetail.setVisibility(View.GONE);
                    tvUnitHealthDataDetail.setText("次/分钟");
                    presennter.getxinlvList(app.getUserid(), app.getToken(), date, elderId);
                    break;
                // Body-movement readings, like breathing, are requested without a date, so the
                // date controls are hidden here too.
                case "睡眠体动":
                    tvRecentWeekHealthDataDetail.setVisibility(View.GONE);
                    tvDateHealthDataDetail.setVisibility(View.GONE);
                    tvDayHealthDataDetail.setVisibility(View.GONE);
                    ivDateSpiHealthDataDetail.setVisibility(View.GONE);
                    ((GradientDrawable) ivHighPressureBgHealthDataDetail.getBackground()).setColor(Color.parseColor("#FD4D68"));
                    ivLowPressureBgHealthDataDetail.setVisibility(View.GONE);
                    tvHighPressureHealthDataDetail.setText("睡眠体动");
                    tvLowPressureHealthDataDetail.setVisibility(View.GONE);
                    tvUnitHealthDataDetail.setText("次");
                    presennter.gettidonglist(app.getUserid(), app.getToken(), elderId);
                    break;
                case "睡眠质量":
                    tvRecentWeekHealthDataDetail.setVisibility(View.GONE);
                    tvDateHealthDataDetail.setVisibility(View.GONE);
                    tvDayHealthDataDetail.setVisibility(View.GONE);
                    ivDateSpiHealthDataDetail.setVisibility(View.GONE);
                    // The unit view is set twice in this case, and the later setText in the same
                    // case is the text that shows.
                    tvUnitHealthDataDetail.setText("mmHg");
                    ((GradientDrawable) ivHighPressureBgHealthDataDetail.getBackground()).setColor(Color.parseColor("#FD4D68"));
                    ((GradientDrawable) ivLowPressureBgHealthDataDetail.getBackground()).setColor(Color.parseColor("#7ED321"));
                    tvHighPressureHealthDataDetail.setText("深睡眠");
                    tvLowPressureHealthDataDetail.setText("浅睡眠");
                    tvUnitHealthDataDetail.setText("小时/晚");
                    // The sleep callbacks onsleep and onsleeplist that answer these requests leave
                    // the screen unchanged.
                    presennter.getSleepList(app.getUserid(), app.getToken(), elderId);
                    break;
            }
        } else {
            // Chart branch: the captions and swatches are set the same way as in the list branch,
            // but the chart request methods are called, so the answers arrive in onxueya, onhuxi,
            // onxinlv and ontidong.
            switch (type) {
                case "血压":
                    tvUnitHealthDataDetail.setText("mmHg");
                    ((GradientDrawable) ivHighPressureBgHealthDataDetail.getBackground()).setColor(Color.parseColor("#FD4D68"));
                    ((GradientDrawable) ivLowPressureBgHealthDataDetail.getBackground()).setColor(Color.parseColor("#7ED321"));
                    tvHighPressureHealthDataDetail.setText("高压");
                    tvLowPressureHealthDataDetail.setText("低压");
                    presennter.getbloodfrom(app.getUserid(), app.getToken(), date, elderId);
                    break;
                case "呼吸":
                    tvRecentWeekHealthDataDetail.setVisibility(View.GONE);
                    tvDateHealthDataDetail.setVisibility(View.GONE);
                    tvDayHealthDataDetail.setVisibility(View.GONE);
                    ivDateSpiHealthDataDetail.setVisibility(View.GONE);
                    ((GradientDrawable) ivHighPressureBgHealthDataDetail.getBackground()).setColor(Color.parseColor("#FD4D68"));
                    ivLowPressureBgHealthDataDetail.setVisibility(View.GONE);
                    tvHighPressureHealthDataDetail.setText("呼吸");
                    tvLowPressureHealthDataDetail.setVisibility(View.GONE);
                    tvUnitHealthDataDetail.setText("次/分钟");
                    presennter.gethuxifrom(app.getUserid(), app.getToken(), elderId);
                    break;
                case "心率":
                    ((GradientDrawable) ivHighPressureBgHealthDataDetail.getBackground()).setColor(Color.parseColor("#FD4D68"));
                    ivLowPressureBgHealthDataDetail.setVisibility(View.GONE);
                    tvHighPressureHealthDataDetail.setText("心率");
                    tvLowPressureHealthDataDetail.setVisibility(View.GONE);
                    tvUnitHealthDataDetail.setText("次/分钟");
                    presennter.getxinlvfrom(app.getUserid(), app.getToken(), date, elderId);
                    break;
                case "睡眠体动":
                    tvRecentWeekHealthDataDetail.setVisibility(View.GONE);
                    tvDateHealthDataDetail.setVisibility(View.GONE);
                    tvDayHealthDataDetail.setVisibility(View.GONE);
                    ivDateSpiHealthDataDetail.setVisibility(View.GONE);
                    ((GradientDrawable) ivHighPressureBgHealthDataDetail.getBackground()).setColor(Color.parseColor("#FD4D68"));
                    ivLowPressureBgHealthDataDetail.setVisibility(View.GONE);
                    tvHighPressureHealthDataDetail.setText("睡眠体动");
                    tvLowPressureHealthDataDetail.setVisibility(View.GONE);
                    tvUnitHealthDataDetail.setText("次");
                    presennter.gettidongfrom(app.getUserid(), app.getToken(), elderId);
                    break;
                case "睡眠质量":
                    tvRecentWeekHealthDataDetail.setVisibility(View.GONE);
                    tvDateHealthDataDetail.setVisibility(View.GONE);
                    tvDayHealthDataDetail.setVisibility(View.GONE);
                    ivDateSpiHealthDataDetail.setVisibility(View.GONE);
                    tvUnitHealthDataDetail.setText("mmHg");
                    ((GradientDrawable) ivHighPressureBgHealthDataDetail.getBackground()).setColor(Color.parseColor("#FD4D68"));
                    ((GradientDrawable) ivLowPressureBgHealthDataDetail.getBackground()).setColor(Color.parseColor("#7ED321"));
                    tvHighPressureHealthDataDetail.setText("深睡眠");
                    tvLowPressureHealthDataDetail.setText("浅睡眠");
                    tvUnitHealthDataDetail.setText("小时/晚");
                    presennter.getSleep(app.getUserid(), app.getToken(), elderId);
                    break;
            }
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onError(ResponseException ex) {

    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        // The presenter receives a proxy of HealthControl.IView built by AbstractViewProxy rather
        // than the activity itself, so its callbacks reach this class through that proxy.
        return (P) new HealthControl.Presenter(viewProxy.proxy(HealthControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    /**
     * Chart callback for blood pressure. It hides the list and its header and copies the readings
     * into bloodslist. Each reading i becomes point (i + 1, high) on the first line and (i + 1,
     * low) on the second, with its time string as the x label. Both values go into y, so the axis
     * range covers both lines. For example, readings (130, 85) and (142, 90) give points
     * (1,130),(2,142) and (1,85),(2,90), with an axis from 85 to 142.
     */
    @Override
    public void onxueya(ArrayList<Blood> bloods) {

        rvHealthDataDetail.setVisibility(View.GONE);
        linTitleTypeHealthDataDetail.setVisibility(View.GONE);

        bloodslist.clear();
        bloodslist.addAll(bloods);
        ArrayList<Entry> e1 = new ArrayList<Entry>();
        ArrayList<Entry> e2 = new ArrayList<Entry>();
        ArrayList<String> x = new ArrayList<String>();
        ArrayList<Integer> y = new ArrayList<Integer>();
        // The empty check must come before Collections.min and max, which throw on an empty list;
        // with no readings the empty view replaces the chart.
        if (bloods.isEmpty()) {
            linEmptyHealthDataDetail.setVisibility(View.VISIBLE);
            lineChartHealthDataDetail.setVisibility(View.GONE);
            return;
        }
        lineChartHealthDataDetail.setVisibility(View.VISIBLE);
        linEmptyHealthDataDetail.setVisibility(View.GONE);
        for (int i = 0; i < bloodslist.size(); i++) {

            x.add(bloods.get(i).getTime());
            e1.add(new Entry(i + 1, bloods.get(i).getHigh_pressure()));
            e2.add(new Entry(i + 1, bloods.get(i).getLow_pressure()));

            y.add(bloods.get(i).getHigh_pressure());
            y.add(bloods.get(i).getLow_pressure());
        }
        // One label fewer than the number of points, not forced, so the chart may space labels
        // itself; FormattedValue then maps each drawn x back to a time string.
        xAxis.setLabelCount(bloodslist.size() - 1, false);//设置标签数量
        lineChartHealthDataDetail.getXAxis().setValueFormatter(new FormattedValue(x));
        //设置在y轴上图形的位置
        yAxis.setAxisMinimum(Collections.min(y));
        yAxis.setAxisMaximum(Collections.max(y));
        setData(e1, e2, "高压", "低压");
    }

    /**
     * Chart callback for breathing: one point per reading at x = i + 1 with its breathing value,
     * labelled by getDate, and the axis range taken from those values alone, drawn as one line by
     * setData1.
     */
    @Override
    public void onhuxi(ArrayList<huxi> huxi) {
        rvHealthDataDetail.setVisibility(View.GONE);
        linTitleTypeHealthDataDetail.setVisibility(View.GONE);
        huxiList.clear();
        huxiList.addAll(huxi);
        ArrayList<Entry> e1 = new ArrayList<Entry>();//折线的点坐标
        ArrayList<String> x = new ArrayList<String>();//x轴的显示的值
        ArrayList<Integer> y = new ArrayList<Integer>();//y轴的区间最大值和最小值
        // Collections.min below throws on an empty list, so an empty answer shows the empty view
        // and returns first.
        if (huxi.isEmpty()) {
            linEmptyHealthDataDetail.setVisibility(View.VISIBLE);
            lineChartHealthDataDetail.setVisibility(View.GONE);
            return;
        }
        lineChartHealthDataDetail.setVisibility(View.VISIBLE);
        linEmptyHealthDataDetail.setVisibility(View.GONE);
        for (int i = 0; i < huxiList.size(); i++) {
            x.add(huxi.get(i).getDate());
            e1.add(new Entry(i + 1, huxi.get(i).getBreathingValue()));
            y.add(huxi.get(i).getBreathingValue());
        }
        xAxis.setLabelCount(huxiList.size() - 1, false);//设置标签数量
        lineChartHealthDataDetail.getXAxis().setValueFormatter(new FormattedValue(x));
        //设置在y轴上图形的位置
        yAxis.setAxisMinimum(Collections.min(y));
        yAxis.setAxisMaximum(Collections.max(y));
        setData1(e1, "呼吸");
    }

    /**
     * Chart callback for heart rate; it works like onhuxi but labels points with getTime and plots
     * getHeart_rate, drawn as one line by setData1.
     */
    @Override
    public void onxinlv(ArrayList<xinlv> xinlv) {
        rvHealthDataDetail.setVisibility(View.GONE);
        linTitleTypeHealthDataDetail.setVisibility(View.GONE);
        xinlvList.clear();
        xinlvList.addAll(xinlv);
        ArrayList<Entry> e1 = new ArrayList<Entry>();//折线的点坐标
        ArrayList<String> x = new ArrayList<String>();//x轴的显示的值
        ArrayList<Integer> y = new ArrayList<Integer>();//y轴的区间最大值和最小值
        if (xinlv.isEmpty()) {
            linEmptyHealthDataDetail.setVisibility(View.VISIBLE);
            lineChartHealthDataDetail.setVisibility(View.GONE);
            return;
        }
        lineChartHealthDataDetail.setVisibility(View.VISIBLE);
        linEmptyHealthDataDetail.setVisibility(View.GONE);
        for (int i = 0; i < xinlvList.size(); i++) {
            x.add(xinlv.get(i).getTime());
            e1.add(new Entry(i + 1, xinlv.get(i).getHeart_rate()));
            y.add(xinlv.get(i).getHeart_rate());
        }
        xAxis.setLabelCount(xinlvList.size() - 1, false);//设置标签数量
        lineChartHealthDataDetail.getXAxis().setValueFormatter(new FormattedValue(x));
        //设置在y轴上图形的位置
        yAxis.setAxisMinimum(Collections.min(y));
        yAxis.setAxisMaximum(Collections.max(y));
        setData1(e1, "心率");
    }

    /**
     * Chart callback for sleep body movement; the readings come as Blood objects, each plotted at
     * x = i + 1 with getSignDataValue and labelled by getDate.
     */
    @Override
    public void ontidong(ArrayList<Blood> tidong) {
        rvHealthDataDetail.setVisibility(View.GONE);
        linTitleTypeHealthDataDetail.setVisibility(View.GONE);
        tidongList.clear();
        tidongList.addAll(tidong);
        ArrayList<Entry> e1 = new ArrayList<Entry>();//折线的点坐标
        ArrayList<String> x = new ArrayList<String>();//x轴的显示的值
        ArrayList<Integer> y = new ArrayList<Integer>();//y轴的区间最大值和最小值
        if (tidong.isEmpty()) {
            linEmptyHealthDataDetail.setVisibility(View.VISIBLE);
            lineChartHealthDataDetail.setVisibility(View.GONE);
            return;
        }
        lineChartHealthDataDetail.setVisibility(View.VISIBLE);
        linEmptyHealthDataDetail.setVisibility(View.GONE);
        for (int i = 0; i < tidongList.size(); i++) {
            x.add(tidong.get(i).getDate());
            e1.add(new Entry(i + 1, tidong.get(i).getSignDataValue()));
            y.add(tidong.get(i).getSignDataValue());
        }
        xAxis.setLabelCount(tidongList.size() - 1, false);//设置标签数量
        lineChartHealthDataDetail.getXAxis().setValueFormatter(new FormattedValue(x));
        //设置在y轴上图形的位置
        yAxis.setAxisMinimum(Collections.min(y));
        yAxis.setAxisMaximum(Collections.max(y));
        setData1(e1, "体动");
    }

    /**
     * List callback for blood pressure. It shows the list header with the caption "低压/高压" and
     * hides the chart. A null model, a null data list and an empty data list all lead to the same
     * result: the empty view, with dataList cleared so old rows vanish. Otherwise each reading
     * becomes one row whose title is low then high, for example low 85 and high 130 give "85/130".
     */
    @Override
    public void onxueyaList(BloodListmode bloodListmode) {
        lineChartHealthDataDetail.setVisibility(View.GONE);
        linTitleTypeHealthDataDetail.setVisibility(View.VISIBLE);
        tvTitleTypeHealthDataDetail.setText("低压/高压");
        if (bloodListmode == null){
            LogUtils.e("empty1","empty1");
            linEmptyHealthDataDetail.setVisibility(View.VISIBLE);
            rvHealthDataDetail.setVisibility(View.GONE);
            dataList.clear();
            healthAdapter.notifyDataSetChanged();
        }else {
            if (bloodListmode.getBlood_data() == null ){
                LogUtils.e("empty2","empty2");
                linEmptyHealthDataDetail.setVisibility(View.VISIBLE);
                rvHealthDataDetail.setVisibility(View.GONE);
                dataList.clear();
                healthAdapter.notifyDataSetChanged();
            }else {
                if (bloodListmode.getBlood_data().size() == 0 ){
                    LogUtils.e("empty3","empty3");
                    linEmptyHealthDataDetail.setVisibility(View.VISIBLE);
                    rvHealthDataDetail.setVisibility(View.GONE);
                    dataList.clear();
                    healthAdapter.notifyDataSetChanged();
                }else {
                    LogUtils.e("notempty","notempty");
                    rvHealthDataDetail.setVisibility(View.VISIBLE);
                    linEmptyHealthDataDetail.setVisibility(View.GONE);
                    // dataList is cleared before the loop, so each answer replaces the rows
                    // instead of appending; the adapter is notified after every added row, which
                    // leaves it matching the full list once the loop ends.
                    dataList.clear();
                    for (BloodListmode.BloodDataBean bloodDataBean:bloodListmode.getBlood_data()) {
                            HealthListItem healthListItem = new HealthListItem();
                            healthListItem.setTime(bloodDataBean.getTime());
                            healthListItem.setTitle(bloodDataBean.getLow_pressure() + "/" + bloodDataBean.getHigh_pressure()+"");
                            healthListItem.setType("血压");
                            dataList.add(healthListItem);
                            healthAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * List callback for breathing: one row per reading with its measure time and breathing value
     * as text, or the empty view with a cleared list when nothing came back.
     */
    @Override
    public void onhuxiList(ArrayList<huxi> huxiList) {
        lineChartHealthDataDetail.setVisibility(View.GONE);
        linTitleTypeHealthDataDetail.setVisibility(View.VISIBLE);
        tvTitleTypeHealthDataDetail.setText("呼吸");

        if (huxiList.isEmpty()){
            linEmptyHealthDataDetail.setVisibility(View.VISIBLE);
            rvHealthDataDetail.setVisibility(View.GONE);
            dataList.clear();
            healthAdapter.notifyDataSetChanged();
        }else{
            rvHealthDataDetail.setVisibility(View.VISIBLE);
            linEmptyHealthDataDetail.setVisibility(View.GONE);
            dataList.clear();
            for (huxi h:huxiList) {
                HealthListItem healthListItem = new HealthListItem();
                healthListItem.setTime(h.getMeasuretime());
                healthListItem.setTitle(h.getBreathingValue()+"");
                healthListItem.setType("呼吸");
                dataList.add(healthListItem);
                healthAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * List callback for heart rate; each row takes the reading's time and heart rate, and an empty
     * answer clears dataList and shows the empty view.
     */
    @Override
    public void onxinlvList(ArrayList<xinlv> xinlvs) {
        lineChartHealthDataDetail.setVisibility(View.GONE);
        linTitleTypeHealthDataDetail.setVisibility(View.VISIBLE);
        tvTitleTypeHealthDataDetail.setText("心率");
        if (xinlvs.isEmpty()){
            linEmptyHealthDataDetail.setVisibility(View.VISIBLE);
            rvHealthDataDetail.setVisibility(View.GONE);
            dataList.clear();
            healthAdapter.notifyDataSetChanged();
        }else{
            rvHealthDataDetail.setVisibility(View.VISIBLE);
            linEmptyHealthDataDetail.setVisibility(View.GONE);
            dataList.clear();
            for (xinlv x:xinlvs) {
                HealthListItem healthListItem = new HealthListItem();
                healthListItem.setTime(x.getTime());
                healthListItem.setTitle(x.getHeart_rate()+"");
                healthListItem.setType("心率");
                dataList.add(healthListItem);
                healthAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * List callback for sleep body movement; each BodyMoveListModel becomes a row with its measure
     * time and getSignDataValue as the title text.
     */
    @Override
    public void ontidongList(ArrayList<BodyMoveListModel> bodyMoveListModels) {
        lineChartHealthDataDetail.setVisibility(View.GONE);
        linTitleTypeHealthDataDetail.setVisibility(View.VISIBLE);
        tvTitleTypeHealthDataDetail.setText("睡眠体动");
        if (bodyMoveListModels.isEmpty()){
            linEmptyHealthDataDetail.setVisibility(View.VISIBLE);
            rvHealthDataDetail.setVisibility(View.GONE);
            dataList.clear();
            healthAdapter.notifyDataSetChanged();
        }else{
            rvHealthDataDetail.setVisibility(View.VISIBLE);
            linEmptyHealthDataDetail.setVisibility(View.GONE);
            dataList.clear();
            for (BodyMoveListModel b:bodyMoveListModels) {
                HealthListItem healthListItem = new HealthListItem();
                healthListItem.setTime(b.getMeasuretime());
                healthListItem.setTitle(b.getSignDataValue()+"");
                healthListItem.setType("睡眠体动");
                dataList.add(healthListItem);
                healthAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onsleep(ArrayList<sleep> s) {

    }

    @Override
    public void onsleeplist(ArrayList<sleep> sleeps) {

    }

    /**
     * Handles the toolbar button and the date controls. The day or date label goes back to
     * oldDate; the calendar icon picks a new day and stores it in both date and oldDate. The
     * recent-week label switches date to the week literal, and the switch icon flips isList. Every
     * path except the toolbar button reloads through loadData.
     */
    @OnClick({R.id.btn_toolbar_right, R.id.tv_date_health_data_detail, R.id.iv_change_health_data_detail, R.id.tv_day_health_data_detail, R.id.iv_date_spi_health_data_detail, R.id.tv_recentWeek_health_data_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date_health_data_detail:
            case R.id.tv_day_health_data_detail:
                // The colors mark which mode is active: the day and date labels are dark, and the
                // recent-week label is greyed.
                tvDayHealthDataDetail.setTextColor(getResources().getColor(R.color.color_384053));
                tvDateHealthDataDetail.setTextColor(getResources().getColor(R.color.color_384053));
                tvRecentWeekHealthDataDetail.setTextColor(getResources().getColor(R.color.color_AEB8C8));
                // Restores the last concrete day, so leaving recent-week mode returns to the day
                // shown on the date label rather than to today.
                date=oldDate;
                loadData();
                break;
            case R.id.iv_date_spi_health_data_detail:
                MoreDialog.create(HealthDataDetailActivity.this, new MoreDialog.calenderListener() {
                    @Override
                    public void onclick(String year, String month, String day, AlertDialog dialog) {
                        tvDayHealthDataDetail.setTextColor(getResources().getColor(R.color.color_384053));
                        tvDateHealthDataDetail.setTextColor(getResources().getColor(R.color.color_384053));
                        tvRecentWeekHealthDataDetail.setTextColor(getResources().getColor(R.color.color_AEB8C8));
                        // The dialog's parts are joined with dashes and passed through
                        // sdfToYearMonthDay, which zero-pads a one-digit month or day into the
                        // yyyy-MM-dd form; a string that cannot be parsed yields an empty date.
                        date=sdfToYearMonthDay(year+"-"+month+"-"+day);
                        LogUtils.e("date",date);
                        oldDate=date;
                        // The label is derived from the normalized date, so it shows MM.dd for the
                        // day actually requested.
                        tvDateHealthDataDetail.setText(sdfToMonthDay(date));
                        loadData();
                    }
                });
                break;
            case R.id.tv_recentWeek_health_data_detail:
                tvRecentWeekHealthDataDetail.setTextColor(getResources().getColor(R.color.color_384053));
                tvDayHealthDataDetail.setTextColor(getResources().getColor(R.color.color_AEB8C8));
                tvDateHealthDataDetail.setTextColor(getResources().getColor(R.color.color_AEB8C8));
                // The literal replaces a day in date and is sent as-is with the blood pressure and
                // heart rate requests; oldDate keeps the previous day so the day label can restore
                // it.
                date = "近一周";
                loadData();
                break;
            case R.id.iv_change_health_data_detail:
                //改变图形和列表的显示
                isList = !isList;
                if (isList) {
                    ivChangeHealthDataDetail.setImageDrawable(getResources().getDrawable(R.mipmap.change));
                } else {
                    ivChangeHealthDataDetail.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line));
                }
                loadData();
                break;
            case R.id.btn_toolbar_right:
                //手动记录
                Intent intent = new Intent(this, ManualRecordActivity.class);
                intent.putExtra("elderId", elderId);
                // The result comes back in onActivityResult under MANUALRECORD_REQUEST, which
                // refreshes the current view.
                startActivityForResult(intent, MANUALRECORD_REQUEST);
                break;
        }
    }

    //yyyy-MM-dd
    private String sdfToYearMonthDay(String times) {
        // Parses and reformats with the same yyyy-MM-dd pattern, which zero-pads the parts.
        // Because SimpleDateFormat is lenient by default, an out-of-range month or day rolls into
        // the next month or year instead of failing. On a ParseException the trace is printed and
        // an empty string is returned.
        String string = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            string = sdf.format(sdf.parse(times));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return string;
    }

    //MM.dd
    private String sdfToMonthDay(String times) {
        // Turns a yyyy-MM-dd string into the MM.dd form used by the date label; input that cannot
        // be parsed gives an empty string.
        String string = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM.dd");
            string = sdf2.format(sdf.parse(times));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return string;
    }

    /**
     * False means chart mode, so the first loadData after start requests chart data; the click
     * handler flips it and loadData reads it.
     */
    private boolean isList = false;

    /**
     * Refreshes only after the manual-record screen reports RESULT_OK, and only for blood pressure
     * and heart rate, the two types that show that button. It calls the presenter directly with
     * the current date and mode, so the captions and swatches set by loadData are left as they
     * are.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MANUALRECORD_REQUEST) {
            if (resultCode == RESULT_OK) {
                //刷新
                switch (type){
                    case "血压":
                        if (isList){
                            presennter.getbloodList(app.getUserid(), app.getToken(), date, elderId);
                        }else{
                            presennter.getbloodfrom(app.getUserid(), app.getToken(), date, elderId);
                        }
                        break;
                    case "心率":
                        if (isList){
                            presennter.getxinlvList(app.getUserid(), app.getToken(), date, elderId);
                        }else{
                            presennter.getxinlvfrom(app.getUserid(), app.getToken(), date, elderId);
                        }
                        break;
                }
            }
        }
    }

    /**
     * 设置两条折线的数据
     */
    private void setData(List<Entry> file, List<Entry> size, String name, String size1) {

        // Builds or updates the two-line chart, with the first list drawn as the top line and the
        // second as the bottom line. Each point gets a circle color equal to its line's color in
        // either branch of the tests. When the chart already holds data, only the values of data
        // sets 0 and 1 are replaced and their styling is kept; otherwise both sets are styled and
        // wrapped in new LineData.
        List<Integer> valuesColors1 = new ArrayList<>();
        List<Integer> valuesColors2 = new ArrayList<>();
        if (file != null) {
            for (int i = 0; i < file.size(); i++) {
                if (file.get(i).getY() >= 140) {
                    valuesColors1.add(Color.parseColor("#FD4D68"));
                } else {
                    valuesColors1.add(Color.parseColor("#FD4D68"));
                }
            }
        }
        if (size != null) {
            for (int i = 0; i < size.size(); i++) {
                if (size.get(i).getY() > 90) {
                    valuesColors2.add(Color.parseColor("#7ED321"));
                } else {
                    valuesColors2.add(Color.parseColor("#7ED321"));
                }
            }
        }

        LineDataSet lineFile;
        LineDataSet lineSize;

        // The reuse path reads data set 1 as well as 0, so it expects the existing chart data to
        // hold two sets, as setData builds them.
        if (lineChartHealthDataDetail.getData() != null &&
                lineChartHealthDataDetail.getData().getDataSetCount() > 0) {
            lineFile = (LineDataSet) lineChartHealthDataDetail.getData().getDataSetByIndex(0);
            lineSize = (LineDataSet) lineChartHealthDataDetail.getData().getDataSetByIndex(1);

            lineFile.setValues(file);
            lineSize.setValues(size);
        } else {

            //添加数据

            // create a dataset and give it a type
            lineFile = new LineDataSet(file, name);
            //设置此数据显示在左边Y轴
            lineFile.setAxisDependency(YAxis.AxisDependency.LEFT);
            //设置折线值样式
            lineFile.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            //设置单个维度值样式
            lineFile.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    // Casts the value to int, so 120.7 would show as "120"; the LineData below
                    // turns value text off, so this only matters if values are drawn again.
                    return ((int) value) + "";
                }
            });


            //设置折线颜色
            lineFile.setColor(Color.parseColor("#FD4D68"));

            //设置折线点颜色
            lineFile.setCircleColors(valuesColors1);


            //设置折线的宽度
            lineFile.setLineWidth(1f);
            //设置折线点半径
            lineFile.setCircleRadius(3f);
            // Fill alpha has an effect only when fill drawing is enabled on the set, and it is not
            // enabled here.
            lineFile.setFillAlpha(65);
            lineFile.setHighLightColor(Color.rgb(244, 117, 117));
            //设置点是否空芯样式
            lineFile.setDrawCircleHole(false);


            //第二条线
            lineSize = new LineDataSet(size, size1);

            //设置单个维度值样式
            lineSize.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    return ((int) value) + "";
                }
            });

            //设置折线值样式
            lineSize.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            //设置折线颜色
            lineSize.setColor(Color.parseColor("#7ED321"));

            //设置折线点颜色
            lineSize.setCircleColors(valuesColors2);
            //设置折线的宽度
            lineSize.setLineWidth(1f);
            //设置折线点半径
            lineSize.setCircleRadius(3f);
            lineSize.setFillAlpha(65);
            lineSize.setHighLightColor(Color.rgb(244, 117, 117));
            //设置点是否空芯样式
            lineSize.setDrawCircleHole(false);

            // Both sets plot against the left axis, the only axis enabled in initChart; value
            // labels are off, so the text color and size set next apply only if they are turned
            // back on.
            LineData data = new LineData(lineFile, lineSize);
            data.setDrawValues(false);
            data.setValueTextColor(Color.parseColor("#ffffff"));
            data.setHighlightEnabled(true);
            data.setValueTextSize(15f);

            lineChartHealthDataDetail.setData(data);
        }
        // The data is recalculated first so that its min and max match the new values, then the
        // chart recomputes its axes and invalidate redraws; skipping the first two on the reuse
        // path would leave the old scaling in place.
        lineChartHealthDataDetail.getData().notifyDataChanged();
        lineChartHealthDataDetail.notifyDataSetChanged();
        lineChartHealthDataDetail.invalidate();
    }

    /**
     * Single-line form of setData, used for breathing, heart rate and body movement. When the
     * chart already has data it swaps the values of data set 0 and keeps the styling made by the
     * first call; otherwise it builds a styled set and new LineData before the same
     * notify-and-redraw sequence.
     */
    private void setData1(List<Entry> file, String name) {

        List<Integer> valuesColors1 = new ArrayList<>();
        if (file != null) {
            for (int i = 0; i < file.size(); i++) {
                if (file.get(i).getY() >= 140) {
                    valuesColors1.add(Color.parseColor("#FD4D68"));
                } else {
                    valuesColors1.add(Color.parseColor("#FD4D68"));
                }
            }
        }

        LineDataSet lineFile;

        if (lineChartHealthDataDetail.getData() != null &&
                lineChartHealthDataDetail.getData().getDataSetCount() > 0) {
            // Only data set 0 is replaced, so the legend name passed in name applies only when the
            // set is first created.
            lineFile = (LineDataSet) lineChartHealthDataDetail.getData().getDataSetByIndex(0);
            lineFile.setValues(file);
        } else {

            //添加数据

            // create a dataset and give it a type
            lineFile = new LineDataSet(file, name);
            //设置此数据显示在左边Y轴
            lineFile.setAxisDependency(YAxis.AxisDependency.LEFT);
            //设置折线值样式
            lineFile.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

            //设置单个维度值样式
            lineFile.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    return ((int) value) + "";
                }
            });


            //设置折线颜色
            lineFile.setColor(Color.parseColor("#FD4D68"));

            //设置折线点颜色
            lineFile.setCircleColor(Color.parseColor("#FD4D68"));
            // setCircleColors replaces the single color set on the line above, leaving one circle
            // color per entry from valuesColors1.
            lineFile.setCircleColors(valuesColors1);


            //设置折线的宽度
            lineFile.setLineWidth(1f);
            //设置折线点半径
            lineFile.setCircleRadius(3f);
            lineFile.setFillAlpha(65);
            lineFile.setHighLightColor(Color.rgb(244, 117, 117));
            //设置点是否空芯样式
            lineFile.setDrawCircleHole(false);

            // New LineData holds this one set; its value labels are off as in setData, and
            // highlighting stays on for touched points.
            LineData data = new LineData(lineFile);
            data.setDrawValues(false);
            data.setValueTextColor(Color.parseColor("#ffffff"));
            data.setHighlightEnabled(true);
            data.setValueTextSize(15f);

            lineChartHealthDataDetail.setData(data);
        }
        // Same order as in setData: the data recalculates its bounds, the chart recomputes its
        // axes, and the view redraws.
        lineChartHealthDataDetail.getData().notifyDataChanged();
        lineChartHealthDataDetail.notifyDataSetChanged();
        lineChartHealthDataDetail.invalidate();
    }

    /**
     * X-axis formatter that turns a chart x position back into the time or date string collected
     * alongside each point. The chart callbacks place reading i at x = i + 1, so the formatter
     * subtracts 1 to get the list index.
     */
    public class FormattedValue implements IAxisValueFormatter {
        private List<String> labels;

        public FormattedValue(List<String> labels) {
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The float is truncated and shifted down by one, then wrapped by the list size. With
            // labels [a, b, c], x = 2.0 gives index 1 and "b", x = 2.6 also gives "b", and x = 4.0
            // gives 3 % 3 = 0 and wraps to "a".
            int label;
            label = (int) value;
            label = label - 1;
            label = label % labels.size();
            return labels.get(label);
        }
    }
}
