/*
 * Shows a blood-pressure screen that switches between a line chart and a list layout, offers a
 * date-picker popup, and opens a manual-record screen. The activity is the view side of the
 * medical-record presenter. Its success and error callbacks only stop the swipe-refresh spinner,
 * and the other callbacks and loadData do nothing. initView binds views before using them, then
 * sets up the toolbar, the record list and the popup. showPopupWindow and the click handler share
 * the popupwindow field, and each dismisses the popup when it is already showing.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.BloodPressureListRVAdapter;
import com.nornelix.medicalDoctor.adapter.DateRVAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.control.MedicalRecordControl;
import com.nornelix.medicalDoctor.control.SignOldmanControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.model.AgoraToken;
import com.nornelix.model.ChannelID;
import com.nornelix.model.MedicalRecord;
import com.nornelix.model.SearchOldmanByIdNum;

import java.util.ArrayList;
import java.util.List;

public class BloodPressureActivity extends BaseMvpActivity<MedicalRecordControl.Presenter> implements MedicalRecordControl.IView{
    /**
     * onCreatePresenter hands the presenter what this proxy returns for the view interface class,
     * not the activity itself.
     */
    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }


    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        // The presenter built here is the medical-record presenter, proxying the medical-record
        // view interface named in the class declaration; the unchecked cast just satisfies the
        // generic return type.
        return (P) new MedicalRecordControl.Presenter(viewProxy.proxy(MedicalRecordControl.IView.class));

    }

    /**
     * The fetched record is not read. A reply only ends the pull-to-refresh animation.
     */
    @Override
    public void onSuccess(MedicalRecord medicalRecord) {
        srlBloodPressure.setRefreshing(false);
    }

    /**
     * Errors are handled like success: the spinner stops and no message appears, since showMessage
     * is empty too.
     */
    @Override
    public void onError(ResponseException responseException) {
        srlBloodPressure.setRefreshing(false);
    }

    @Override
    public void getAgoraTokenSuccess(AgoraToken agoraToken) {

    }

    @Override
    public void getChannelIDSuccess(ChannelID channelID) {

    }

    /**
     * These fields stay null until ButterKnife.bind(this) runs in initView.
     */
    @BindView(R.id.srl_blood_pressure)
    SwipeRefreshLayout srlBloodPressure;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.rv_blood_pressure)
    RecyclerView rvBloodPressure;
    @BindView(R.id.iv_date_spi_blood_pressure)
    ImageView ivDateSpiBloodPressure;
    @BindView(R.id.btn_toolbar_right)
    Button btnToolbarRight;
    @BindView(R.id.iv_change_blood_pressure)
    ImageView ivChangeBloodPressure;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.lineChart_blood_pressure)
    LineChart lineChartBloodPressure;
    @BindView(R.id.tv_recentWeek_blood_pressure)
    TextView tvRecentWeekBloodPressure;
    @BindView(R.id.tv_date_blood_pressure)
    TextView tvDateBloodPressure;
    @BindView(R.id.lin_change_blood_pressure)
    LinearLayout linChangeBloodPressure;

    /**
     * Backing list handed to the record adapter in initView; the adapter renders rows from this
     * list object.
     */
    private List<SearchOldmanByIdNum> dataList = new ArrayList<SearchOldmanByIdNum>();
    private BloodPressureListRVAdapter adapter;
    /**
     * Starts false, so the first tap on the toggle icon switches to the list layout. It is true
     * while the list layout is shown and false while the chart is shown.
     */
    private boolean isListLine = false;

    /**
     * The one date popup shared by initPopupWindow, showPopupWindow and the click handler.
     */
    private PopupWindow popupwindow;
    private RecyclerView rvDate;
    private View customView;
    private DateRVAdapter dateRVAdapter;
    private List<SearchOldmanByIdNum> date = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blood_pressure;
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void uniteOldmanSuccess(BaseResponse baseResponse) {

    }


    @Override
    public void showMessage(String message) {

    }

    /**
     * Binding must come first because every view field used below is null until then. The toolbar
     * and list follow, and the popup is built last.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        tvMainTitle.setText("血压");
        btnToolbarRight.setVisibility(View.VISIBLE);
        btnToolbarRight.setText("手动记录");

        initToolbar(toolbar);

        adapter = new BloodPressureListRVAdapter(this, dataList);
        rvBloodPressure.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvBloodPressure.setAdapter(adapter);
        // The listener is empty, so a pull shows the spinner until onSuccess or onError clears it.
        srlBloodPressure.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }
        });

        // Built here, so popupwindow is non-null before any click can reach showPopupWindow.
        initPopupWindow();


    }

    /**
     * Creates the full-screen date popup, wires its list to the date adapter, and attaches
     * dismiss, touch and item-select listeners.
     */
    private void initPopupWindow() {

        //加载布局
        customView = getLayoutInflater().inflate(R.layout.item_date_blood_pressure_pw, null, false);
        //创建PopupWindow实例
        popupwindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rvDate = customView.findViewById(R.id.rv_date_blood_pressure_item);
        dateRVAdapter = new DateRVAdapter(this,date);
        rvDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDate.setAdapter(dateRVAdapter);

        //设置背景
        popupwindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#800B1120")));
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupwindow.dismiss();
            }
        });


        //设置桌面任意位置点击弹窗消失
        customView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // A touch on the full-screen popup content closes it. The checks avoid acting on a
                // popup that is not open.
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                }
                // Returning false leaves the touch unconsumed.
                return false;
            }
        });

        //注册监听器
        dateRVAdapter.setOnItemSelect(new DateRVAdapter.MyOnItemSelectListener() {

            @Override
            public void onItemSelect(View view, int position) {

                // Picking a date only closes the popup. The view and position are not read, so no
                // data changes.
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    return;
                }
            }
        });

    }

    /**
     * Works as a toggle: a tap while the popup is open closes it and returns; otherwise the popup
     * is shown below the date label.
     */
    private void showPopupWindow() {
        //如果正在显示则消失
        if (popupwindow != null && popupwindow.isShowing()) {
            popupwindow.dismiss();
            return;
        }

        // Rebuilds the popup with the same layout, list and background as initPopupWindow. Unlike
        // that method, it attaches no dismiss, touch or item-select listeners.
        if (popupwindow == null) {
            //加载布局
            customView = getLayoutInflater().inflate(R.layout.item_date_blood_pressure_pw, null, false);
            //创建PopupWindow实例
            popupwindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rvDate = customView.findViewById(R.id.rv_date_blood_pressure_item);
            dateRVAdapter = new DateRVAdapter(this,date);
            rvDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvDate.setAdapter(dateRVAdapter);

            popupwindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#800B1120")));
        }



        // Offsets are in pixels: 0 horizontally and 40 below the date label's bottom edge.
        popupwindow.showAsDropDown(tvDateBloodPressure, 0, 40);

    }



    /**
     * A click on iv_other_shetain_item matches no case in the switch and does nothing.
     */
    @OnClick({R.id.btn_toolbar_right, R.id.tv_recentWeek_blood_pressure, R.id.tv_date_blood_pressure,R.id.iv_change_blood_pressure, R.id.iv_other_shetain_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_toolbar_right:
                Intent intent = new Intent(this, ManualRecordActivity.class);
                // onActivityResult below does not check this request code.
                startActivityForResult(intent, MANUALRECORD_REQUEST);
                break;
            case R.id.tv_date_blood_pressure:
                // The two labels act as tabs: the tapped one gets color_384053 and the other gets
                // color_AEB8C8, then the popup is toggled.
                tvDateBloodPressure.setTextColor(getResources().getColor(R.color.color_384053));
                tvRecentWeekBloodPressure.setTextColor(getResources().getColor(R.color.color_AEB8C8));
                showPopupWindow();
                break;
            case R.id.tv_recentWeek_blood_pressure:
                tvRecentWeekBloodPressure.setTextColor(getResources().getColor(R.color.color_384053));
                tvDateBloodPressure.setTextColor(getResources().getColor(R.color.color_AEB8C8));
                // The recent-week tab also closes the date popup if it is open.
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    return;
                }
                break;

            case R.id.iv_change_blood_pressure:

                // Example: with isListLine false, a tap shows the change icon, hides the chart,
                // shows the list layout and sets the flag to true. The next tap restores the line
                // icon and the chart and sets the flag back to false.
                if(isListLine){
                    ivChangeBloodPressure.setImageDrawable(getResources().getDrawable(R.mipmap.icon_line));
                    lineChartBloodPressure.setVisibility(View.VISIBLE);
                    linChangeBloodPressure.setVisibility(View.GONE);
                    isListLine = false;
                }else{
                    ivChangeBloodPressure.setImageDrawable(getResources().getDrawable(R.mipmap.change));
                    lineChartBloodPressure.setVisibility(View.GONE);
                    linChangeBloodPressure.setVisibility(View.VISIBLE);
                    isListLine = true;
                }
                break;
        }
    }

    private int MANUALRECORD_REQUEST = 12;

    /**
     * Only forwards to the superclass; no request code is examined.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
