/*
 * Shows two pie charts of statistics on elderly people, one by age range and one by capacity
 * assessment, each with a three-column grid list of the same rows below it. loadData asks the
 * presenter for both data sets using the stored user id and token. The presenter answers through
 * onAgeRatioSuccess and onQualitySuccess. Each callback builds a colour list from the rows, draws
 * its chart through setPieChartData and refills the list its adapter holds, or shows its empty
 * layout when the server sends no rows. The view fields are bound by ButterKnife in onCreateView
 * and released in onDestroyView.
 */
package com.nornelix.medicalDoctor.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.StatisticsAgeOldmanRVAdapter;
import com.nornelix.medicalDoctor.adapter.StatisticsQualityOldmanRVAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpFragment;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.OldManDataControl;
import com.nornelix.medicalDoctor.tools.PercentValueFormatter;
import com.nornelix.model.OldManAgeStatistics;
import com.nornelix.model.OldManQualityStatistics;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: 老人数据
 * @Package com.nornelix.medicalDoctor.fragment
 */
public class OldManDataFragment extends BaseMvpFragment<OldManDataControl.Presenter> implements OldManDataControl.IView {


    @BindView(R.id.pieChart_ageRatio_oldman_data_fragment)
    PieChart pieChartAgeRatioOldmanDataFragment;
    @BindView(R.id.pieChart_qualityAssess_oldman_data_fragment)
    PieChart pieChartQualityAssessOldmanDataFragment;
    @BindView(R.id.rv_ageRatio_oldman_data_fragment)
    RecyclerView rvAgeRatioOldmanDataFragment;
    @BindView(R.id.rv_qualityAssess_oldman_data_fragment)
    RecyclerView rvQualityAssessOldmanDataFragment;
    Unbinder unbinder;
    @BindView(R.id.lin_empty_age_search_oldman)
    LinearLayout linEmptyAgeSearchOldman;
    @BindView(R.id.lin_empty_quality_search_oldman)
    LinearLayout linEmptyQualitySearchOldman;
    /**
     * These lists are handed to the adapters in initview and are later refilled in place by the
     * callbacks, so the adapters keep reading the same list object; assigning a new list here
     * later would leave an adapter showing the old one.
     */
    private List<OldManAgeStatistics.ListDataBean> ageDataList = new ArrayList<>();
    private List<OldManQualityStatistics.ListDataBean> qualityDataList = new ArrayList<>();
    /**
     * Only initProgressDialog assigns this.
     */
    private ProgressDialog dialog;
    private StatisticsAgeOldmanRVAdapter ageAdapter;
    private StatisticsQualityOldmanRVAdapter qualityAdapter;

    /**
     * Stores the given id in the argument bundle under the key "elderId".
     */
    public static OldManDataFragment newInstance(String elderId) {
        Bundle args = new Bundle();
        args.putString("elderId", elderId);
        OldManDataFragment fragment = new OldManDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_old_man_data;
    }

    @Override
    public void initview() {

        //Create the instance of your adapter with the List you created
        ageAdapter = new StatisticsAgeOldmanRVAdapter(mContext, ageDataList);

        // With three columns the rows wrap, so five age rows take one line of three and one line
        // of two.
        rvAgeRatioOldmanDataFragment.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvAgeRatioOldmanDataFragment.setAdapter(ageAdapter);


        //Create the instance of your qualityAdapter with the List you created
        qualityAdapter = new StatisticsQualityOldmanRVAdapter(mContext, qualityDataList);

        rvQualityAssessOldmanDataFragment.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvQualityAssessOldmanDataFragment.setAdapter(qualityAdapter);

        // Both charts get identical styling; only their data differs.
        initPieChart(pieChartAgeRatioOldmanDataFragment);
        initPieChart(pieChartQualityAssessOldmanDataFragment);
    }

    /**
     * @Description: 初始化进度
     */
    private void initProgressDialog() {
        // getActivity() is null when the fragment is not attached, so this must run while it is
        // attached.
        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);

        // 设置ProgressDialog 的提示文字
        dialog.setMessage("玩儿命加载中...");

        // 通过WindowManager来设置dialog的位置
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.getWindow().setGravity(Gravity.CENTER);
        // With CENTER gravity, y is an offset from the centre rather than an absolute position, so
        // this shifts the dialog 100 px off the vertical middle.
        lp.y = 100;
        dialog.getWindow().setAttributes(lp);

    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        // The presenter receives the proxy of IView that AbstractViewProxy builds, not the
        // fragment itself; the cast to P is unchecked.
        return (P) new OldManDataControl.Presenter(viewProxy.proxy(OldManDataControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    /**
     * @Description:设置图表的一些属性
     */
    private void initPieChart(PieChart mChart) {
        // The chart turns each slice value into its share of the total, so counts of 30 and 10 are
        // drawn as 75 and 25 before PercentValueFormatter formats them.
        mChart.setUsePercentValues(true);
        //隐藏描述文字
        mChart.getDescription().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        // Left, top, right and bottom padding leave room for the labels and value lines drawn
        // outside the slices.
        mChart.setExtraOffsets(20, 15, 20, 15);
        mChart.setDragDecelerationFrictionCoef(0.95f);

        //设置中间是否开放
        mChart.setDrawHoleEnabled(true);
        //设置中间开放区域的颜色
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        mChart.setHoleRadius(70f);
        // Evaluates to 10, well below the hole radius of 70.
        mChart.setTransparentCircleRadius(70f / 7);

        //设置中间的文字
        mChart.setDrawCenterText(false);

        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        // Touch rotation stays on, but tapping a slice highlights nothing.
        mChart.setHighlightPerTapEnabled(false);

        // Runs a 1500 ms vertical animation with ease-in-out easing.
        mChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);

        // entry label styling
        mChart.setDrawEntryLabels(true);
        mChart.setEntryLabelTextSize(12f);

    }


    @Override
    public void loadData() {
        // The last argument evaluates to "2147483647", the largest int. Each callback touches only
        // its own chart, list and empty layout, so the two requests do not depend on each other's
        // order.
        presenter.getOldManAgeStatistics(Preferences.getUserid(), Preferences.getToken(), "1",
                String.valueOf(Integer.MAX_VALUE));
        presenter.getOldManQualityStatistics(Preferences.getUserid(), Preferences.getToken(), "1",
                String.valueOf(Integer.MAX_VALUE));
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onError(ResponseException e) {

    }

    @Override
    public void onAgeRatioSuccess(OldManAgeStatistics model) {
        // A null model or list returns early and leaves the previous chart and list as they were;
        // only a non-null empty list switches to the empty layout.
        if (model == null) {
            return;
        }
        if (model.getListData() == null) {
            return;
        }

        List<OldManAgeStatistics.ListDataBean> dataList = model.getListData();

        //装在颜色的集合
        List<Integer> colors = new ArrayList<>();

        // One colour per server row with a non-zero count, in row order. Color.parseColor throws
        // IllegalArgumentException on a malformed or null colour string, and that aborts the whole
        // update.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getNumber() != 0) {
                colors.add(Color.parseColor(dataList.get(i).getColor()));
            }
        }

        // The test counts all rows, not just non-zero ones, so rows whose counts are all 0 still
        // take this branch: the chart gets no entries and the grid lists the zero rows.
        if (dataList.size() != 0) {
            setPieChartData(dataList, pieChartAgeRatioOldmanDataFragment, colors, "age");
            linEmptyAgeSearchOldman.setVisibility(View.GONE);
            rvAgeRatioOldmanDataFragment.setVisibility(View.VISIBLE);
            pieChartAgeRatioOldmanDataFragment.setVisibility(View.VISIBLE);
            // The list is cleared and refilled in place before notifying, for the reason given at
            // the field.
            ageDataList.clear();
            ageDataList.addAll(dataList);
            ageAdapter.notifyDataSetChanged();
        } else {
            linEmptyAgeSearchOldman.setVisibility(View.VISIBLE);
            rvAgeRatioOldmanDataFragment.setVisibility(View.GONE);
            pieChartAgeRatioOldmanDataFragment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onQualitySuccess(OldManQualityStatistics model) {
        // Same early returns as the age callback: null input keeps the previous display.
        if (model == null) {
            return;
        }
        if (model.getListData() == null) {
            return;
        }

        List<OldManQualityStatistics.ListDataBean> dataList = model.getListData();

        //装在颜色的集合
        List<Integer> colors = new ArrayList<>();

        // Mirrors the age loop. Zero-count rows contribute no colour, and a malformed colour
        // string makes parseColor throw before any view changes.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getNumber() != 0) {
                colors.add(Color.parseColor(dataList.get(i).getColor()));
            }
        }

        if (dataList.size() != 0) {
            // The "quality" type makes setPieChartData label slices with the capacity assessment
            // instead of the age range.
            setPieChartData(dataList, pieChartQualityAssessOldmanDataFragment, colors, "quality");
            linEmptyQualitySearchOldman.setVisibility(View.GONE);
            rvQualityAssessOldmanDataFragment.setVisibility(View.VISIBLE);
            pieChartQualityAssessOldmanDataFragment.setVisibility(View.VISIBLE);
            qualityDataList.clear();
            qualityDataList.addAll(dataList);
            qualityAdapter.notifyDataSetChanged();
        } else {
            linEmptyQualitySearchOldman.setVisibility(View.VISIBLE);
            rvQualityAssessOldmanDataFragment.setVisibility(View.GONE);
            pieChartQualityAssessOldmanDataFragment.setVisibility(View.GONE);
        }
    }

    /**
     * @Description: 加载饼图数据
     */
    private void setPieChartData(List list, PieChart mChart, List<Integer> colors, String type) {
        // Neither callback in this class reaches this branch, since both check for an empty list
        // first; it only sets the text the chart shows when it has no data.
        if (list.size() == 0) {
            mChart.setNoDataText("暂无数据");
            mChart.setNoDataTextColor(Color.parseColor("#999999"));
            return;
        } else {
            ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
            for (int i = 0; i < list.size(); i++) {
                // The type comparison ignores case. A type other than "age" or "quality" adds no
                // entries and yields an empty data set.
                if ("age".equalsIgnoreCase(type)) {
                    OldManAgeStatistics.ListDataBean bean = (OldManAgeStatistics.ListDataBean) list.get(i);
                    // Rows with a count of zero get no slice, and their colour is left out of
                    // colors too, so each slice keeps the colour of its own row.
                    if (bean.getNumber() != 0) {
                        // The slice value is the row's count, and its label is the age range.
                        entries.add(new PieEntry(bean.getNumber(),
                                bean.getAgeScope()));
                    }
                } else if ("quality".equalsIgnoreCase(type)) {
                    OldManQualityStatistics.ListDataBean bean = (OldManQualityStatistics.ListDataBean) list.get(i);
                    if (bean.getNumber() != 0) {
                        entries.add(new PieEntry(bean.getNumber(),
                                bean.getCapacityAssess()));
                    }
                }
            }

            // The data set label is empty; the legend that would show it is turned off in
            // initPieChart.
            PieDataSet dataSet = new PieDataSet(entries, "");
            dataSet.setDrawIcons(false);

            dataSet.setSliceSpace(0f);
            dataSet.setSelectionShift(20f);

            //自己设置颜色
            mChart.setEntryLabelColors(colors);
            // The same list colours slice fills, entry labels and value text, so the i-th slice
            // and its texts share the i-th colour. The chart reuses colours cyclically if the list
            // is shorter than the entry list.
            dataSet.setColors(colors);

            dataSet.setUsingSliceColorAsValueLineColor(true);
            // The value line starts at 80 percent of the slice, then runs two segments of relative
            // length 0.5 each; variable length lets the library stretch them to avoid overlapping
            // labels.
            dataSet.setValueLinePart1OffsetPercentage(80.f);
            dataSet.setValueLinePart1Length(0.5f);
            dataSet.setValueLinePart2Length(0.5f);

            dataSet.setValueLineVariableLength(true);
            dataSet.setValueLineWidth(1f);

            // Both the label and the percentage are drawn outside the slice at the end of its
            // value line, which is coloured like the slice.
            dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentValueFormatter());
            data.setValueTextSize(12f);
            data.setValueTextColors(colors);
            data.setDrawValues(true);

            mChart.setData(data);

            // undo all highlights
            mChart.highlightValues(null);

            // Forces a redraw with the new data.
            mChart.invalidate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the view that super returns, so the @BindView fields are set only after
        // this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // 初始化黄油刀，进行注解
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so the view callbacks above must not touch
        // them once the view is destroyed.
        unbinder.unbind();
    }
}
