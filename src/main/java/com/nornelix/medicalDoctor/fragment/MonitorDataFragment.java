/*
 * Shows two bar charts of abnormal monitoring counts, one for a month and one for a year, each
 * with a period label and an empty-state layout. initview sets both labels to the current month
 * and year and styles both charts. loadData asks the presenter for both statistics, using the user
 * id and token from Preferences. The presenter's success callbacks either fill a chart through
 * setData or show its empty layout. The arrow clicks read the shown labels, step them, write them
 * back and request new data, so the label text is the state the next click starts from.
 */
package com.nornelix.medicalDoctor.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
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
import com.nornelix.medicalDoctor.base.BaseMvpFragment;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.MonitorDataControl;
import com.nornelix.medicalDoctor.tools.MPChartMarkerView;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.MonitorByMonthStatistics;
import com.nornelix.model.MonitorByYearStatistics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能描述：监测数据
 */
public class MonitorDataFragment extends BaseMvpFragment<MonitorDataControl.Presenter> implements MonitorDataControl.IView {
    Unbinder unbinder;
    Unbinder unbinder1;

    @BindView(R.id.tv_monthCurr_monitor_data_fragment)
    TextView tvMonthCurrMonitorDataFragment;

    @BindView(R.id.barChart_month_monitor_data_fragment)
    BarChart barChartMonthMonitorDataFragment;

    @BindView(R.id.tv_yearCurr_monitor_data_fragment)
    TextView tvYearCurrMonitorDataFragment;

    @BindView(R.id.barChart_year_monitor_data_fragment)
    BarChart barChartYearMonitorDataFragment;

    @BindView(R.id.lin_empty_month_search_oldman)
    LinearLayout linEmptyMonthSearchOldman;

    @BindView(R.id.lin_empty_year_search_oldman)
    LinearLayout linEmptyYearSearchOldman;



    private YAxis yAxis;
    private XAxis xAxis;


    /**
     * After initview and each click, month holds a zero-padded "yyyy-MM" string, while the month
     * label shows only the bare number followed by 月; the click handlers start from the label, not
     * from this field.
     */
    private String month, year;

    /**
     * The id is stored in the argument bundle under the key "elderId".
     */
    public static MonitorDataFragment newInstance(String elderId) {
        Bundle args = new Bundle();
        args.putString("elderId", elderId);
        MonitorDataFragment fragment = new MonitorDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Round-trips the text through the same "yyyy-MM" pattern to normalise it, so a one-digit
     * month such as "3" comes back as "03". If parsing fails it returns "" rather than throwing.
     */
    private String sdfToYearMonth(String date) {
        String sdf = "";
        SimpleDateFormat sdf2;
        SimpleDateFormat sdf3;
        try {
            sdf2 = new SimpleDateFormat("yyyy-MM");
            sdf3 = new SimpleDateFormat("yyyy-MM");
            Date date1 = sdf2.parse(date); // 得到date类型
            sdf = sdf3.format(date1); // date转 字符串
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf;
    }

    /**
     * The label gets the plain month number before month is reformatted, because the click
     * handlers later parse that label back to an integer.
     */
    @Override
    public void initview() {
        //获取当前年月
        month = T2Utils.getMonth() + "";
        year = T2Utils.getYear() + "";
        tvMonthCurrMonitorDataFragment.setText(month + "月");
        month = sdfToYearMonth(year + "-" + month);
        tvYearCurrMonitorDataFragment.setText(year);

        // Both charts share one styling routine, so any change there affects the month and year
        // views alike.
        initBarChart(barChartMonthMonitorDataFragment);
        initBarChart(barChartYearMonitorDataFragment);

    }

    /**
     * 初始化图表
     *
     * @param barChart
     */
    private void initBarChart(BarChart barChart) {
        // The legend, the description and the right axis are all hidden; only the left axis and
        // the bottom X axis carry labels.
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        legend.setDrawInside(false);

        legend.setMaxSizePercent(0.95f);

        legend.setTextSize(15);

        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);


        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);

        barChart.getDescription().setEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setAxisLineColor(Color.parseColor("#B4B4B4"));
        xAxis.setEnabled(true);
        // 是否开启绘制轴标签，默认为true
        xAxis.setDrawLabels(true);
        // 是否绘制轴线(轴头到轴尾)，默认为true
        xAxis.setDrawAxisLine(true);
        // 是否绘制轴竖线（即在图表中与X轴标签垂直的网格线），默认为true
        xAxis.setDrawGridLines(true);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(13f);

        xAxis.setTextColor(Color.parseColor("#888888"));
        //标签距离轴线的偏移
        xAxis.setYOffset(10f);
        xAxis.setXOffset(0.5f);
        // Granularity 1 keeps X labels on whole bar indices, which FormattedValue relies on
        // because it casts the axis value to an int index.
        xAxis.setGranularity(1f);

        YAxis yAxisLeft = barChart.getAxisLeft();
        yAxisLeft.enableGridDashedLine(10f, 10f, 0f);

        yAxisLeft.setAxisLineColor(Color.parseColor("#B4B4B4"));
        yAxisLeft.setEnabled(true);

        yAxisLeft.setDrawAxisLine(true);
        yAxisLeft.setDrawLabels(true);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // No extra headroom above the tallest bar; setData separately pins the axis minimum to 0.
        yAxisLeft.setSpaceTop(0f);
        yAxisLeft.setTextColor(Color.parseColor("#888888"));
        yAxisLeft.setTextSize(13f);
        yAxisLeft.setXOffset(10f);
        yAxisLeft.setYOffset(1f);

        //             Y轴右侧的信息不需要显示
        YAxis yAxisRight = barChart.getAxis(YAxis.AxisDependency.RIGHT);
        yAxisRight.setEnabled(false);
        yAxisRight.setDrawAxisLine(true);
        yAxisRight.setDrawLabels(false);
        yAxisRight.setDrawGridLines(false);

        barChart.setDrawBorders(true);
        barChart.setBorderColor(Color.parseColor("#B4B4B4"));

        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setExtraBottomOffset(15f);
        //        图表背景颜色
        barChart.setBackgroundColor(Color.parseColor("#FBFBFF"));
        //设置x、y轴动画
        barChart.animateX(1000);
        // The X and Y animations both run for 1000 ms and play each time the chart is redrawn
        // after these calls.
        barChart.animateY(1000, Easing.EasingOption.EaseInOutElastic);

        // This text is drawn only while the chart has no data set, i.e. before the first
        // successful response.
        barChart.setNoDataText("暂无数据");
        barChart.setNoDataTextColor(Color.parseColor("#999999"));
        barChart.invalidate();
    }

    /**
     * The month request passes "1" and the year request "2" in the slot that the click handlers
     * later fill with a "yyyy-MM" month or a year string. Both requests pass Integer.MAX_VALUE,
     * i.e. "2147483647", the same literal the click handlers use.
     */
    @Override
    public void loadData() {
        //加载本月数据
        presenter.getMonitorMonthStatistics(Preferences.getUserid(), Preferences.getToken(),"1", "1", Integer.MAX_VALUE+"");

        //加载本年数据
        presenter.getMonitorYearStatistics(Preferences.getUserid(), Preferences.getToken(),"2", "1", Integer.MAX_VALUE+"");

    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        // The presenter receives a proxy of IView built around this fragment, so its callbacks
        // reach this fragment through AbstractViewProxy.
        return (P) new MonitorDataControl.Presenter(viewProxy.proxy(MonitorDataControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    /**
     * Bar i sits at x = i with height getAbnormalNum(), and xValue keeps the matching date strings
     * so the axis formatter can label each index.
     */
    @Override
    public void onMonitorByMonthSuccess(MonitorByMonthStatistics monitorByMonthStatistics) {
        List<MonitorByMonthStatistics.ListDataBean> dataBeanXList = monitorByMonthStatistics.getListData();
        ArrayList<String> xValue = new ArrayList<>();
        ArrayList<Integer> yValue = new ArrayList<>();
        ArrayList<BarEntry> yVals = new ArrayList<>();

        // 判断数据是否为空
        if(!dataBeanXList.isEmpty()) {
            // With 7 items, bars land at x = 0..6, and xValue index i labels bar i.
            for (int i = 0; i < dataBeanXList.size(); i++) {
                xValue.add(dataBeanXList.get(i).getDate());
                yValue.add(dataBeanXList.get(i).getAbnormalNum());
                yVals.add(new BarEntry(i, dataBeanXList.get(i).getAbnormalNum()));
            }
            // A new formatter is set on every response, so the labels always follow the latest
            // list.
            barChartMonthMonitorDataFragment.getXAxis().setValueFormatter(new FormattedValue(xValue));
            linEmptyMonthSearchOldman.setVisibility(View.GONE);
            barChartMonthMonitorDataFragment.setVisibility(View.VISIBLE);
            // The label passed here contains the digit 7, which makes setData choose the
            // blue-to-purple gradient.
            setData(barChartMonthMonitorDataFragment, yValue, yVals, "近7天数据异常次数（次）");
        } else {
            // On an empty list the chart is hidden and the empty layout shown; the listener below
            // is still attached.
            linEmptyMonthSearchOldman.setVisibility(View.VISIBLE);
            barChartMonthMonitorDataFragment.setVisibility(View.GONE);
        }

        // A tapped bar builds a fresh marker, replacing the previous one. The marker receives the
        // full date list and the formatted label of the tapped index.
        barChartMonthMonitorDataFragment.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The entry's x is the bar index, so the axis formatter turns it into the same M/d
                // label drawn under that bar.
                String xV = barChartMonthMonitorDataFragment.getXAxis().getFormattedLabel((int) e.getX());
                String yV = e.getY() + "";
                yV = yV.substring(0, yV.indexOf("."));

                MPChartMarkerView markerView = new MPChartMarkerView(true,"monitor", xValue, xV, barChartMonthMonitorDataFragment.getContext(), R.layout.custom_marker_view);
                barChartMonthMonitorDataFragment.setMarker(markerView);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Mirrors the month callback on the year chart and its empty layout. Its set label contains no
     * 7, so setData picks the pink gradient.
     */
    @Override
    public void onMonitorByYearSuccess(MonitorByYearStatistics monitorByYearStatistics) {
        List<MonitorByYearStatistics.ListDataBean> dataBeanYList = monitorByYearStatistics.getListData();
        ArrayList<String> xValue = new ArrayList<>();
        ArrayList<Integer> yValue = new ArrayList<>();
        ArrayList<BarEntry> yVals = new ArrayList<>();

        if(!dataBeanYList.isEmpty()) {
            for (int i = 0; i < dataBeanYList.size(); i++) {
                xValue.add(dataBeanYList.get(i).getDate());
                yValue.add(dataBeanYList.get(i).getAbnormalNum());
                yVals.add(new BarEntry(i, dataBeanYList.get(i).getAbnormalNum()));
            }
            barChartYearMonitorDataFragment.getXAxis().setValueFormatter(new FormattedValue(xValue));
            linEmptyYearSearchOldman.setVisibility(View.GONE);
            barChartYearMonitorDataFragment.setVisibility(View.VISIBLE);
            setData(barChartYearMonitorDataFragment, yValue, yVals, "近30天数据异常次数（次）");
        } else {
            linEmptyYearSearchOldman.setVisibility(View.VISIBLE);
            barChartYearMonitorDataFragment.setVisibility(View.GONE);
        }

        barChartYearMonitorDataFragment.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                String xV = barChartYearMonitorDataFragment.getXAxis().getFormattedLabel((int) e.getX());
                String yV = e.getY() + "";
                yV = yV.substring(0, yV.indexOf("."));

                MPChartMarkerView markerView = new MPChartMarkerView(true,"monitor", xValue, xV, barChartYearMonitorDataFragment.getContext(), R.layout.custom_marker_view);
                barChartYearMonitorDataFragment.setMarker(markerView);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Only the size of the second argument is used, to scale bar width; the bars themselves come
     * from yVals1.
     */
    private void setData(BarChart chart, List<Integer> xValue, List<BarEntry> yVals1, String graphicsName) {
        BarDataSet set1;
        set1 = new BarDataSet(yVals1, graphicsName);

        // The colour is chosen from the set label: a label containing "7" gets the blue-to-purple
        // gradient, and any other gets pink.
        if(graphicsName.contains("7")) {
            set1.setGradientColor(Color.parseColor("#6AADFF"), Color.parseColor("#8C71FF"));
        } else {
            set1.setGradientColor(Color.parseColor("#FF79FA"), Color.parseColor("#FF2471"));
        }

        float barWidth = 0.033f;

        BarData data = new BarData(set1);

        set1.setValueTextSize(0);
        set1.setDrawValues(false);
        // 柱宽随数据条数增大
        barWidth = barWidth * xValue.size();

        // The width grows by 0.033 per entry, for example 7 entries give 0.231 and 30 give 0.99.
        data.setBarWidth(barWidth);

        chart.setData(data);
        // The left axis always starts at zero, so bar heights stay proportional to the counts.
        chart.getAxisLeft().setAxisMinimum(0f);

        chart.invalidate();
        // Zoom and drag are off but touch stays on, so taps still reach the value-selected
        // listener.
        chart.setScaleEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(false);
    }



    /**
     * ButterKnife
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the inflated view; ButterKnife binds this fragment's fields and
        // click handlers to it here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView clears the bound view fields and detaches the arrow
        // click listeners.
        unbinder1.unbind();
    }

    /**
     * 加载布局
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_monitor_data;
    }

    /**
     * Errors and messages from the presenter are ignored here, so a failed request leaves both
     * charts as they were.
     */
    @Override
    public void onError(ResponseException e) {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Month arrows wrap across year ends and then refresh the year chart too. Year arrows always
     * refresh both charts, keeping the shown month in the new year.
     */
    @OnClick({R.id.iv_monthPre_monitor_data_fragment, R.id.iv_monthNext_monitor_data_fragment, R.id.iv_yearPre_monitor_data_fragment, R.id.iv_yearNext_monitor_data_fragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_monthPre_monitor_data_fragment:
                // The month number is recovered by stripping 月 from the label text.
                month = tvMonthCurrMonitorDataFragment.getText().toString().trim().replace("月", "");
                if (Integer.parseInt(month) == 1) {
                    // Setting 13 before the shared decrement wraps January to December: for the
                    // label "1月", month becomes 13, the year label drops by one and the year is
                    // refetched, then 13 − 1 gives "12月".
                    month = "13";
                    year = Integer.parseInt(tvYearCurrMonitorDataFragment.getText().toString().trim()) - 1 + "";
                    tvYearCurrMonitorDataFragment.setText(year);
                    presenter.getMonitorYearStatistics(Preferences.getUserid(), Preferences.getToken(),year, "1", "2147483647");
                }
                // For months other than January this is a plain step back, for example "5月"
                // becomes "4月"; the result is then zero-padded with the year for the request.
                month = (Integer.parseInt(month) - 1) + "";
                tvMonthCurrMonitorDataFragment.setText(month + "月");
                month = sdfToYearMonth(year + "-" + month);
                presenter.getMonitorMonthStatistics(Preferences.getUserid(), Preferences.getToken(),month, "1", "2147483647");

                break;
            case R.id.iv_monthNext_monitor_data_fragment:
                month = tvMonthCurrMonitorDataFragment.getText().toString().trim().replace("月", "");
                if (Integer.parseInt(month) == 12) {
                    // Setting 0 before the increment wraps December to January: "12月" becomes 0,
                    // the year label rises by one, then 0 + 1 gives "1月".
                    month = "0";
                    year = Integer.parseInt(tvYearCurrMonitorDataFragment.getText().toString().trim()) + 1 + "";
                    tvYearCurrMonitorDataFragment.setText(year);
                    presenter.getMonitorYearStatistics(Preferences.getUserid(), Preferences.getToken(),year, "1", "2147483647");
                }
                month = (Integer.parseInt(month) + 1) + "";
                tvMonthCurrMonitorDataFragment.setText(month + "月");
                month = sdfToYearMonth(year + "-" + month);
                presenter.getMonitorMonthStatistics(Preferences.getUserid(), Preferences.getToken(),month, "1", "2147483647");

                break;
            case R.id.iv_yearPre_monitor_data_fragment:
                // The year label is stepped and written back before the month request, so the
                // month request is built from the new year.
                year = Integer.parseInt(tvYearCurrMonitorDataFragment.getText().toString().trim()) - 1 + "";
                tvYearCurrMonitorDataFragment.setText(year);
                presenter.getMonitorYearStatistics(Preferences.getUserid(), Preferences.getToken(),year, "1", "2147483647");

                // The shown month number is kept and paired with the new year, giving a "yyyy-MM"
                // request for the same month one year earlier.
                month = tvMonthCurrMonitorDataFragment.getText().toString().trim().replace("月", "");
                month = sdfToYearMonth(year + "-" + month);
                presenter.getMonitorMonthStatistics(Preferences.getUserid(), Preferences.getToken(),month, "1", "2147483647");

                break;
            case R.id.iv_yearNext_monitor_data_fragment:
                year = Integer.parseInt(tvYearCurrMonitorDataFragment.getText().toString().trim()) + 1 + "";
                tvYearCurrMonitorDataFragment.setText(year);
                presenter.getMonitorYearStatistics(Preferences.getUserid(), Preferences.getToken(),year, "1", "2147483647");

                month = tvMonthCurrMonitorDataFragment.getText().toString().trim().replace("月", "");
                month = sdfToYearMonth(year + "-" + month);
                presenter.getMonitorMonthStatistics(Preferences.getUserid(), Preferences.getToken(),month, "1", "2147483647");

                break;
        }
    }

    /**
     * Maps a float axis value to a list entry by int index modulo the list size, then reparses it
     * from "yyyy-MM-dd" to "M/d", so month 03 day 05 becomes "3/5". An unparseable entry yields an
     * empty label.
     */
    public class FormattedValue implements IAxisValueFormatter {
        private List<String> mValues;
        public FormattedValue(List<String> values){
            mValues = values;
        }
        @Override
        public String getFormattedValue(float value, AxisBase axis){
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatToMonthDay = new SimpleDateFormat("M/d");
            String date_s = "";
            try{
                // The modulo keeps the index in range: with 7 labels, value 9 reads entry 2.
                Date date = format.parse(mValues.get(((int)value)%mValues.size()));
                date_s = formatToMonthDay.format(date); // date转 字符串
            }catch (ParseException e){
                e.printStackTrace();
            }
            return date_s;
        }
    }

    /**
     * Same index-modulo lookup and "yyyy-MM-dd" to "M/d" conversion as FormattedValue.
     */
    public class FormattedYearValue implements IAxisValueFormatter {
        private List<String> mValues;
        public FormattedYearValue(List<String> values){
            mValues = values;
        }
        @Override
        public String getFormattedValue(float value, AxisBase axis){
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat formatToMonthDay = new SimpleDateFormat("M/d");
            String date_s = "";
            try{
                Date date = format.parse(mValues.get(((int)value)%mValues.size()));
                date_s = formatToMonthDay.format(date); // date转 字符串
            }catch (ParseException e){
                e.printStackTrace();
            }
            return date_s;
        }
    }
}
