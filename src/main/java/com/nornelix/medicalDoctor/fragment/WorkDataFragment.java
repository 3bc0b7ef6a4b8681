/*
 * Shows work time as two bar charts: one bar per day for a chosen month and one bar per month for
 * a chosen year. initview reads the current month and year, styles both charts and asks the
 * presenter for both statistics. The presenter answers through onWorkByMonthSuccess and
 * onWorkByYearSuccess, which either fill a chart or show its empty layout. The four arrow buttons
 * read year and month back from the two header texts, step them and request again. The month and
 * year fields carry state between these steps, and month holds a padded yyyy-MM key whenever a
 * request is sent.
 */
package com.nornelix.medicalDoctor.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpFragment;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.WorkDataControl;
import com.nornelix.medicalDoctor.tools.MPChartMarkerView;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.WorkByMonthStatistics;
import com.nornelix.model.WorkByYearStatistics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorkDataFragment extends BaseMvpFragment<WorkDataControl.Presenter> implements WorkDataControl.IView {


    /**
     * Filled by ButterKnife in onCreateView and set back to null by unbind in onDestroyView, so
     * these views can be used only between those two calls.
     */
    @BindView(R.id.tv_monthCurr_work_data_fragment)
    TextView tvMonthCurrWorkDataFragment;
    @BindView(R.id.barChart_month_work_data_fragment)
    BarChart barChartMonthWorkDataFragment;
    @BindView(R.id.tv_yearCurr_work_data_fragment)
    TextView tvYearCurrWorkDataFragment;
    @BindView(R.id.barChart_year_work_data_fragment)
    BarChart barChartYearWorkDataFragment;
    @BindView(R.id.lin_empty_month_search_oldman)
    LinearLayout linEmptyMonthSearchOldman;
    @BindView(R.id.lin_empty_year_search_oldman)
    LinearLayout linEmptyYearSearchOldman;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    /**
     * Year as plain digits text. It is sent with each yearly request and is the first half of the
     * month key.
     */
    private String year;
    /**
     * Holds the bare month number while a handler computes it, and the padded yyyy-MM key after
     * sdfToYearMonth runs; loadData and the presenter receive the key form.
     */
    private String month;
    private ProgressDialog dialog;

    //这是初始化ProgressDialog
    private void initProgressDialog(){
        dialog = new ProgressDialog(getContext());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("玩儿命加载中...");
        WindowManager.LayoutParams m = dialog.getWindow().getAttributes();
        dialog.getWindow().setGravity(Gravity.CENTER);
        m.y = 100;
        dialog.getWindow().setAttributes(m);
        dialog.show();

    }


    public static WorkDataFragment newInstance(String elderID) {
        Bundle args = new Bundle();
        // Stores the given id in the fragment arguments under "elderId".
        args.putString("elderId", elderID);
        WorkDataFragment fragment = new WorkDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //传入时间类型字符串格式,转换为yyyy-MM返回
    private String sdfToYearMonth(String time) {
        // Parsing and then formatting with the same yyyy-MM pattern pads a one-digit month: the
        // year text plus "-3" comes back as the year plus "-03". On a ParseException the empty
        // string is returned and sent as the month key.
        String date = "";
        SimpleDateFormat simpleDateFormat = null;
        try {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM");
            date = simpleDateFormat.format(simpleDateFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }


    @Override
    public void initview() {
        // The header shows the bare month followed by 月 before month is replaced by its padded
        // yyyy-MM key on the next lines.
        month = T2Utils.getMonth() + "";
        year = T2Utils.getYear() + "";
        tvMonthCurrWorkDataFragment.setText(month + "月");
        String time = year + "-" + month;
        month = sdfToYearMonth(time);

        LogUtils.e("month", month + "");
        tvYearCurrWorkDataFragment.setText(year + "");

        //初始化月、年两个柱状图的样式
        initBarChart(barChartMonthWorkDataFragment);
        initBarChart(barChartYearWorkDataFragment);

        // Both requests use the stored user id and token. The last two arguments are the text "1"
        // and Integer.MAX_VALUE as text, the same in every request in this class.
        presenter.getWorkMonthStatistics(Preferences.getUserid(),Preferences.getToken(), month, "1", Integer.MAX_VALUE + "");
        presenter.getWorkYearStatistics(Preferences.getUserid(),Preferences.getToken(), year, "1", Integer.MAX_VALUE + "");

    }


    /**
     * 初始化柱状图的样式（图例、坐标轴、边框、动画）
     *
     * @param chart
     */
    private void initBarChart(BarChart chart) {
        Legend l = chart.getLegend();
        // With the legend switched off, the size, direction and alignment settings below only
        // matter if it is enabled again.
        l.setEnabled(false); //去掉下方示例说明
        l.setDrawInside(false);
        l.setMaxSizePercent(0.95f);
        l.setTextSize(15);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);

        chart.getDescription().setEnabled(false);

        //X轴
        XAxis xAxis = chart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setAxisLineColor(Color.parseColor("#B4B4B4"));
        xAxis.setEnabled(true);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(13);
        xAxis.setTextColor(Color.parseColor("#888888"));
        xAxis.setYOffset(10);
        xAxis.setXOffset(0.5f);
        // Granularity 1 gives one label per whole index, which matches the integer x values given
        // to each BarEntry, so the formatters receive 0, 1, 2 and so on.
        xAxis.setGranularity(1f);

        //左侧Y轴
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        axisLeft.setAxisLineColor(Color.parseColor("#B4B4B4"));
        axisLeft.setEnabled(true);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setDrawLabels(true);
        axisLeft.setDrawGridLines(true);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves no extra room above the tallest bar; setData fixes the bottom at zero.
        axisLeft.setSpaceTop(0f);
        axisLeft.setTextColor(Color.parseColor("#888888"));
        axisLeft.setTextSize(13);
        axisLeft.setXOffset(10);
        axisLeft.setYOffset(1f);

        //右侧Y轴禁用
        YAxis axisRight = chart.getAxis(YAxis.AxisDependency.RIGHT);
        // Only the left axis is drawn.
        axisRight.setEnabled(false);
        axisRight.setDrawAxisLine(true);
        axisRight.setDrawLabels(false);
        axisRight.setDrawGridLines(false);

        //图表基础额外设置
        chart.setDrawBorders(true);
        chart.setBorderColor(Color.parseColor("#B4B4B4"));
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setExtraBottomOffset(15);
        chart.setBackgroundColor(Color.parseColor("#FBFBFF"));
        // Both animations are started at styling time, before any data is set.
        chart.animateX(1000);
        chart.animateY(1000, Easing.EasingOption.EaseInOutElastic);
        // This text is shown while the chart has no data, which is until setData runs.
        chart.setNoDataText("暂无数据");
        chart.setNoDataTextColor(Color.parseColor("#999999"));
        chart.invalidate();
    }


    @Override
    public void loadData() {
        // Repeats both requests for the stored month key and year. month must already hold its
        // yyyy-MM form, as initview and every button handler leave it.
        presenter.getWorkMonthStatistics(Preferences.getUserid(),Preferences.getToken(), month, "1", Integer.MAX_VALUE + "");
        presenter.getWorkYearStatistics(Preferences.getUserid(),Preferences.getToken(), year, "1", Integer.MAX_VALUE + "");
    }


    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        // The presenter is given the IView proxy made by the view proxy rather than this fragment
        // itself; the cast to P is unchecked.
        return (P) new WorkDataControl.Presenter(viewProxy.proxy(WorkDataControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    /**
     * 根据获取到的表格信息画月份图形
     *
     * @param workByMonthStatistics
     */
    @Override
    public void onWorkByMonthSuccess(WorkByMonthStatistics workByMonthStatistics) {

        // Each list item becomes one bar: its index is the x value, its total time the height, and
        // its time string the source of its axis label.
        List<WorkByMonthStatistics.ListDataBean> list = workByMonthStatistics.getListData();
        final ArrayList<String> xValue = new ArrayList<>();
        ArrayList<Float> yData = new ArrayList<>();
        ArrayList<BarEntry> yValue = new ArrayList<>();
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                xValue.add(list.get(i).getTime());
                yData.add((float) list.get(i).getTotalTime());
                BarEntry barEntry = new BarEntry(i, (float) list.get(i).getTotalTime());
                yValue.add(barEntry);
            }

            // The formatter keeps the same xValue list, so labels follow the order in which the
            // items were returned.
            barChartMonthWorkDataFragment.getXAxis().setValueFormatter(new FormattedMonthValue(xValue));
            if (list.size() == 0) {
                linEmptyMonthSearchOldman.setVisibility(View.VISIBLE);
                barChartMonthWorkDataFragment.setVisibility(View.GONE);
            } else {
                linEmptyMonthSearchOldman.setVisibility(View.GONE);
                barChartMonthWorkDataFragment.setVisibility(View.VISIBLE);
                setData(barChartMonthWorkDataFragment, yData, yValue, "每日在诊时长（h）");
            }

        } else {
            // An empty result hides the chart and shows the empty layout; the listener below is
            // still installed.
            linEmptyMonthSearchOldman.setVisibility(View.VISIBLE);
            barChartMonthWorkDataFragment.setVisibility(View.GONE);
        }
        barChartMonthWorkDataFragment.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The bar's x value is its list index, so it selects the formatted label, such as
                // "3/7", that is passed to a new marker view. A marker is built on every tap, and
                // the true flag is the one used for the month chart.
                int index = (int) e.getX();
                String x = barChartMonthWorkDataFragment.getXAxis().getFormattedLabel(index);
                String strFloat = e.getY() + "";
                strFloat = strFloat.substring(0, strFloat.indexOf("."));
                MPChartMarkerView mv = new MPChartMarkerView(true, "work", xValue, x, barChartMonthWorkDataFragment.getContext(), R.layout.custom_marker_view);
                barChartMonthWorkDataFragment.setMarker(mv);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * 根据获取到的表格信息画年份图形
     *
     * @param workByYearStatistics
     */
    @Override
    public void onWorkByYearSuccess(WorkByYearStatistics workByYearStatistics) {

        // Same flow as the month chart, but each label comes from the item's month string.
        List<WorkByYearStatistics.ListDataBean> list = workByYearStatistics.getListData();
        final ArrayList<String> xValue = new ArrayList<>();
        ArrayList<Float> yData = new ArrayList<>();
        ArrayList<BarEntry> yValue = new ArrayList<>();
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                xValue.add(list.get(i).getMonth());
                yData.add((float) list.get(i).getTotalTime());
                BarEntry barEntry = new BarEntry(i, (float) list.get(i).getTotalTime());
                yValue.add(barEntry);
            }
            // The formatter shares xValue with the marker built in the listener below.
            barChartYearWorkDataFragment.getXAxis().setValueFormatter(new FormattedYearValue(xValue));
            LogUtils.e("min", Collections.min(yData) + "");
            if (list.size() == 0) {
                linEmptyYearSearchOldman.setVisibility(View.VISIBLE);
                barChartYearWorkDataFragment.setVisibility(View.GONE);
            } else {
                linEmptyYearSearchOldman.setVisibility(View.GONE);
                barChartYearWorkDataFragment.setVisibility(View.VISIBLE);
                setData(barChartYearWorkDataFragment, yData, yValue, "每月在诊时长（h）");
            }
        } else {
            linEmptyYearSearchOldman.setVisibility(View.VISIBLE);
            barChartYearWorkDataFragment.setVisibility(View.GONE);
        }
        barChartYearWorkDataFragment.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                int index = (int) e.getX();
                String x = barChartYearWorkDataFragment.getXAxis().getFormattedLabel(index);
                String strFloat = e.getY() + "";
                strFloat = strFloat.substring(0, strFloat.indexOf("."));
                // The false flag is the one used for the year chart's marker.
                MPChartMarkerView mv = new MPChartMarkerView(false, "work", xValue, x, barChartYearWorkDataFragment.getContext(), R.layout.custom_marker_view);
                barChartYearWorkDataFragment.setMarker(mv);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * 配置柱状图数据，label含“日”时用月图配色，否则用年图配色
     */
    private void setData(BarChart barChart, List<Float> yData, List<BarEntry> yValue, String label) {
        BarDataSet barDataSet = new BarDataSet(yValue, label);
        // The label picks the gradient: the month label contains 日 and gets the first pair of
        // colours, and the year label does not, so it gets the second pair.
        if (label.contains("日")) {
            barDataSet.setGradientColor(Color.parseColor("#6AADFF"), Color.parseColor("#8C71FF"));
        } else {
            barDataSet.setGradientColor(Color.parseColor("#FF79FA"), Color.parseColor("#FF2471"));
        }
        // Value text above the bars is hidden; values appear only through the marker.
        barDataSet.setValueTextSize(0f);
        barDataSet.setDrawValues(false);
        // Bar width grows with the number of bars: 30 daily bars give 0.99 of an x unit, and 12
        // monthly bars give 0.396.
        float groupSpace = 0.033f * yData.size();
        BarData barData = new BarData(barDataSet);
        barData.setBarWidth(groupSpace);
        barChart.setData(barData);
        // The left axis always starts at zero, whatever the data.
        barChart.getAxisLeft().setAxisMinimum(0f);
        barChart.invalidate();
        // Zoom and drag are off, but touch stays on so that a tap on a bar still reaches the
        // value-selected listener.
        barChart.setScaleEnabled(false);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(false);
    }

    /**
     * Turns an axis index into a day label by parsing the matching yyyy-MM-dd string and printing
     * it as M/d; an item ending in -03-07 gives "3/7".
     */
    public class FormattedMonthValue implements IAxisValueFormatter {

        private List<String> mValues;

        public FormattedMonthValue(List<String> values) {
            this.mValues = values;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            String x = "";
            SimpleDateFormat simpleDateFormat = null;
            SimpleDateFormat simpleDateFormat2 = null;
            try {
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                simpleDateFormat2 = new SimpleDateFormat("M/d");
                // The index wraps with the list size: value 5 with 3 items reads item 2. A string
                // that does not parse gives an empty label.
                x = simpleDateFormat2.format(simpleDateFormat.parse(mValues.get((int) value % mValues.size())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return x;
        }

    }

    /**
     * Works like the month formatter but reads yyyy-MM strings and prints M月; an item ending in
     * -07 gives 7月.
     */
    public class FormattedYearValue implements IAxisValueFormatter {

        private List<String> mValues;

        public FormattedYearValue(List<String> values) {
            this.mValues = values;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            String x = "";
            SimpleDateFormat simpleDateFormat = null;
            SimpleDateFormat simpleDateFormat2 = null;
            try {
                simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                simpleDateFormat2 = new SimpleDateFormat("M月");
                x = simpleDateFormat2.format(simpleDateFormat.parse(mValues.get((int) value % mValues.size())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return x;
        }
    }

    /**
     * Errors and messages from the presenter are ignored, and the charts keep what they last
     * showed.
     */
    @Override
    public void onError(ResponseException t) {
    }

    @Override
    public void showMessage(String message) {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView supplies the inflated layout, which ButterKnife then binds; the bound
        // fields are null until this point.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // After unbind the bound view fields are null again.
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_data;
    }


    /**
     * All four arrows read the current values back from the header texts, not from the fields,
     * before stepping them.
     */
    @OnClick({R.id.iv_monthPre_work_data_fragment, R.id.iv_monthNext_work_data_fragment, R.id.iv_yearPre_work_data_fragment, R.id.iv_yearNext_work_data_fragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_monthPre_work_data_fragment: //月份前一个月
                // Going back from 1 wraps: month is set to 13, the year text drops by one and the
                // year is requested again, so the subtraction below gives 12. 1月 thus becomes 12月
                // of the previous year.
                month = tvMonthCurrWorkDataFragment.getText().toString().trim().replace("月", "");
                if (Integer.parseInt(month) == 1) {
                    month = 13 + "";
                    year = Integer.parseInt(tvYearCurrWorkDataFragment.getText().toString().trim()) - 1 + "";
                    tvYearCurrWorkDataFragment.setText(year);
                    presenter.getWorkYearStatistics(Preferences.getUserid(),Preferences.getToken(), year + "", "1", Integer.MAX_VALUE + "");
                }
                month = Integer.parseInt(month) - 1 + "";
                tvMonthCurrWorkDataFragment.setText(month + "月");
                String time = year + "-" + month;
                // month is replaced by its padded key before the monthly request.
                month = sdfToYearMonth(time);
                presenter.getWorkMonthStatistics(Preferences.getUserid(),Preferences.getToken(), month, "1", Integer.MAX_VALUE + "");
                break;
            case R.id.iv_monthNext_work_data_fragment: //月份下一个月
                month = tvMonthCurrWorkDataFragment.getText().toString().trim().replace("月", "");
                // From 12 the month resets to 0 and the year text rises by one with a new yearly
                // request, so the addition below gives 1月 of the next year.
                if (Integer.parseInt(month) == 12) {
                    month = 0 + "";
                    year = Integer.parseInt(tvYearCurrWorkDataFragment.getText().toString().trim()) + 1 + "";
                    tvYearCurrWorkDataFragment.setText(year);
                    presenter.getWorkYearStatistics(Preferences.getUserid(),Preferences.getToken(), year + "", "1", Integer.MAX_VALUE + "");
                }
                month = Integer.parseInt(month) + 1 + "";
                tvMonthCurrWorkDataFragment.setText(month + "月");
                // time is declared in the first case, and its scope covers the whole switch block,
                // so the later cases assign and reuse it.
                time = year + "-" + month;
                month = sdfToYearMonth(time);
                presenter.getWorkMonthStatistics(Preferences.getUserid(),Preferences.getToken(), month, "1", Integer.MAX_VALUE + "");
                break;
            case R.id.iv_yearPre_work_data_fragment: //年份前一年
                // Changing the year requests both statistics: the year chart for the new year, and
                // the month chart for the same month number in that year.
                year = Integer.parseInt(tvYearCurrWorkDataFragment.getText().toString().trim()) - 1 + "";
                tvYearCurrWorkDataFragment.setText(year);
                presenter.getWorkYearStatistics(Preferences.getUserid(),Preferences.getToken(), year + "", "1", Integer.MAX_VALUE + "");

                month = tvMonthCurrWorkDataFragment.getText().toString().trim().replace("月", "");
                time = year + "-" + month;
                month = sdfToYearMonth(time);
                presenter.getWorkMonthStatistics(Preferences.getUserid(),Preferences.getToken(), month, "1", Integer.MAX_VALUE + "");
                break;
            case R.id.iv_yearNext_work_data_fragment: // 年份下一年
                year = Integer.parseInt(tvYearCurrWorkDataFragment.getText().toString().trim()) + 1 + "";
                tvYearCurrWorkDataFragment.setText(year);
                presenter.getWorkYearStatistics(Preferences.getUserid(),Preferences.getToken(), year + "", "1", Integer.MAX_VALUE + "");

                month = tvMonthCurrWorkDataFragment.getText().toString().trim().replace("月", "");
                time = year + "-" + month;
                month = sdfToYearMonth(time);
                presenter.getWorkMonthStatistics(Preferences.getUserid(),Preferences.getToken(), month, "1", Integer.MAX_VALUE + "");
                break;
        }
    }


}
