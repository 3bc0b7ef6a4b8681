/*
 * Shows one elder's vital-sign history, chosen by the "type" and "elderId" intent extras, either
 * as a bar chart or as a scrolling list. initView reads the extras and sets up the toolbar, the
 * RecyclerView adapter and the chart axes. loadData asks the HealthControl presenter for sleep
 * data, and loadList asks for the list that matches the type. Results come back through the
 * HealthControl.IView callbacks this class implements: chart callbacks adjust the shared axis
 * fields and the chart, and list callbacks refill the one list the adapter renders. The iv_switch
 * button flips between the two modes and reloads data for the mode it enters.
 */
package com.nornelix.medicalDoctor.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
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
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.gson.Gson;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.HealthAdapter;
import com.nornelix.medicalDoctor.base.BaseActivity;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.control.HealthControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.model.Blood;
import com.nornelix.model.BloodListmode;
import com.nornelix.model.BodyMoveListModel;
import com.nornelix.model.HealthListItem;
import com.nornelix.model.huxi;
import com.nornelix.model.sleep;
import com.nornelix.model.xinlv;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//睡眠
public class SleepHealthDetail extends BaseMvpActivity<HealthControl.Presenter> implements HealthControl.IView {

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.btn_toolbar_right)
    Button btnToolbarRight;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.tv_name_health_detail)
    TextView tvNameHealthDetail;
    @BindView(R.id.lin_name_health_detail)
    LinearLayout linNameHealthDetail;
    @BindView(R.id.chart)
    BarChart mChart;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.receycler)
    RecyclerView recyclerView;
    @BindView(R.id.main_title)
    TextView main;
    @BindView(R.id.ll_queshen)
    LinearLayout queshen;

    ArrayList<Blood> bloodslist = new ArrayList<>();
    ArrayList<xinlv> xinlvList = new ArrayList<>();
    ArrayList<huxi> huxiList = new ArrayList<>();
    ArrayList<Blood> tidongList = new ArrayList<>();
    ArrayList<sleep> sleepList = new ArrayList<>();

    /**
     * Assigned in initchart and read by the chart callbacks, so initchart has to run before any
     * callback arrives; initView does this through init.
     */
    XAxis xAxis;
    YAxis yAxis;

    BarData set1;
    BarData set2;

    /**
     * Holds the "type" extra; it becomes the toolbar, chart and list title, and it is the key
     * loadList switches on to pick a request.
     */
    private String Type;

    ArrayList<Integer> colors;
    ArrayList<Integer> colors1;

    private String elderId;

    /**
     * Shared by reference with healthAdapter, so list callbacks clear and refill this same object
     * in place; assigning a new list would leave the adapter showing the old one.
     */
    private List<HealthListItem> list = new ArrayList<>();
    private HealthAdapter healthAdapter;

    /**
     * Chart-mode load: it requests sleep data whatever Type is, so the bar chart is always filled
     * by onsleep.
     */
    @Override
    protected void loadData() {
        //获取睡眠数据
        Log.e("health",""+Type);
        presennter.getSleep(app.getUserid(), app.getToken(), elderId);

    }


    /**
     * List-mode load: it picks a presenter request from Type. A null or empty Type, or any value
     * outside the five cases, sends nothing and leaves the list as it is. The "心率" and "血压"
     * requests also pass the "近一周" range string, while the others take only user, token and elder
     * id.
     */
    public void loadList(){
        if (!TextUtils.isEmpty(Type)) {

            switch (Type) {
                case "心率":
                    //最近一周
                    presennter.getxinlvList(app.getUserid(), app.getToken(), "近一周", elderId);
                    break;
                case "血压":

                    //最近一周
                    presennter.getbloodList(app.getUserid(), app.getToken(), "近一周", elderId);
                    break;
                case "呼吸":
                    presennter.gethuxiList(app.getUserid(), app.getToken(), elderId);

                    break;
                case "睡眠质量":
                    presennter.getSleepList(app.getUserid(), app.getToken(), elderId);
                    break;
                case "睡眠体动":
                    presennter.gettidonglist(app.getUserid(), app.getToken(), elderId);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds the presenter around proxy.proxy(HealthControl.IView.class), the IView object through
     * which it reports results back to this activity.
     */
    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        return (P) new HealthControl.Presenter(proxy.proxy(HealthControl.IView.class));

    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    /**
     * Sets the x labels to the record dates and clamps the left axis to the lowest and highest
     * pressure received. For example, records 130/85 and 140/90 give an axis from 85 to 140.
     * ll_queshen is hidden when the callback runs and shown again only for an empty list.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onxueya(ArrayList<Blood> list) {
        bloodslist.addAll(list);

        queshen.setVisibility(View.GONE);
        ArrayList<Entry> highPressure = new ArrayList<>();
        ArrayList<Entry> lowPressure = new ArrayList<>();
        ArrayList<String> datas = new ArrayList<>();
        List<Integer> scores = new ArrayList<>();

        if (!list.isEmpty()){

            for (int i = 0; i < bloodslist.size(); i++) {
                datas.add(list.get(i).getDate());
                highPressure.add(new Entry(i + 1, list.get(i).getHigh_pressure()));
                lowPressure.add(new Entry(i + 1, list.get(i).getLow_pressure()));
                scores.add(list.get(i).getHigh_pressure());
                scores.add(list.get(i).getLow_pressure());
            }
            // Asks for one label fewer than there are records; force is false, so the chart may
            // adjust that count to fit its granularity of 1.
            xAxis.setLabelCount(bloodslist.size() - 1, false);
            mChart.getXAxis().setValueFormatter(new FormattedValue(datas));
            yAxis.setAxisMinimum(Collections.min(scores));
            yAxis.setAxisMaximum(Collections.max(scores));

        }else {
            queshen.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Follows the onxueya pattern with getHeart_rate as the only value, so the y range runs from
     * the lowest to the highest value received. An empty list leaves the axes untouched.
     */
    @Override
    public void onxinlv(ArrayList<xinlv> list) {
        xinlvList.addAll(list);

        ArrayList<Entry> xinlv = new ArrayList<>();
        ArrayList<String> datas = new ArrayList<>();
        List<Integer> scores = new ArrayList<>();

        if (!list.isEmpty()){
            for (int i = 0; i < xinlvList.size(); i++) {
                datas.add(list.get(i).getTime());
                xinlv.add(new Entry(i + 1, list.get(i).getHeart_rate()));
                scores.add(list.get(i).getHeart_rate());
            }
            xAxis.setLabelCount(xinlvList.size() - 1, false);
            mChart.getXAxis().setValueFormatter(new FormattedValue(datas));
            yAxis.setAxisMinimum(Collections.min(scores));
            yAxis.setAxisMaximum(Collections.max(scores));

        }
    }


    /**
     * Same axis handling as onxinlv, taking dates from getDate and values from getBreathingValue.
     */
    @Override
    public void onhuxi(ArrayList<huxi> list) {

        huxiList.addAll(list);
        ArrayList<Entry> huxi = new ArrayList<>();
        ArrayList<String> datas = new ArrayList<>();
        List<Integer> scores = new ArrayList<>();

        if (!list.isEmpty()){

            for (int i = 0; i < huxiList.size(); i++) {
                datas.add(list.get(i).getDate());
                huxi.add(new Entry(i + 1, list.get(i).getBreathingValue()));
                scores.add(list.get(i).getBreathingValue());
            }
            xAxis.setLabelCount(huxiList.size() - 1, false);
            mChart.getXAxis().setValueFormatter(new FormattedValue(datas));
            yAxis.setAxisMinimum(Collections.min(scores));
            yAxis.setAxisMaximum(Collections.max(scores));

        }
    }

    /**
     * Same axis handling, using getSignDataValue of Blood records. The raw list is logged as JSON
     * first.
     */
    @Override
    public void ontidong(ArrayList<Blood> list) {

        Log.e("health",""+ new Gson().toJson(list));
        tidongList.addAll(list);
        ArrayList<Entry> tidong = new ArrayList<>();
        ArrayList<String> datas = new ArrayList<>();
        List<Integer> scores = new ArrayList<>();
        if (!list.isEmpty()){
            for (int i = 0; i < tidongList.size(); i++) {
                datas.add(list.get(i).getDate());
                tidong.add(new Entry(i + 1, list.get(i).getSignDataValue()));
                scores.add(list.get(i).getSignDataValue());
            }
            xAxis.setLabelCount(tidongList.size() - 1, false);
            mChart.getXAxis().setValueFormatter(new FormattedValue(datas));
            yAxis.setAxisMinimum(Collections.min(scores));
            yAxis.setAxisMaximum(Collections.max(scores));

        }
    }


    /**
     * Rebuilds the list with one row per record, using getMeasuretime as the time and the sign
     * value as the title. Because the header text and the adapter notify sit inside the loop, an
     * empty result clears the backing list without notifying the adapter.
     */
    @Override
    public void ontidongList(ArrayList<BodyMoveListModel> list) {
        this.list.clear();
        for (BodyMoveListModel bloodListmodel : list){
            HealthListItem healthListItem = new HealthListItem();
            healthListItem.setTime(bloodListmodel.getMeasuretime());
            healthListItem.setTitle(bloodListmodel.getSignDataValue()+"");
            tvNameHealthDetail.setText("体动");
            this.list.add(healthListItem);
            healthAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Works like ontidongList but takes the title text from getDeep_light. It tags each row with
     * type "睡眠质量"; it is the only list callback that sets a type.
     */
    @Override
    public void onsleeplist(ArrayList<sleep> list) {

        this.list.clear();

        for (sleep bloodListmodel : list){
            HealthListItem healthListItem = new HealthListItem();
            healthListItem.setTime(bloodListmodel.getDate());
            healthListItem.setTitle(bloodListmodel.getDeep_light());
            healthListItem.setType("睡眠质量");
            this.list.add(healthListItem);

            tvNameHealthDetail.setText("深睡眠/浅睡眠");
            healthAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onxueyaList(BloodListmode listmode) {

    }

    /**
     * Rows get getMeasuretime as the time and "呼吸：" followed by the value as the title. The header
     * text is left as it was.
     */
    @Override
    public void onhuxiList(ArrayList<huxi> list) {
        this.list.clear();

        for (huxi bloodListmodel : list){
            HealthListItem healthListItem = new HealthListItem();
            healthListItem.setTime(bloodListmodel.getMeasuretime());
            healthListItem.setTitle("呼吸："+bloodListmodel.getBreathingValue());
            this.list.add(healthListItem);
            healthAdapter.notifyDataSetChanged();

        }
    }

    /**
     * Rows get getTime as the time and "心率：" followed by the rate as the title.
     */
    @Override
    public void onxinlvList(ArrayList<xinlv> list) {
        this.list.clear();

        for (xinlv bloodListmodel : list){
            HealthListItem healthListItem = new HealthListItem();
            healthListItem.setTime(bloodListmodel.getTime());
            healthListItem.setTitle("心率："+bloodListmodel.getHeart_rate());
            this.list.add(healthListItem);
            healthAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_sleep_detail;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onError(ResponseException error) {

    }

    /**
     * The order matters: views are bound and the toolbar applied before the extras are read, and
     * init comes last because it uses Type for the titles.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initToolbar(toolbar);

        new BaseActivity.Builder(this).setTitleModel(2).isMuliteView(false).builder();
        Type = getIntent().getStringExtra("type");
        elderId = getIntent().getStringExtra("elderId");
        tvMainTitle.setText(Type);
        // Only the "血压" and "心率" types show the "手动记录" toolbar button. The match ignores case, and
        // a null Type takes the hidden branch because equalsIgnoreCase(null) returns false.
        if ("血压".equalsIgnoreCase(Type)
                || "心率".equalsIgnoreCase(Type)) {
            btnToolbarRight.setVisibility(View.VISIBLE);
            btnToolbarRight.setText("手动记录");
        } else {
            btnToolbarRight.setVisibility(View.GONE);
        }
        init(Type);
    }

    /**
     * Connects the vertical RecyclerView to healthAdapter over the shared list, then configures
     * the chart.
     */
    @SuppressLint("WrongConstant")
    private void init(String typeName) {
        title.setText(typeName);
        main.setText(typeName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        healthAdapter = new HealthAdapter(this,list);
        recyclerView.setAdapter(healthAdapter);
        initchart();

    }

    /**
     * Configures the legend, axes and empty-state text once. Later callbacks only change labels,
     * axis range and data, and they rely on these settings. The right y axis is disabled, so only
     * the left one shows values.
     */
    private void initchart() {
        mChart.setBackgroundColor(Color.parseColor("#00000000"));
        Legend xl = mChart.getLegend();
        xl.setEnabled(true);
        xl.setDrawInside(false);
        xl.setMaxSizePercent(.95f);
        xl.setTextSize(15);
        xl.setYEntrySpace(10);
        xl.setTextColor(Color.parseColor("#AEAEAE"));
        xl.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        xl.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        xl.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);

        mChart.getDescription().setEnabled(false);
        mChart.setExtraBottomOffset(15);
        //获取右边y轴
        mChart.getAxis(YAxis.AxisDependency.RIGHT).setEnabled(false);
        //获取左边y轴
        YAxis yAxis = mChart.getAxis(YAxis.AxisDependency.LEFT);
        yAxis.setTextColor(Color.parseColor("#60ffffff"));
        yAxis.setTextSize(20);
        //获取底部x轴
        xAxis = mChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setEnabled(true);
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(true);
        xAxis.setXOffset(0.5f);
        xAxis.setTextSize(13);
        xAxis.setTextColor(Color.parseColor("#222222"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(R.color.color_60ffffff);
        xAxis.setYOffset(15);
        xAxis.setGranularity(1f);

        // This is the same left axis fetched into the local variable above. Keeping it in the
        // field lets the callbacks set its minimum and maximum. Of the two setXOffset calls, the
        // later value 1 is the one that stays.
        this.yAxis = mChart.getAxisLeft();
        this.yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        this.yAxis.setTextColor(Color.parseColor("#222222"));
        this.yAxis.setTextSize(15);
        this.yAxis.setEnabled(true);
        this.yAxis.setXOffset(15);
        this.yAxis.setXOffset(1);

        mChart.animateY(1000, Easing.EasingOption.EaseInOutElastic);
        // dont forget to refresh the drawing
        mChart.setNoDataText("暂无数据");
        // Until setData runs, the chart draws the "暂无数据" no-data text set just above.
        mChart.invalidate();
    }

    /**
     * Builds two bar series per day: entries1 holds deep plus light time, and entries2 holds deep
     * time alone, so overlaying them shows deep sleep inside the total. For example, 2.0 deep and
     * 4.5 light give bars of 6.5 and 2.0. sleepList is cleared first, so each reload replaces the
     * data instead of appending. An empty list leaves the chart untouched.
     */
    @Override
    public void onsleep(ArrayList<sleep> list) {
        Log.e("health",""+ new Gson().toJson(list));
        sleepList.clear();
        sleepList.addAll(list);
        ArrayList<BarEntry> entries1 = new ArrayList<>();
        ArrayList<BarEntry> entries2 = new ArrayList<>();
        ArrayList<String> datas = new ArrayList<>();
        ArrayList<Float> ydes = new ArrayList<>();
        if (!list.isEmpty()){
            for (int i = 0; i < sleepList.size(); i++) {

                entries1.add(new BarEntry( i, (float) (sleepList.get(i).getDeepSleepTime()+list.get(i).getLightSleepTime())));
                entries2.add(new BarEntry( i, (float) sleepList.get(i).getDeepSleepTime()));
                datas.add(sleepList.get(i).getDate());
            }

            // Labels follow the record dates in list order. The formatter is installed only for a
            // non-empty list, so its modulo never divides by zero.
            mChart.getXAxis().setValueFormatter(new FormattedValue(datas));
            setData(entries1, entries2);
        }

    }

    private void setData(List<BarEntry> values1, List<BarEntry> values2) {
        BarDataSet barDataSet1, barDataSet2;

        // The total series carries the "浅睡眠" legend and the deep series carries "深睡眠"; a value
        // text size of 0 hides the number drawn on each bar.
        barDataSet1 = new BarDataSet(values1, "浅睡眠");
        barDataSet1.setColor(Color.parseColor("#C9BCE8"));
        barDataSet2 = new BarDataSet(values2, "深睡眠");
        barDataSet2.setColor(Color.parseColor("#9985C7"));
        barDataSet1.setValueTextSize(0f);
        barDataSet2.setValueTextSize(0f);

        BarData barData = new BarData(barDataSet1,barDataSet2);
        barData.setBarWidth(0.35f);
        mChart.setData(barData);
        // groupBars rewrites every entry's x. Each group is 2 × (0.35 + -0.35) + 0.8 = 0.8 wide,
        // so both bars of a day land on the same x and overlap. Day i sits at 0.4 + 0.8 × i: 0.4,
        // 1.2, 2.0, and so on.
        mChart.groupBars(0f, (float) 0.8,
                -0.35f);
        mChart.invalidate();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }
    @OnClick(R.id.btn_toolbar_right)
    public void onViewClicked() {
    }

    /**
     * false means chart mode, which is the starting state, and true means list mode; witch flips
     * it.
     */
    private boolean showlist = false;
    /**
     * Each tap swaps the icon, toggles which of chart and list is visible, and reloads data for
     * the mode entered, so returning to chart mode requests sleep data again. The list header row
     * is visible only in list mode.
     */
    @SuppressLint("WrongConstant")
    @OnClick(R.id.iv_switch)
    void witch(){
        if (showlist){
            ivSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line));
            mChart.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            loadData();
            showlist = false;
            linNameHealthDetail.setVisibility(View.GONE);
        }else {
            ivSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.change));
            mChart.setVisibility(View.GONE);

            recyclerView.setVisibility(View.VISIBLE);
            loadList();
            linNameHealthDetail.setVisibility(View.VISIBLE);
            showlist = true;
        }

    }


    @OnClick(R.id.back)
    void back(){
        finish();
    }

    /**
     * Maps an x-axis value to a label by casting it to int and then wrapping it by the label
     * count. For example, with 7 labels, 8.6 casts to 8, and 8 % 7 = 1 selects the second label.
     */
    public class FormattedValue implements IAxisValueFormatter {
        private List<String> labels;

        public FormattedValue(List<String> labels) {
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return  labels.get((int) value%labels.size());
        }
    }

    @Override
    protected void setStatusBar() {

    }
}
