/*
 * Shows one elder's sleep data either as a bar chart or as a text list, switched by tapping the
 * change icon. initView reads the type and elder id from the intent, sets up the chart and the
 * list adapter, then loadData asks the presenter for the chart data or the list data depending on
 * isList. onsleep fills the chart from deep and light sleep times with dates as x labels, and
 * onsleeplist rebuilds dataList, which the adapter shares. Each path hides the other view and
 * shows an empty placeholder when no records come back.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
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
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.HealthAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.control.SleepQualityControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.tools.MPChartMarkerView;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.HealthListItem;
import com.nornelix.model.sleep;

import java.util.ArrayList;
import java.util.List;

public class SleepHealthDataDetailActivity extends BaseMvpActivity<SleepQualityControl.Presenter> implements SleepQualityControl.IView {
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.btn_toolbar_right)
    Button btnToolbarRight;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.iv_change_sleep_health_data_detail)
    ImageView ivChangeSleepHealthDataDetail;
    @BindView(R.id.tv_unit_sleep_health_data_detail)
    TextView tvUnitSleepHealthDataDetail;
    @BindView(R.id.iv_highPressure_sleep_bg_health_data_detail)
    ImageView ivHighPressureSleepBgHealthDataDetail;
    @BindView(R.id.tv_highPressure_sleep_health_data_detail)
    TextView tvHighPressureSleepHealthDataDetail;
    @BindView(R.id.iv_lowPressure_sleep_bg_health_data_detail)
    ImageView ivLowPressureSleepBgHealthDataDetail;
    @BindView(R.id.tv_lowPressure_sleep_health_data_detail)
    TextView tvLowPressureSleepHealthDataDetail;
    @BindView(R.id.barChart_sleep_health_data_detail)
    BarChart barChartSleepHealthDataDetail;
    @BindView(R.id.tv_titleType_sleep_health_data_detail)
    TextView tvTitleTypeSleepHealthDataDetail;
    @BindView(R.id.lin_titleType_sleep_health_data_detail)
    LinearLayout linTitleTypeSleepHealthDataDetail;
    @BindView(R.id.rv_sleep_health_data_detail)
    RecyclerView rvSleepHealthDataDetail;
    @BindView(R.id.lin_empty_sleep_health_data_detail)
    LinearLayout linEmptySleepHealthDataDetail;
    /**
     * Page title from the intent; loadData does nothing while it is empty.
     */
    private String type;
    /**
     * Elder whose sleep data is requested; loadData also needs it non-empty.
     */
    private String elderId;
    /**
     * false means chart mode, true means list mode; only onViewClicked flips it.
     */
    private boolean isList = false;
    /**
     * Same list object the adapter holds, so it must be changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<HealthListItem> dataList = new ArrayList<>();
    private HealthAdapter healthAdapter;
    /**
     * Copy of the last chart records, indexed the same way as the bar entries' x values.
     */
    ArrayList<sleep> sleepList = new ArrayList<>();


    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initToolbar(toolbar);

        // Both extras may be missing; loadData then skips the request and the views stay as the
        // layout left them.
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        elderId = intent.getStringExtra("elderId");
        tvMainTitle.setText(type);

        btnToolbarRight.setVisibility(View.GONE);

        // The cast assumes the layout gives this view a shape background; any other drawable type
        // throws ClassCastException. The fill matches the lighter chart bar colour set in setData.
        GradientDrawable mHealthCircleDrawable = (GradientDrawable) ivHighPressureSleepBgHealthDataDetail.getBackground();
        mHealthCircleDrawable.setColor(Color.parseColor("#C9BCE8"));

        GradientDrawable mHealthCircleDrawable2 = (GradientDrawable) ivLowPressureSleepBgHealthDataDetail.getBackground();
        // Darker fill, matching the deep sleep bars.
        mHealthCircleDrawable2.setColor(Color.parseColor("#9985C7"));

        //图表
        initChart();

        //健康数据清单
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The adapter is created once here over dataList; later updates only change the list's
        // contents.
        rvSleepHealthDataDetail.setLayoutManager(llm);
        healthAdapter = new HealthAdapter(this, dataList);
        rvSleepHealthDataDetail.setAdapter(healthAdapter);


    }

    @Override
    protected void loadData() {
        // Requests are made only with both extras present; the user id and token come from the app
        // object for each call.
        if (!T2Utils.isEmpty(type) && !T2Utils.isEmpty(elderId)) {
            if (isList) {
                presennter.getSleepList(app.getUserid(), app.getToken(), elderId);
            } else {
                presennter.getSleep(app.getUserid(), app.getToken(), elderId);
            }
        }
    }

    @Override
    public void onError(ResponseException e) {

    }

    @Override
    public void showMessage(String msg) {

    }


    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        // Hands the presenter a proxy of this activity typed as the view interface, so the
        // presenter talks to the view only through that interface; the cast to P is unchecked.
        return (P) new SleepQualityControl.Presenter(viewProxy.proxy(SleepQualityControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sleep_health_data_detail;
    }

    @Override
    public void onsleep(final ArrayList<sleep> data) {
        // Chart mode: the list and its header are hidden whether or not data arrived.
        rvSleepHealthDataDetail.setVisibility(View.GONE);
        linTitleTypeSleepHealthDataDetail.setVisibility(View.GONE);

        // The records are copied into sleepList so the loop below and the chart share one indexed
        // source.
        sleepList.clear();
        sleepList.addAll(data);
        if (data.isEmpty()) {
            linEmptySleepHealthDataDetail.setVisibility(View.VISIBLE);
            barChartSleepHealthDataDetail.setVisibility(View.GONE);
        } else {
            barChartSleepHealthDataDetail.setVisibility(View.VISIBLE);
            linEmptySleepHealthDataDetail.setVisibility(View.GONE);
            List<BarEntry> list1 = new ArrayList<BarEntry>();// 用来存储图表中的数据
            List<BarEntry> list2 = new ArrayList<BarEntry>();// 用来存储图表中的数据

            final ArrayList<String> xVAlue = new ArrayList<String>();
            for (int i = 0; i < sleepList.size(); i++) {
                // Each record gives two bars at x = i. The first height is deep plus light time,
                // the second is deep time alone; for deep 3 and light 4 the bars are 7 and 3, so
                // the shorter deep bar sits over the taller total bar at the same x.
                list1.add(new BarEntry(i, (float) (sleepList.get(i).getDeepSleepTime() + data.get(i).getLightSleepTime())));
                list2.add(new BarEntry(i, (float) sleepList.get(i).getDeepSleepTime()));
                // The date at index i becomes the label for x = i.
                xVAlue.add(sleepList.get(i).getDate());
            }
            // A label count one less than the number of records; with 7 days this asks for 6
            // labels, and false lets the chart choose positions rather than forcing them.
            barChartSleepHealthDataDetail.getXAxis().setLabelCount(sleepList.size() - 1, false);     //设置X轴标签显示数量
            // A new formatter is installed on each load, so labels always follow the latest dates.
            barChartSleepHealthDataDetail.getXAxis().setValueFormatter(new FormattedValue(xVAlue));
            setData(list1, list2);

            barChartSleepHealthDataDetail.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // The tapped entry's x is cast back to an index and its date label looked up;
                    // a fresh marker holding all dates and this label is then set on the chart.
                    String xLable = barChartSleepHealthDataDetail.getXAxis().getFormattedLabel((int) e.getX());
                    MPChartMarkerView tv = new MPChartMarkerView(false, "sleep", xVAlue, xLable, barChartSleepHealthDataDetail.getContext(), R.layout.custom_marker_view);
                    barChartSleepHealthDataDetail.setMarker(tv);
                }

                @Override
                public void onNothingSelected() {

                }
            });
        }

    }

    /**
     * Turns an x axis value into a date label by index; it is installed only when the list is
     * non-empty, which keeps the modulo below from dividing by zero.
     */
    public class FormattedValue implements IAxisValueFormatter {
        private List<String> labels;

        public FormattedValue(List<String> labels) {
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float v, AxisBase axisBase) {
            // The value is cut to an int and wrapped by the label count: with 5 dates, x = 2.0
            // gives index 2 and x = 6.0 wraps to index 1.
            return labels.get(((int) v) % labels.size());
        }
    }

    @Override
    public void onsleeplist(ArrayList<sleep> data) {
        // List mode: the chart is hidden and a fixed deep/light header is shown above the rows.
        barChartSleepHealthDataDetail.setVisibility(View.GONE);

        linTitleTypeSleepHealthDataDetail.setVisibility(View.VISIBLE);
        tvTitleTypeSleepHealthDataDetail.setText("深睡眠/浅睡眠");

        if (data.isEmpty()) {
            linEmptySleepHealthDataDetail.setVisibility(View.VISIBLE);
            rvSleepHealthDataDetail.setVisibility(View.GONE);
            // On empty data the old rows are cleared too, so no stale list shows behind the
            // placeholder.
            dataList.clear();
            healthAdapter.notifyDataSetChanged();
        } else {
            rvSleepHealthDataDetail.setVisibility(View.VISIBLE);
            linEmptySleepHealthDataDetail.setVisibility(View.GONE);
            dataList.clear();
            // Each record becomes one row: its date as time, its deep_light text as title, and a
            // fixed sleep quality type.
            for (sleep d : data) {
                HealthListItem item = new HealthListItem();
                item.setTime(d.getDate());
                item.setTitle(d.getDeep_light());
                item.setType("睡眠质量");
                dataList.add(item);
                healthAdapter.notifyDataSetChanged();
            }
        }

    }


    /**
     * 图表
     */
    private void initChart() {
        // A fully transparent background lets the layout behind the chart show through.
        barChartSleepHealthDataDetail.setBackgroundColor(Color.parseColor("#00000000"));
        // Extra bottom space leaves room for the x labels, which are pushed down by the Y offset
        // set below.
        barChartSleepHealthDataDetail.setExtraBottomOffset(15f);
        // 设置背景边框
        barChartSleepHealthDataDetail.setDrawBorders(true);
        barChartSleepHealthDataDetail.setBorderColor(Color.parseColor("#D8D8D8"));

        Legend legend = barChartSleepHealthDataDetail.getLegend();
        // The legend is turned off, so the styling calls that follow have no visible effect while
        // it stays disabled.
        legend.setEnabled(false);
        legend.setDrawInside(false);
        legend.setTextSize(9f);
        legend.setTextColor(Color.parseColor("#384053"));
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);

        Description description = barChartSleepHealthDataDetail.getDescription();
        description.setEnabled(false);

        //禁用右侧y轴
        YAxis mRightYAxis = barChartSleepHealthDataDetail.getAxis(YAxis.AxisDependency.RIGHT);
        // Only the left y axis carries values; the right one is hidden.
        mRightYAxis.setEnabled(false);

        XAxis mXAxis = barChartSleepHealthDataDetail.getXAxis();
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mXAxis.setEnabled(true);
        mXAxis.setDrawAxisLine(true);
        mXAxis.setDrawLabels(true);
        mXAxis.setDrawGridLines(true);
        mXAxis.setAxisLineColor(Color.parseColor("#D8D8D8"));
        mXAxis.setGridColor(Color.parseColor("#D8D8D8"));
        mXAxis.setTextColor(Color.parseColor("#384053"));
        mXAxis.setTextSize(9f);
        mXAxis.setYOffset(12f);
        // A granularity of 1 keeps x labels on whole numbers, which match the integer x values and
        // list indexes used in onsleep.
        mXAxis.setGranularity(1f);

        YAxis mLeftYAxis = barChartSleepHealthDataDetail.getAxisLeft();
        mLeftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        mLeftYAxis.setEnabled(true);
        mLeftYAxis.setDrawGridLines(true);
        mLeftYAxis.setAxisLineColor(Color.parseColor("#D8D8D8"));
        mLeftYAxis.setGridColor(Color.parseColor("#D8D8D8"));
        mLeftYAxis.setTextSize(9f);
        mLeftYAxis.setTextColor(Color.parseColor("#384053"));
        mLeftYAxis.setXOffset(5);

        // The y animation lasts 1000 ms and is set here before any data exists.
        barChartSleepHealthDataDetail.animateY(1000, Easing.EasingOption.EaseInOutElastic);
        // This text shows until setData gives the chart data.
        barChartSleepHealthDataDetail.setNoDataText("暂无数据");
        barChartSleepHealthDataDetail.invalidate();
    }

    private void setData(List<BarEntry> list1, List<BarEntry> list2) {
        // Set colours match the two circle backgrounds set in initView; the first set holds the
        // total bars and the second the deep bars.
        BarDataSet set1 = new BarDataSet(list1, "浅睡眠");
        set1.setColor(Color.parseColor("#C9BCE8"));
        BarDataSet set2 = new BarDataSet(list2, "深睡眠");
        set2.setColor(Color.parseColor("#9985C7"));

        // A text size of zero hides the value labels above the bars.
        set1.setValueTextSize(0f);//柱状图上方的值字体。
        set2.setValueTextSize(0f);//柱状图上方的值字体。

        BarData data = new BarData(set1, set2);
        // Bar width is in x axis units, so each bar takes 0.35 of the 1.0 gap between neighbouring
        // dates.
        float barWidth = 0.35f;// x2 dataset
        data.setBarWidth(barWidth);
        barChartSleepHealthDataDetail.setData(data);
        barChartSleepHealthDataDetail.invalidate();

    }


    @OnClick(R.id.iv_change_sleep_health_data_detail)
    public void onViewClicked() {
        // Each tap flips between chart and list mode, swaps the icon, and reloads with the new
        // mode.
        isList = !isList;
        if (isList) {
            ivChangeSleepHealthDataDetail.setImageDrawable(getResources().getDrawable(R.mipmap.change));
        } else {
            ivChangeSleepHealthDataDetail.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line));
        }
        loadData();
    }
}
