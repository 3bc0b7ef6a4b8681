/*
 * Displays two bar charts of follow-up counts, one per day across a selected month and one per
 * month across a selected year, and lets the user step either period back or forward. initview
 * sets the starting labels and styles both charts. loadData asks the presenter for both
 * statistics, and the presenter answers through onFollowByMonthSuccess and onFollowByYearSuccess,
 * which either fill a chart or show its empty layout. The month and year fields work together with
 * the two label TextViews: navigation reads the current period back from the labels, writes the
 * new labels, and keeps the request form in the fields.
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
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpFragment;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.FollowDataControl;
import com.nornelix.medicalDoctor.tools.MPChartMarkerView;
import com.nornelix.medicalDoctor.tools.T2Utils;
import com.nornelix.model.FollowByMonthStatistics;
import com.nornelix.model.FollowByYearStatistics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 玩儿命--随访数据
 */
public class FollowDataFragment extends BaseMvpFragment<FollowDataControl.Presenter> implements FollowDataControl.IView {
    /**
     * Stores the id under the key elderId in the arguments Bundle, which Android keeps when it
     * recreates the fragment, so create instances through this factory rather than the bare
     * constructor.
     */
    public static FollowDataFragment newInstance(String elderId) {
        Bundle args = new Bundle();
        args.putString("elderId", elderId);
        FollowDataFragment fragment = new FollowDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Label for the selected month, always written as the month number followed by 月; the month
     * and year buttons strip 月 and parse the rest, so changing this format breaks navigation.
     */
    @BindView(R.id.tv_monthCurr_follow_data_fragment)
    TextView tvMonthCurrFollowDataFragment;
    @BindView(R.id.barChart_month_follow_data_fragment)
    BarChart barChartMonthFollowDataFragment;
    /**
     * Label for the selected year as plain digits; every navigation case parses it with
     * Integer.parseInt.
     */
    @BindView(R.id.tv_yearCurr_follow_data_fragment)
    TextView tvYearCurrFollowDataFragment;
    @BindView(R.id.barChart_year_follow_data_fragment)
    BarChart barChartYearFollowDataFragment;
    /**
     * Shown in place of the matching chart when a response has no entries.
     */
    @BindView(R.id.lin_empty_month_search_oldman)
    LinearLayout linEmptyMonthSearchOldman;
    @BindView(R.id.lin_empty_year_search_oldman)
    LinearLayout linEmptyYearSearchOldman;

    /**
     * Selected month in the yyyy-MM form sent with the month request, kept separate from the label
     * text.
     */
    private String month;
    /**
     * Selected year as text, sent with the year request and joined with the month number to build
     * the month request value.
     */
    private String year;

    private ProgressDialog dialog;

    private YAxis yAxis;
    private XAxis xAxis;

    /**
     * 将日期格式化为 yyyy-MM
     */
    private String sdfToYearMonth(String date) {
        // Parsing and reformatting adds a leading zero to a one-digit month, so year-3 becomes
        // year-03. The parser is lenient by default, so month 13 or 0 would roll into a
        // neighbouring year instead of failing; navigation adjusts those values before calling
        // this. A ParseException leaves the result as the empty string.
        String sdfToYearMonth = "";
        try {
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
            sdfToYearMonth = mSimpleDateFormat.format(mSimpleDateFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdfToYearMonth;
    }

    @Override
    public void initview() {
        // The label gets the bare month number while the field is normalised to yyyy-MM for
        // requests; for month 3 the label reads 3月 and the field becomes year-03.
        month = "" + T2Utils.getMonth();
        year = "" + T2Utils.getYear();
        tvMonthCurrFollowDataFragment.setText(month + "月");
        month = sdfToYearMonth(year + "-" + month);
        tvYearCurrFollowDataFragment.setText(year);
        initBarChart(barChartMonthFollowDataFragment);
        initBarChart(barChartYearFollowDataFragment);
    }

    /**
     * 设置ProgressDialog并显示
     */
    private void initProgressDialog() {
        // CENTER gravity makes lp.y an offset from the centre, so the dialog sits 100 pixels below
        // it. Only outside taps are blocked from cancelling it; the back key can still cancel it.
        dialog = new ProgressDialog(getContext());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("玩儿命加载中...");
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.getWindow().setGravity(Gravity.CENTER);
        lp.y = 100;
        dialog.getWindow().setAttributes(lp); //获取dialog的window, 改变属性
        dialog.show();
    }

    @Override
    public void loadData() {
        // Both requests ask for page 1 with a page size of Integer.MAX_VALUE, so a whole month or
        // year arrives in one response; every navigation click reuses these same arguments.
        presenter.getFollowMonthStatistics(Preferences.getUserid(), Preferences.getToken(), month, "1", Integer.MAX_VALUE + "");
        presenter.getFollowYearStatistics(Preferences.getUserid(), Preferences.getToken(), year, "1", Integer.MAX_VALUE + "");

    }

    private void initBarChart(BarChart mChart) {
        // Gives both charts the same look but sets no data; setData fills them later. The legend
        // settings below have no visible effect while the legend is disabled.
        Legend l = mChart.getLegend();
        l.setEnabled(false);//隐藏图例
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setMaxSizePercent(0.95f);
        l.setTextSize(15f);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);

        Description description = mChart.getDescription();
        description.setEnabled(false);

        // 注意：MPAndroidChart中的Y轴是有左右之分的，左边为YLeft轴，右边为YRight轴，
        // 而X轴却只有一个。
        //这里设置X轴在底部。
        XAxis xAxis = mChart.getXAxis();
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setAxisLineColor(Color.parseColor("#B4B4B4"));
        xAxis.setEnabled(true);
        xAxis.setDrawLabels(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(13f);
        xAxis.setTextColor(Color.parseColor("#888888"));
        xAxis.setYOffset(10f);
        xAxis.setXOffset(0.5f);
        // Granularity 1 keeps X labels on whole numbers, matching the integer indexes used as
        // entry X values, so each label lines up with one bar.
        xAxis.setGranularity(1f);

        YAxis yAxis = mChart.getAxisLeft();
        yAxis.enableGridDashedLine(10f, 10f, 0f);
        yAxis.setAxisLineColor(Color.parseColor("#B4B4B4"));
        yAxis.setEnabled(true);
        yAxis.setDrawAxisLine(true);
        yAxis.setDrawLabels(true);
        yAxis.setDrawGridLines(true);
        //将Ｙ轴放置在外侧
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Adds no extra padding above the tallest bar.
        yAxis.setSpaceTop(0f);
        //设置label的颜色
        yAxis.setTextColor(Color.parseColor("#888888"));
        yAxis.setTextSize(13f);
        yAxis.setXOffset(10f);
        yAxis.setYOffset(1f);

        YAxis yAxis1 = mChart.getAxis(YAxis.AxisDependency.RIGHT);
        // Only the left axis draws values; the right axis is switched off.
        yAxis1.setEnabled(false);
        yAxis1.setDrawAxisLine(true);
        yAxis1.setDrawLabels(false);
        yAxis1.setDrawGridLines(false);

        //绘制边框
        mChart.setDrawBorders(true);
        mChart.setBorderColor(Color.parseColor("#B4B4B4"));
        mChart.setDrawGridBackground(false);
        //如果为true，在条形后面有一个背景区域
        mChart.setDrawBarShadow(false);
        mChart.setExtraBottomOffset(15);
        mChart.setBackgroundColor(Color.parseColor("#FBFBFF"));

        //设置动画
        mChart.animateX(1000);
        mChart.animateY(1000, Easing.EasingOption.EaseInOutElastic);
        // Drawn while the chart has no data, for example before the first response arrives.
        mChart.setNoDataText("暂无数据");
        mChart.setNoDataTextColor(Color.parseColor("#999999"));
        mChart.invalidate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_data;
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        // The presenter receives the IView through the proxy built in onCreateViewProxy rather
        // than this fragment itself; the cast to P is unchecked.
        return (P) new FollowDataControl.Presenter(proxy.proxy(FollowDataControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void onFollowByMonthSuccess(FollowByMonthStatistics followByMonthStatistics) {
        //X轴的标题
        final List<FollowByMonthStatistics.ListDataBean> listData = followByMonthStatistics.getListData();
        final List<String> xValue = new ArrayList<>();
        //Y轴的数值
        List<Integer> yValue = new ArrayList<>();

        //所有点的集合
        final ArrayList<BarEntry> yVals = new ArrayList<>(); //统计图的数据都是以entry的形式放置的，不同类型的图表可以自己设置不同的点类集合

        // An empty list hides the chart and shows the empty layout. The chart's old data is not
        // cleared here; it is replaced only when a later non-empty response reaches setData.
        if (listData.isEmpty()) {
            linEmptyMonthSearchOldman.setVisibility(View.VISIBLE);
            barChartMonthFollowDataFragment.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < listData.size(); i++) {
                xValue.add(listData.get(i).getTime());
                yValue.add(listData.get(i).getNumber());
                //添加对应X轴和Y轴的数据
                //注意：第一个参数为X轴对应的数据(一般是int类型)，第二个参数为Y轴对应的数据(一般是float类型)
                yVals.add(new BarEntry(i, listData.get(i).getNumber()));
            }

            FormattedMonthValue formattedMonthValue = new FormattedMonthValue(xValue);
            barChartMonthFollowDataFragment.getXAxis().setValueFormatter(formattedMonthValue);
            linEmptyMonthSearchOldman.setVisibility(View.GONE);
            barChartMonthFollowDataFragment.setVisibility(View.VISIBLE);
            setData(barChartMonthFollowDataFragment, yValue, yVals, "每日随访统计（次）");
        }

        // Attached on every response, even an empty one, replacing the previous listener. It
        // builds a new marker for each tapped bar, so the marker always gets this response's
        // xValue list.
        barChartMonthFollowDataFragment.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            //            OnChartValueSelectedListener每当选择MPAndroidChart的值时就会触发事件
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                //这里e代表选择的数据，我们可以通过getX和getY方法获取该数据对应的X轴和Y轴的值
                String time = barChartMonthFollowDataFragment.getXAxis().getFormattedLabel((int) e.getX());
                String yStr = String.valueOf(e.getY());
                String y = yStr.substring(0, yStr.indexOf("."));
                MPChartMarkerView mv = new MPChartMarkerView(true, "follow",xValue, time, barChartMonthFollowDataFragment.getContext(),
                        R.layout.custom_marker_view);
                barChartMonthFollowDataFragment.setMarker(mv);
            }
            @Override
            public void onNothingSelected() {
            }
        });
    }

    @Override
    public void onFollowByYearSuccess(FollowByYearStatistics followByYearStatistics) {
        //X轴的标题
        final List<FollowByYearStatistics.ListDataBean> listData = followByYearStatistics.getListData();
        final List<String> xValue = new ArrayList<>();
        //Y轴的数值
        List<Integer> yValue = new ArrayList<>();

        //所有点的集合
        final ArrayList<BarEntry> yVals = new ArrayList<>(); //统计图的数据都是以entry的形式放置的，不同类型的图表可以自己设置不同的点类集合

        if (listData.isEmpty()) {
            linEmptyYearSearchOldman.setVisibility(View.VISIBLE);
            barChartYearFollowDataFragment.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < listData.size(); i++) {
                xValue.add(listData.get(i).getTime());
                yValue.add(listData.get(i).getNumber());
                //添加对应X轴和Y轴的数据
                //注意：第一个参数为X轴对应的数据(一般是int类型)，第二个参数为Y轴对应的数据(一般是float类型)
                yVals.add(new BarEntry(i, listData.get(i).getNumber()));
            }

            FormattedYearValue formattedYearValue = new FormattedYearValue(xValue);
            barChartYearFollowDataFragment.getXAxis().setValueFormatter(formattedYearValue);
            linEmptyYearSearchOldman.setVisibility(View.GONE);
            barChartYearFollowDataFragment.setVisibility(View.VISIBLE);
            setData(barChartYearFollowDataFragment, yValue, yVals, "每月随访统计（次）");
        }

        barChartYearFollowDataFragment.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            //            OnChartValueSelectedListener每当选择MPAndroidChart的值时就会触发事件
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                //这里e代表选择的数据，我们可以通过getX和getY方法获取该数据对应的X轴和Y轴的值
                String time = barChartYearFollowDataFragment.getXAxis().getFormattedLabel((int) e.getX());
                String yStr = String.valueOf(e.getY());
                String y = yStr.substring(0, yStr.indexOf("."));
                // The first argument is false here and true in the month handler; otherwise this
                // listener matches the month one.
                MPChartMarkerView mv = new MPChartMarkerView(false,"follow",xValue, time, barChartYearFollowDataFragment.getContext(),
                        R.layout.custom_marker_view);
                barChartYearFollowDataFragment.setMarker(mv);
            }
            @Override
            public void onNothingSelected() {
            }
        });
    }

    /**
     * @description:显示数据
     * @param: barChart:图表
     * @param: yValue:Y轴的数值
     * @param: yVals:柱状图的点
     * @param: label:数据集的描述
     */
    private void setData(BarChart barChart, List<Integer> yValue, List<BarEntry> yVals, String label) {
        // Builds one data set from the entries, colours it and replaces the chart's data; yValue
        // is used only for its size.
        BarDataSet set1;  //BarDataSet代表一系列的柱状图
        //第一个参数是Y轴对应的值集合，比如每个柱状图对应的值分别为10,20,50,80,200,150,
        //第二个参数是对这个DataSet的描述
        set1 = new BarDataSet(yVals, label);
        int colorRed;
        int colorBlue;
        // Colours are picked from the label text. The month chart's label contains 日 and gets the
        // first pair; the year chart's label does not and gets the second. Renaming a label can
        // therefore swap its colours.
        if (label.contains("日")) {
            colorRed = Color.parseColor("#8FC31F");
            colorBlue = Color.parseColor("#00B960");
        } else {
            colorRed = Color.parseColor("#FF79FA");
            colorBlue = Color.parseColor("#FF2471");
        }
        //setGradientColor(int startColor, int endColor)，设置渐变色
        set1.setGradientColor(colorRed, colorBlue);
        set1.setValueTextSize(0f);
        set1.setDrawValues(false);

        //柱子宽度随数据个数变化
        float initialWidth = 0.033f * yValue.size();
        BarData data; //BarData代表整体的数据
        data = new BarData(set1);
        LogUtils.e("widthxyz", barChart.getWidth() + "==xyz");
        LogUtils.e("barWidthxyz", initialWidth + "==xyz");
        data.setBarWidth(initialWidth);
        barChart.setData(data);
        // Keeps the Y range starting at zero rather than at the smallest count.
        barChart.getAxisLeft().setAxisMinimum(0);
        barChart.invalidate();

        // Zoom and drag are off but touch stays on, so a tap can still highlight a bar and fire
        // the value-selected listener that shows the marker.
        barChart.setScaleEnabled(false);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(false);
        barChart.setHighlightFullBarEnabled(false);
    }

    @Override
    public void onError(ResponseException e) {

    }

    public class FormattedYLeftValue implements IAxisValueFormatter {
        private List<Integer> labels;

        public FormattedYLeftValue(List<Integer> labels) {
            super();
            this.labels = labels;
        }

        /**
         * value 表示点的下标
         */
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Wraps the axis value into the list with modulo; value 7 with 5 labels reads index 2.
            // An empty list makes the modulo throw ArithmeticException.
            return ""+ String.valueOf(labels.get((int) value % labels.size()));
        }
    }

    /**
     * 随访数量统计---月
     */
    public class FormattedMonthValue implements IAxisValueFormatter {
        private List<String> labels;

        public FormattedMonthValue(List<String> labels) {
            super();
            this.labels = labels;
        }

        /**
         * value 表示点的下标
         */
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            String mFormat = "";
            String mGetFormat;
            // Labels are expected as yyyy-MM-dd and are shown without the year or leading zeros,
            // so month 03 day 07 becomes 3/7; an unparseable label yields the empty string. The
            // index wraps by modulo, so values past the last bar repeat labels from the start.
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat("M/d");
            try {
                Date mDate = mSimpleDateFormat.parse(labels.get((int) value % labels.size()));
                mGetFormat = mSimpleDateFormat2.format(mDate);
                mFormat = mGetFormat;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return mFormat;
        }
    }

    /**
     * 随访数量统计---年
     */
    public class FormattedYearValue implements IAxisValueFormatter {
        private List<String> labels;

        public FormattedYearValue(List<String> labels) {
            super();
            this.labels = labels;
        }

        /**
         * value 表示点的下标
         */
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            String mFormat = "";
            String mGetFormat;
            // Labels are expected as yyyy-MM and are shown as the month number with 月, so month 03
            // becomes 3月; an unparseable label yields the empty string.
            SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM");
            SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat("M月");
            try {
                Date mDate = mSimpleDateFormat.parse(labels.get((int) value % labels.size()));
                mGetFormat = mSimpleDateFormat2.format(mDate);
                mFormat = mGetFormat;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return mFormat;
        }
    }

    Unbinder unbinder;
    /**
     * Holds the binding made in onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the onViewClicked handler to the view the base class
        // returns.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields and detaches the click listeners. A second unbind throws
        // IllegalStateException, so each bind must be released exactly once.
        unbinder1.unbind();
    }

    @OnClick({R.id.iv_monthPre_follow_data_fragment, R.id.iv_monthNext_follow_data_fragment, R.id.iv_yearPre_follow_data_fragment, R.id.iv_yearNext_follow_data_fragment})
    public void onViewClicked(View view) {
        // Each case reads the current period back from the labels, computes the new one, updates
        // the label, then requests data. The year field must be set before sdfToYearMonth joins it
        // with the month.
        switch (view.getId()) {
            case R.id.iv_monthPre_follow_data_fragment:
                month = tvMonthCurrFollowDataFragment.getText().toString().trim();
                month = month.replace("月", "");
                // At the year boundary, 1月 sets month to 13 so the shared decrement below yields
                // 12, and the year moves back one and its chart reloads. Otherwise only the month
                // chart is requested.
                if (Integer.parseInt(month) == 1) {
                    month = "13";
                    year = "" + (Integer.parseInt(tvYearCurrFollowDataFragment.getText().toString().trim()) - 1);
                    tvYearCurrFollowDataFragment.setText(year);
                    presenter.getFollowYearStatistics(Preferences.getUserid(), Preferences.getToken(), year, "1", Integer.MAX_VALUE + "");
                }

                month = (Integer.parseInt(month) - 1) + "";
                tvMonthCurrFollowDataFragment.setText(month + "月");

                month = sdfToYearMonth(year + "-" + month);
                presenter.getFollowMonthStatistics(Preferences.getUserid(), Preferences.getToken(), month, "1", Integer.MAX_VALUE + "");
                break;
            case R.id.iv_monthNext_follow_data_fragment:
                month = tvMonthCurrFollowDataFragment.getText().toString().trim();
                month = month.replace("月", "");
                // 12月 sets month to 0 so the shared increment below yields 1, and the year moves
                // forward one and its chart reloads.
                if (Integer.parseInt(month) == 12) {
                    month = "0";
                    year = "" + (Integer.parseInt(tvYearCurrFollowDataFragment.getText().toString().trim()) + 1);
                    tvYearCurrFollowDataFragment.setText(year);
                    presenter.getFollowYearStatistics(Preferences.getUserid(), Preferences.getToken(), year, "1", Integer.MAX_VALUE + "");
                }

                month = (Integer.parseInt(month) + 1) + "";
                tvMonthCurrFollowDataFragment.setText(month + "月");

                month = sdfToYearMonth(year + "-" + month);
                presenter.getFollowMonthStatistics(Preferences.getUserid(), Preferences.getToken(), month, "1", Integer.MAX_VALUE + "");
                break;
            case R.id.iv_yearPre_follow_data_fragment:
                // Changing the year also reloads the month chart for the same month number in the
                // new year, because the month request carries the year.
                year = (Integer.parseInt(tvYearCurrFollowDataFragment.getText().toString().trim()) - 1) + "";
                tvYearCurrFollowDataFragment.setText(year);
                presenter.getFollowYearStatistics(Preferences.getUserid(), Preferences.getToken(), year, "1", Integer.MAX_VALUE + "");

                month = tvMonthCurrFollowDataFragment.getText().toString().trim();
                month = month.replace("月", "");
                month = sdfToYearMonth(year + "-" + month);
                presenter.getFollowMonthStatistics(Preferences.getUserid(), Preferences.getToken(), month, "1", Integer.MAX_VALUE + "");
                break;
            case R.id.iv_yearNext_follow_data_fragment:
                year = (Integer.parseInt(tvYearCurrFollowDataFragment.getText().toString().trim()) + 1) + "";
                tvYearCurrFollowDataFragment.setText(year);
                presenter.getFollowYearStatistics(Preferences.getUserid(), Preferences.getToken(), year, "1", Integer.MAX_VALUE + "");

                month = tvMonthCurrFollowDataFragment.getText().toString().trim();
                month = month.replace("月", "");
                month = sdfToYearMonth(year + "-" + month);
                presenter.getFollowMonthStatistics(Preferences.getUserid(), Preferences.getToken(), month, "1", Integer.MAX_VALUE + "");
                break;
        }
    }
}
