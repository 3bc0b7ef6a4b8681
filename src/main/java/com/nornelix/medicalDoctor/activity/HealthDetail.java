/*
 * Shows one kind of health reading for an elder, chosen by the "type" intent extra, as a line
 * chart or as a list that the user can switch between. The activity asks the presenter for data
 * and gets the results back through the HealthControl.IView callbacks. Those callbacks refill the
 * chart's data sets or the list shared with the adapter. The fields Type, date, olddate and
 * showlist are the shared state that decides which request goes out. For "血压" and "心率", a tab bar
 * and a calendar dialog set the date sent with each request, and a toolbar button opens manual
 * entry.
 */
package com.nornelix.medicalDoctor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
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
import com.nornelix.medicalDoctor.tools.MoreDialog;
import com.nornelix.model.Blood;
import com.nornelix.model.BloodListmode;
import com.nornelix.model.BodyMoveListModel;
import com.nornelix.model.HealthListItem;
import com.nornelix.model.huxi;
import com.nornelix.model.sleep;
import com.nornelix.model.xinlv;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The activity is also the view half of HealthControl. The presenter reaches it through a view
 * proxy, and every on* callback rewrites the chart or the list in place.
 */
public class HealthDetail extends BaseMvpActivity<HealthControl.Presenter> implements HealthControl.IView {
    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.main_title)
    TextView main;
    @BindView(R.id.menu)
    TextView menu;
    @BindView(R.id.chart)
    LineChart mChart;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Set once in initView from the "type" extra. It picks the branch in loadData, loadList and
     * onResume. When it is empty, none of them sends a request.
     */
    public String Type;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.receycler)
    RecyclerView recyclerView;
    @BindView(R.id.ll_queshen)
    LinearLayout queshen;
    @BindView(R.id.rl_chart)
    RelativeLayout rlchart;
    /**
     * These tab views and tabs are created in init only when Type is "血压" or "心率". For other types
     * they stay null.
     */
    private TextView tv_2, tv_1;
    private TabLayout.Tab tab1, tab2;
    /**
     * The arrow inside the second tab. Tapping it opens the calendar dialog.
     */
    private ImageView down;
    /**
     * The last date picked in the calendar dialog. Selecting the second tab again reuses it in
     * place of today's date.
     */
    private String olddate;
    /**
     * Sent with every request and passed on to manual entry. It comes from the "elderId" extra.
     */
    private String elderId;
    /**
     * Assigned in initchart, which init calls during initView. The chart callbacks use both axes,
     * so they need initchart to have run first.
     */
    XAxis xAxis;
    YAxis yAxis;
    @BindView(R.id.type)
    TextView danwei;
    @BindView(R.id.btn_toolbar_right)
    Button btnToolbarRight;

    /**
     * Built in init over the same list instance held in the field list. The list callbacks
     * therefore change that list in place and never replace it.
     */
    private HealthAdapter healthAdapter;
    @BindView(R.id.lin_name_health_detail)
    LinearLayout linNameHealthDetail;
    @BindView(R.id.tv_name_health_detail)
    TextView tvNameHealthDetail;
    //手动记录的请求码
    private int MANUALRECORD_REQUEST = 18;
    //请求参数
    String date = "近一周";
    /**
     * Each list holds a copy of the last chart response of its kind. It is cleared and refilled by
     * its callback.
     */
    ArrayList<Blood> bloodslist = new ArrayList<>();
    ArrayList<xinlv> xinlvList = new ArrayList<>();
    ArrayList<huxi> huxiList = new ArrayList<>();
    ArrayList<Blood> tidongList = new ArrayList<>();
    ArrayList<sleep> sleepList = new ArrayList<>();
    /**
     * Taken from the chart's existing data on later calls, so new values go into the data sets
     * that already exist.
     */
    LineDataSet set2, set1;
    /**
     * Backing list for the RecyclerView. It is rebuilt by whichever list callback answered last.
     */
    private List<HealthListItem> list = new ArrayList<>();


    //首页接口
    @Override
    protected void loadData() {
        // Requests the chart data for the current Type and sets the unit label. Only "心率" and "血压"
        // send the date field; the other three types ignore it.
        Log.e("health", "" + Type);
        if (!TextUtils.isEmpty(Type)) {
            switch (Type) {
                case "心率":
                    danwei.setText("单位：次/分钟");
                    presennter.getxinlvfrom(app.getUserid(), app.getToken(), date, elderId);
                    break;
                case "血压":
                    danwei.setText("单位：mmHg");
                    presennter.getbloodfrom(app.getUserid(), app.getToken(), date, elderId);

                    break;
                case "呼吸":
                    danwei.setText("单位：次/分钟");
                    presennter.gethuxifrom(app.getUserid(), app.getToken(), elderId);
                    break;
                case "睡眠质量":
                    danwei.setText("单位：小时/晚");
                    presennter.getSleep(app.getUserid(), app.getToken(), elderId);
                    break;
                case "睡眠体动":
                    danwei.setText("单位：次");
                    presennter.gettidongfrom(app.getUserid(), app.getToken(), elderId);
                    break;
                default:
                    break;
            }
        }
    }

    //列表
    public void loadList(String date) {
        // The date parameter hides the field date. Callers pass the field anyway. As in loadData,
        // only "心率" and "血压" send a date.
        if (!TextUtils.isEmpty(Type)) {
            switch (Type) {
                case "心率":
                    presennter.getxinlvList(app.getUserid(), app.getToken(), date, elderId);
                    break;
                case "血压":
                    presennter.getbloodList(app.getUserid(), app.getToken(), date, elderId);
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
            }
        }
    }

    /**
     * The presenter gets a proxy of HealthControl.IView built by the view proxy, not the activity
     * itself. Results therefore reach the on* methods through that proxy.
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
     * Each time the screen comes to the front, including the first start, the chart data is
     * requested again for "心率" and "血压" only. No list request is made here, even when showlist is
     * true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(Type)) {
            switch (Type) {
                case "心率":
                    danwei.setText("单位：次/分钟");
                    presennter.getxinlvfrom(app.getUserid(), app.getToken(), date, elderId);
                    break;

                case "血压":
                    danwei.setText("单位：mmHg");
                    presennter.getbloodfrom(app.getUserid(), app.getToken(), date, elderId);
                    break;
            }
        }
    }

    /*
     * 血压 数据
     * */
    @Override
    public void onxueya(ArrayList<Blood> list) {
        // Plots high and low pressure as two series. For example, readings 130/80 and 150/95
        // become entries (1,130),(2,150) and (1,80),(2,95). The values list is [130,80,150,95], so
        // the Y axis runs from 80 to 150 and the label count is 1.
        bloodslist.clear();
        bloodslist.addAll(list);
        List<Entry> mEntries = new ArrayList<>();
        List<Entry> mEntries1 = new ArrayList<>();
        List<String> lables = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        // This is the only chart callback that swaps the chart with the empty-data layout. An
        // empty list hides the chart and shows queshen instead.
        if (!list.isEmpty()) {
            queshen.setVisibility(View.GONE);
            mChart.setVisibility(View.VISIBLE);
            for (int i = 0; i < bloodslist.size(); i++) {
                lables.add(list.get(i).getTime());
                // X values start at 1, not 0. FormattedValue subtracts 1 to find the label for
                // each point.
                mEntries.add(new Entry(i + 1, list.get(i).getHigh_pressure()));
                mEntries1.add(new Entry(i + 1, list.get(i).getLow_pressure()));
                values.add(list.get(i).getHigh_pressure());
                values.add(list.get(i).getLow_pressure());
            }
            //底部轴标签数量
            xAxis.setLabelCount(bloodslist.size() - 1, false);
            // A new formatter is made for each response, holding this response's time strings as
            // labels.
            mChart.getXAxis().setValueFormatter(new HealthDetail.FormattedValue(lables));
            //设置Y轴最小最大值，以实现从上排到下都是沾满屏幕
            yAxis.setAxisMinimum(Collections.min(values));
            // The bounds come from both series together, so neither line is clipped. With one
            // reading, min and max are its low and high values.
            yAxis.setAxisMaximum(Collections.max(values));
            // The series names passed here become the legend text.
            setData(mEntries, mEntries1, "高压", "低压");
        } else {
            queshen.setVisibility(View.VISIBLE);
            mChart.setVisibility(View.GONE);
        }
    }


    /*
     * 心率 数据
     * */
    @Override
    public void onxinlv(ArrayList<xinlv> list) {
        // Plots one heart-rate series, with the same axis-label and bounds rules as onxueya. An
        // empty list leaves the chart as it was, because this callback does not toggle visibility.
        xinlvList.clear();
        xinlvList.addAll(list);
        List<Entry> mEntries = new ArrayList<>();
        List<String> lables = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        if (!list.isEmpty()) {
            for (int i = 0; i < xinlvList.size(); i++) {
                lables.add(list.get(i).getTime());
                mEntries.add(new Entry(i + 1, list.get(i).getHeart_rate()));
                values.add(list.get(i).getHeart_rate());
            }
            //底部轴标签数量
            xAxis.setLabelCount(xinlvList.size() - 1, false);
            mChart.getXAxis().setValueFormatter(new HealthDetail.FormattedValue(lables));
            //设置Y轴最小最大值，以实现从上排到下都是沾满屏幕
            yAxis.setAxisMinimum(Collections.min(values));
            yAxis.setAxisMaximum(Collections.max(values));
            setData1(mEntries, "心率");
        }
    }

    //呼吸
    @Override
    public void onhuxi(ArrayList<huxi> list) {
        // Same as onxinlv, but the labels come from getDate and the values from getBreathingValue.
        huxiList.clear();
        huxiList.addAll(list);
        List<Entry> mEntries = new ArrayList<>();
        List<String> lables = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        if (!list.isEmpty()) {
            for (int i = 0; i < huxiList.size(); i++) {
                lables.add(list.get(i).getDate());
                mEntries.add(new Entry(i + 1, list.get(i).getBreathingValue()));
                values.add(list.get(i).getBreathingValue());
            }
            //底部轴标签数量
            xAxis.setLabelCount(huxiList.size() - 1, false);
            mChart.getXAxis().setValueFormatter(new HealthDetail.FormattedValue(lables));
            //设置Y轴最小最大值，以实现从上排到下都是沾满屏幕
            yAxis.setAxisMinimum(Collections.min(values));
            yAxis.setAxisMaximum(Collections.max(values));
            setData1(mEntries, "呼吸");
        }
    }

    //体动
    @Override
    public void ontidong(ArrayList<Blood> list) {
        // Logs the response as JSON, then plots getSignDataValue per point, with getDate as
        // labels. The data arrives as Blood objects.
        Log.e("health", "" + new Gson().toJson(list));
        tidongList.clear();
        tidongList.addAll(list);
        List<Entry> mEntries = new ArrayList<>();
        List<String> lables = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        if (!list.isEmpty()) {
            for (int i = 0; i < tidongList.size(); i++) {
                lables.add(list.get(i).getDate());
                mEntries.add(new Entry(i + 1, list.get(i).getSignDataValue()));
                values.add(list.get(i).getSignDataValue());
            }
            //底部轴标签数量
            xAxis.setLabelCount(tidongList.size() - 1, false);
            mChart.getXAxis().setValueFormatter(new HealthDetail.FormattedValue(lables));
            //设置Y轴最小最大值，以实现从上排到下都是沾满屏幕
            yAxis.setAxisMinimum(Collections.min(values));
            yAxis.setAxisMaximum(Collections.max(values));
            setData1(mEntries, "体动");
        }
    }

    //睡眠
    @Override
    public void onsleep(ArrayList<sleep> list) {
        // Deep and light sleep times become two series. Entries keep the fraction through the
        // float cast.
        Log.e("health", "" + new Gson().toJson(list));
        sleepList.clear();
        sleepList.addAll(list);
        List<Entry> mEntries = new ArrayList<>();
        List<Entry> mEntries1 = new ArrayList<>();
        List<String> lables = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        if (!list.isEmpty()) {
            for (int i = 0; i < sleepList.size(); i++) {
                lables.add(list.get(i).getDate());
                mEntries.add(new Entry(i + 1, (float) list.get(i).getDeepSleepTime()));
                mEntries1.add(new Entry(i + 1, (float) list.get(i).getLightSleepTime()));
                // The int casts drop the fraction for the axis bounds only. A light sleep time of
                // 6.8 adds 6 to values, so the Y maximum can end up below a plotted point.
                values.add((int) list.get(i).getDeepSleepTime());
                values.add((int) list.get(i).getLightSleepTime());
            }
            //底部轴标签数量
            xAxis.setLabelCount(sleepList.size() - 1, false);
            mChart.getXAxis().setValueFormatter(new HealthDetail.FormattedValue(lables));
            //设置Y轴最小最大值，以实现从上排到下都是沾满屏幕
            yAxis.setAxisMinimum(Collections.min(values));
            yAxis.setAxisMaximum(Collections.max(values));
            setData(mEntries, mEntries1, "深度睡眠", "浅睡眠");
        }
    }

    /*
     * 体动列表
     * */
    @Override
    public void ontidongList(ArrayList<BodyMoveListModel> list) {
        // Rebuilds the shared list with the measure time and the value as text. The adapter is
        // notified once per item inside the loop.
        this.list.clear();
        for (BodyMoveListModel bloodData : list) {
            HealthListItem listItem = new HealthListItem();
            listItem.setTime(bloodData.getMeasuretime());
            listItem.setTitle(bloodData.getSignDataValue() + "");
            listItem.setType("睡眠体动");
            tvNameHealthDetail.setText("睡眠体动");
            this.list.add(listItem);
            healthAdapter.notifyDataSetChanged();
        }
    }

    /*
     * 睡眠列表
     * */
    @Override
    public void onsleeplist(ArrayList<sleep> list) {
        // The title is the string getDeep_light gives, with no formatting of its own. The header
        // label above the list is set on each pass through the loop.
        this.list.clear();
        for (sleep sleepData : list) {
            HealthListItem listItem = new HealthListItem();
            listItem.setTime(sleepData.getDate());
            listItem.setTitle(sleepData.getDeep_light());
            listItem.setType("睡眠质量");
            this.list.add(listItem);
            tvNameHealthDetail.setText("浅睡眠/深睡眠");
            healthAdapter.notifyDataSetChanged();
        }
    }

    /*
     * 呼吸列表
     * */
    @Override
    public void onhuxiList(ArrayList<huxi> list) {
        this.list.clear();
        for (huxi huxiData : list) {
            HealthListItem listItem = new HealthListItem();
            listItem.setTime(huxiData.getMeasuretime());
            listItem.setTitle(huxiData.getBreathingValue() + "");
            listItem.setType("呼吸");
            tvNameHealthDetail.setText("呼吸");
            this.list.add(listItem);
            healthAdapter.notifyDataSetChanged();
        }
    }

    /*
     * 心率列表
     * */
    @Override
    public void onxinlvList(ArrayList<xinlv> list) {
        this.list.clear();
        for (xinlv xinlvData : list) {
            HealthListItem listItem = new HealthListItem();
            listItem.setTime(xinlvData.getTime());
            listItem.setTitle(xinlvData.getHeart_rate() + "");
            listItem.setType("心率");
            tvNameHealthDetail.setText("心率");
            this.list.add(listItem);
            healthAdapter.notifyDataSetChanged();
        }
    }

    /*
     * 血压 列表 数据
     * */
    @Override
    public void onxueyaList(BloodListmode list) {
        // The rows come from getBlood_data of the wrapper. Each title reads low/high: low 80 and
        // high 130 give "80/130".
        this.list.clear();
        for (BloodListmode.BloodDataBean bloodData : list.getBlood_data()) {
            HealthListItem listItem = new HealthListItem();
            listItem.setTime(bloodData.getTime());
            listItem.setTitle(bloodData.getLow_pressure() + "/" + bloodData.getHigh_pressure());
            listItem.setType("血压");
            tvNameHealthDetail.setText("低压/高压");
            this.list.add(listItem);
            healthAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Views are bound before the intent extras are read. init needs both the bound views and
        // Type.
        ButterKnife.bind(this);
        initToolbar(toolbar);
        new BaseActivity.Builder(this)
                .setTitleModel(2)
                .isMuliteView(false)
                .builder();
        // Type and elderId are read here, before init builds the tabs and chart for this type.
        Type = getIntent().getStringExtra("type");
        elderId = getIntent().getStringExtra("elderId");
        tvMainTitle.setText(Type);
        //手动记录显示条件
        if ("血压".equalsIgnoreCase(Type) || "心率".equalsIgnoreCase(Type)) {
            // Manual entry applies only to these two types. onActivityResult reloads only these
            // two types as well.
            btnToolbarRight.setVisibility(View.VISIBLE);
            btnToolbarRight.setText("手动记录");
        } else {
            btnToolbarRight.setVisibility(View.GONE);
        }
        // init also creates the adapter and configures the chart, so it must run before any
        // presenter callback arrives.
        init(Type);
    }

    /**
     * For "血压" and "心率" it adds a "近一周" tab and a tab for one day, with a calendar arrow. For all
     * types it wires the list and the chart.
     */
    @SuppressLint("WrongConstant")
    private void init(String type) {
        title.setText(type);
        main.setText(type);
        // Other types hide the menu and make the tab bar INVISIBLE. INVISIBLE keeps the tab bar's
        // space in the layout, unlike GONE.
        if (type.equals("血压") || type.equals("心率")) {
            menu.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            //设置tab适配器
            tab1 = tabLayout.newTab().setCustomView(R.layout.item_text);
            // The two tabs use different custom layouts. That is why tv_1 is found by tab_text1
            // and tv_2 by tab_text.
            tab2 = tabLayout.newTab().setCustomView(R.layout.item_tab_custome);
            tv_2 = (TextView) tab2.getCustomView().findViewById(R.id.tab_text);
            down = (ImageView) tab2.getCustomView().findViewById(R.id.down);
            tv_1 = (TextView) tab1.getCustomView().findViewById(R.id.tab_text1);
            tv_1.setText("近一周");
            Calendar c = Calendar.getInstance();
            // These are final so the tab listener below can use them to build today's date string.
            final String year = c.get(Calendar.YEAR) + "";
            // Calendar.MONTH counts from 0, hence the +1. The parts are not zero-padded: March 5
            // gives "3" and "5", so the tab shows "天(3.5)" and the date becomes year + "-3-5".
            final String month = (c.get(c.MONTH) + 1) + "";
            final String day = c.get(Calendar.DAY_OF_MONTH) + "";
            tv_2.setText("天(" + month + "." + day + ")");
            // The first tab added is selected at once, before the listener below exists. No
            // onTabSelected call happens for it, and the first data load comes from onResume
            // instead.
            tabLayout.addTab(tab1);
            tabLayout.addTab(tab2);
            // Changing tabs sets date and reloads whichever view is showing. showlist decides
            // between loadList and loadData.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Position 0 is the week tab. Position 1 is the single-day tab.
                    if (tab.getPosition() == 0) {
                        tv_1.setTextColor(getResources().getColor(R.color.color_384053));
                        date = "近一周";
                        //判断当前是列表还是图标
                        if (showlist) {
                            loadList(date);
                        } else {
                            loadData();
                        }
                    } else if (tab.getPosition() == 1) {
                        // Starts from today's date, but a date picked earlier in the calendar
                        // takes its place.
                        date = year + "-" + month + "-" + day;
                        // A date set through the arrow is kept, so returning to this tab shows the
                        // picked day again.
                        if (!TextUtils.isEmpty(olddate)) {
                            date = olddate;
                        }
                        tv_2.setTextColor(getResources().getColor(R.color.color_384053));
                        //判断当前是列表还是图标
                        if (showlist) {
                            loadList(date);
                        } else {
                            loadData();
                        }
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Unselecting a tab greys its label. Selecting a tab darkens it.
                    if (tab.getPosition() == 0) {
                        tv_1.setTextColor(getResources().getColor(R.color.color_AEB8C8));
                    } else if (tab.getPosition() == 1) {
                        tv_2.setTextColor(getResources().getColor(R.color.color_AEB8C8));
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // The arrow inside the second tab opens the calendar dialog.
            down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("health", "ssss");
                    // The three strings from the dialog are joined with "-" in the order given.
                    // The tab label then shows "天-" plus the last two parts.
                    MoreDialog.create(HealthDetail.this, new MoreDialog.calenderListener() {
                        @Override
                        public void onclick(String from, String sigle, String single, AlertDialog dialog) {
                            // Stores the picked date in both date and olddate, then reloads the
                            // chart only, whether or not the list is showing.
                            date = from + "-" + sigle + "-" + single;
                            olddate = from + "-" + sigle + "-" + single;
                            loadData();
                            tv_2.setText("天-" + sigle + "." + single);
                        }
                    });
                }
            });
        } else {
            menu.setVisibility(View.GONE);
            tabLayout.setVisibility(View.INVISIBLE);
        }
        // The list is configured for every type. It stays hidden until witch switches to it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares the list field, so later clear and add calls update it in place.
        healthAdapter = new HealthAdapter(this, list);
        recyclerView.setAdapter(healthAdapter);
        // Configures the chart and assigns xAxis and yAxis. Both are needed by the data callbacks.
        initchart();
    }

    /*
     * 初始化 chart
     * */
    private void initchart() {
        // A fully transparent colour, so the layout behind the chart shows through.
        mChart.setBackgroundColor(Color.parseColor("#00000000"));//背景
        // The legend is drawn at the top left, outside the plot area, and lists the series names
        // given in setData and setData1.
        Legend l = mChart.getLegend();
        //重新设置 Lenged 的折行
        l.setEnabled(true);
        l.setDrawInside(false);
        l.setMaxSizePercent(0.95f);
        l.setTextSize(15);
        l.setYEntrySpace(10f);//设置下一个Lenged和本Lensed的距离
        l.setTextColor(Color.parseColor("#AEAEAE"));
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        /*
         * 去除 Description
         * */
        mChart.getDescription().setEnabled(false);
        //底部额外留出15个像素
        mChart.setExtraBottomOffset(15f);
        /*
         * x轴是 底部
         * */
        //去除右侧 Y轴
        mChart.getAxis(YAxis.AxisDependency.RIGHT).setEnabled(false);
        //左边的坐标轴
        YAxis axis = mChart.getAxis(YAxis.AxisDependency.LEFT);
        // axis is the same left axis that yAxis is set to below. Its colour and size of 20 are
        // later replaced by the yAxis settings.
        axis.setTextColor(Color.parseColor("#60ffffff"));
        axis.setTextSize(20);
        // Granularity 1 keeps the X labels on whole numbers. FormattedValue needs this, because it
        // truncates each value to find a label index.
        xAxis = mChart.getXAxis();
        xAxis.setDrawAxisLine(true);//底部轴
        xAxis.setEnabled(true);
        xAxis.setDrawLabels(true);//底部轴单位数字
        xAxis.setDrawGridLines(true);//纵线
        xAxis.setXOffset(1);//距离左边界一个像素
        xAxis.setTextSize(10);//单位字体
        xAxis.setTextColor(Color.parseColor("#222222"));//单位颜色
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(R.color.color_60ffffff);
        xAxis.setYOffset(15);//距离顶部15个像素
        xAxis.setGranularity(1f);//设置轴标最小间隔
        // Only the left Y axis is shown, since the right one is disabled above. Its bounds are set
        // by each data callback.
        yAxis = mChart.getAxisLeft();
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//外侧
        yAxis.setTextColor(Color.parseColor("#222222"));
        yAxis.setTextSize(10);
        yAxis.setEnabled(true);
        // The second setXOffset call below wins, so the offset ends up as 1.
        yAxis.setXOffset(15);
        yAxis.setXOffset(1);//距离坐标1个像素
        // Starts the Y animation at setup time. Later redraws go through invalidate only.
        mChart.animateY(1000, Easing.EasingOption.EaseInOutElastic);
        mChart.setNoDataText("暂无数据");

        mChart.invalidate();
    }

    /**
     * Per-point circle colours, rebuilt on each setData or setData1 call. colors belongs to the
     * first series and colors1 to the second.
     */
    ArrayList<Integer> colors;
    ArrayList<Integer> colors1;

    /**
     * Draws two series against the left axis. If the chart already has data sets, only their
     * values are replaced, and the names and styling from when they were created stay.
     */
    private void setData(List<Entry> mEntries, List<Entry> mEntries1, String name, String name1) {
        colors = new ArrayList<>();
        colors1 = new ArrayList<>();
        if (mEntries != null) {
            for (int i = 0; i < mEntries.size(); i++) {
                // A first-series point at 140 or more gets the "#d0021b" circle, and lower points
                // get "#ff8800". So 150 is marked and 139 is not.
                if (mEntries.get(i).getY() >= 140) {
                    colors.add(Color.parseColor("#d0021b"));
                } else {
                    colors.add(Color.parseColor("#ff8800"));
                }
            }
        }
        if (mEntries1 != null) {
            for (int i = 0; i < mEntries1.size(); i++) {
                // The second series uses a strict threshold of more than 90. A point of 90 keeps
                // the base colour and 91 is marked.
                if (mEntries1.get(i).getY() > 90) {
                    colors1.add(Color.parseColor("#d0021b"));
                } else {
                    colors1.add(ColorTemplate.getHoloBlue());
                }
            }
        }
        // Existing data is reused by index: 0 is the first series and 1 is the second.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set2 = (LineDataSet) mChart.getData().getDataSetByIndex(1);
            set1.setValues(mEntries);
            set2.setValues(mEntries1);
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(mEntries, name);
            //构造函数设置数据条名称
            //添加到 左边的坐标轴
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            // Values are truncated to whole numbers for display. For example, 7.9 shows as "7".
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "" + (int) value;
                }
            });
            set1.setColor(Color.parseColor("#ff8800"));
            set1.setCircleColors(colors);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            // create a dataset and give it a type
            set2 = new LineDataSet(mEntries1, name1);
            set2.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "" + (int) value;
                }
            });
            set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set2.setColor(ColorTemplate.getHoloBlue());
            set2.setCircleColors(colors1);
            set2.setLineWidth(2f);
            set2.setCircleRadius(3f);
            set2.setFillAlpha(65);
            set2.setHighLightColor(Color.rgb(244, 117, 117));
            set2.setDrawCircleHole(false);
            // create a data object with the data sets
            LineData data = new LineData(set1, set2);
            // Point values are not drawn on the chart. The text colour and size below apply only
            // if drawing values is turned on later.
            data.setDrawValues(false);//不在屏幕上展示数值
            data.setValueTextColor(Color.parseColor("#ffffff"));//数值的颜色
            data.setHighlightEnabled(true);
            data.setValueTextSize(15f);//数字尺寸
            // set data
            mChart.setData(data);
        }


        // The data must recompute its min and max first, then the chart recomputes its axes, and
        // invalidate redraws with the new values.
        mChart.getData().notifyDataChanged();
        mChart.notifyDataSetChanged();
        mChart.invalidate();
    }

    /**
     * Same as setData but with a single series, using the same 140 threshold for circle colours
     * whatever the reading type.
     */
    private void setData1(List<Entry> mEntries, String name) {
        colors = new ArrayList<>();
        if (mEntries != null) {
            for (int i = 0; i < mEntries.size(); i++) {
                if (mEntries.get(i).getY() >= 140) {
                    colors.add(Color.parseColor("#d0021b"));
                } else {
                    colors.add(Color.parseColor("#ff8800"));
                }
            }
        }

        // Reuses the data set at index 0 when the chart already has data. Otherwise it creates a
        // new one named from name.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(mEntries);
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(mEntries, name);
            //构造函数设置数据条名称
            //添加到 左边的坐标轴
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    return "" + (int) value;
                }
            });
            set1.setColor(Color.parseColor("#ff8800"));
            set1.setCircleColors(colors);
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(65);
            set1.setHighLightColor(Color.rgb(244, 117, 117));
            set1.setDrawCircleHole(false);
            LineData data = new LineData(set1);
            data.setDrawValues(false);//不在屏幕上展示数值
            data.setValueTextColor(Color.parseColor("#ffffff"));//数值的颜色
            data.setHighlightEnabled(true);
            data.setValueTextSize(15f);//数字尺寸
            // set data
            mChart.setData(data);
        }


        mChart.getData().notifyDataChanged();
        mChart.notifyDataSetChanged();
        mChart.invalidate();
    }

    /**
     * Turns an X position into the label at that point. Callers only build it from a non-empty
     * list, so labels.size() is never zero here.
     */
    public class FormattedValue implements IAxisValueFormatter {

        private List<String> labels;

        public FormattedValue(List<String> labels) {
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // X values start at 1 in every chart callback, so x = 1 maps to index 0.
            int offest = (int) value - 1;
            // The modulo wraps positions past the end back to the start. With 3 labels, x = 4
            // gives index 0.
            int index = offest % labels.size();
            return labels.get(index);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Opens manual entry for this elder. The result comes back to onActivityResult under
     * MANUALRECORD_REQUEST.
     */
    @OnClick(R.id.btn_toolbar_right)
    public void onViewClicked() {
        //手动记录
        Intent intent = new Intent(this, ManualRecordActivity.class);
        // Manual entry only receives the elder id, not the type shown on this screen.
        intent.putExtra("elderId", elderId);
        startActivityForResult(intent, MANUALRECORD_REQUEST);
    }

    /**
     * Switches between chart and list, and reloads the view being switched to.
     */
    @SuppressLint("WrongConstant")
    @OnClick(R.id.iv_switch)
    void witch() {
        // showlist is flipped after the request is sent. The tab listener reads it on the next
        // change to choose what to reload.
        if (showlist) {
            ivSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line));
            mChart.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            linNameHealthDetail.setVisibility(View.GONE);
            loadData();
            showlist = false;
        } else {
            ivSwitch.setImageDrawable(getResources().getDrawable(R.mipmap.change));
            mChart.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            loadList(date);
            linNameHealthDetail.setVisibility(View.VISIBLE);
            showlist = true;
        }
    }

    /**
     * Bound to the menu view, but the handler does nothing when tapped.
     */
    @OnClick(R.id.menu)
    void menu() {
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /**
     * Starts as false, so the chart is shown first. Only witch changes it.
     */
    private boolean showlist = false;

    /**
     * Messages from the presenter are ignored.
     */
    @Override
    public void showMessage(String msg) {

    }

    /**
     * Request failures are dropped here, so the chart and list keep whatever they last showed.
     */
    @Override
    public void onError(ResponseException t) {
    }

    @Override
    protected void setStatusBar() {

    }

    /**
     * Supplies the layout that the ids bound above are looked up in.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_detail2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful manual entry, the chart and list of the shown Type are requested
        // again. The other type's answers would land in the same chart and list.
        if (requestCode == MANUALRECORD_REQUEST
                && resultCode == Activity.RESULT_OK) {
            //页面重新加载
            if ("血压".equals(Type)) {
                presennter.getbloodfrom(app.getUserid(), app.getToken(), date, elderId);
                presennter.getbloodList(app.getUserid(), app.getToken(), date, elderId);
            } else if ("心率".equals(Type)) {
                presennter.getxinlvfrom(app.getUserid(), app.getToken(), date, elderId);
                presennter.getxinlvList(app.getUserid(), app.getToken(), date, elderId);
            }

        }
    }
}
