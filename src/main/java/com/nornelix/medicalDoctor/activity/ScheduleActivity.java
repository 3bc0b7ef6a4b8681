/*
 * Shows the weekly schedule for the user given by app.getUserid() as a horizontal row of eight
 * columns: a header column followed by one column per weekday, Monday to Sunday. initView binds
 * the views and attaches ScheduleAdapter to the shared ScheduleArray list. loadData then asks the
 * presenter for the schedule, and the presenter answers through the view proxy by calling
 * onSuccess. onSuccess turns the morning and afternoon rows of the response into one sche entry
 * per column and hands the list to the adapter. The adapter sizes each column to an eighth of the
 * usable screen width and labels it by its position.
 */
package com.nornelix.medicalDoctor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.control.ScheduleControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.model.Schedule;

import java.util.ArrayList;
import java.util.List;

public class ScheduleActivity extends BaseMvpActivity<ScheduleControl.Presenter> implements ScheduleControl.IView {


    /**
     * Horizontal list of the eight schedule columns.
     */
    @BindView(R.id.receycler)
    RecyclerView SchedulerecyclerView;

    @BindView(R.id.toolbar)
    CompatToolbar toolbar;

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    /**
     * onSuccess sets cardView and empty_cardView to opposite visibility, depending on whether the
     * response has any rows.
     */
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.empty_cardView)
    CardView empty_cardView;

    ScheduleAdapter scheduleAdapter;

    /**
     * Backing list shared with scheduleAdapter. Index 0 is the header column and indexes 1 to 7
     * are Monday to Sunday, matching the positions that convert switches on.
     */
    ArrayList<sche> ScheduleArray = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first because every @BindView field used below is null until then.
        ButterKnife.bind(this);

        initToolbar(toolbar);
        tvMainTitle.setText("我的排班");

        // Horizontal orientation lays the columns out left to right, one item per column.
        SchedulerecyclerView.setLayoutManager(new LinearLayoutManager(ScheduleActivity.this, LinearLayoutManager.HORIZONTAL, false));

        // The adapter is created over the still-empty ScheduleArray, so no columns are drawn until
        // onSuccess fills it.
        scheduleAdapter = new ScheduleAdapter(R.layout.item_schedule, ScheduleArray);

        SchedulerecyclerView.setAdapter(scheduleAdapter);
    }


    @Override
    public void onError(ResponseException responseException) {

    }

    @Override
    protected void loadData() {
        // Sends the user id and token kept by app. The result arrives later through onSuccess.
        presennter.getSchedule(app.getUserid(),app.getToken());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_schedule;
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        // The presenter reaches this activity only through the proxy's IView implementation.
        return (P) new ScheduleControl.Presenter(viewProxy.proxy(ScheduleControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void onSuccess(ArrayList<Schedule> scheduleArrayList) {
        // A non-empty response shows the schedule card and hides the empty-state card. An empty
        // one does the reverse and leaves the list untouched.
        if (!scheduleArrayList.isEmpty()) {
            empty_cardView.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            // Eight blank entries are appended first so indexes 0 to 7 exist before the weekday
            // setters below write into them. Index 0 stays blank because the adapter draws fixed
            // header labels there.
            for (int i = 0; i < 8; i++) {
                sche schedule = new sche();
                ScheduleArray.add(schedule);

            }
            // Each response row describes one half-day. Rows whose getDate is neither the morning
            // label 上午 nor the afternoon label 下午 are skipped.
            for (int j = 0; j < scheduleArrayList.size(); j++) {
                Schedule schedule = scheduleArrayList.get(j);

                // Monday to Sunday map to indexes 1 to 7, and only the first slot of each day is
                // used. A start S and end E become S, a line break, a dash, a line break and E. A
                // day with an empty list keeps null text.
                if (schedule.getDate().equals("上午")) {
                    if (!schedule.getMonday().isEmpty()) {
                        ScheduleArray.get(1).setMorning(schedule.getMonday().get(0).getStart_timestamp() + "\n-\n" + schedule.getMonday().get(0).getEnd_timestamp());
                    }
                    if (!schedule.getTuesday().isEmpty()) {
                        ScheduleArray.get(2).setMorning(schedule.getTuesday().get(0).getStart_timestamp() + "\n-\n" + schedule.getTuesday().get(0).getEnd_timestamp());
                    }
                    if (!schedule.getWednesday().isEmpty()) {
                        ScheduleArray.get(3).setMorning(schedule.getWednesday().get(0).getStart_timestamp() + "\n-\n" + schedule.getWednesday().get(0).getEnd_timestamp());
                    }
                    if (!schedule.getThursday().isEmpty()) {
                        ScheduleArray.get(4).setMorning(schedule.getThursday().get(0).getStart_timestamp() + "\n-\n" + schedule.getThursday().get(0).getEnd_timestamp());
                    }
                    if (!schedule.getFriday().isEmpty()) {
                        ScheduleArray.get(5).setMorning(schedule.getFriday().get(0).getStart_timestamp() + "\n-\n" + schedule.getFriday().get(0).getEnd_timestamp());
                    }
                    if (!schedule.getSaturday().isEmpty()) {
                        ScheduleArray.get(6).setMorning(schedule.getSaturday().get(0).getStart_timestamp() + "\n-\n" + schedule.getSaturday().get(0).getEnd_timestamp());
                    }
                    if (!schedule.getSunday().isEmpty()) {
                        ScheduleArray.get(7).setMorning(schedule.getSunday().get(0).getStart_timestamp() + "\n-\n" + schedule.getSunday().get(0).getEnd_timestamp());
                    }
                }
                // Same index mapping and format as the morning branch, writing the afternoon text
                // of the same entries.
                if (schedule.getDate().equals("下午")) {

                    if (!schedule.getMonday().isEmpty()) {
                        ScheduleArray.get(1).setAfternoon(schedule.getMonday().get(0).getStart_timestamp() + "\n-\n" + schedule.getMonday().get(0).getEnd_timestamp());
                    }
                    if (!schedule.getTuesday().isEmpty()) {
                        ScheduleArray.get(2).setAfternoon(schedule.getTuesday().get(0).getStart_timestamp() + "\n-\n" + schedule.getTuesday().get(0).getEnd_timestamp());
                    }
                    if (!schedule.getWednesday().isEmpty()) {
                        ScheduleArray.get(3).setAfternoon(schedule.getWednesday().get(0).getStart_timestamp() + "\n-\n" + schedule.getWednesday().get(0).getEnd_timestamp());
                    }
                    if (!schedule.getThursday().isEmpty()) {
                        ScheduleArray.get(4).setAfternoon(schedule.getThursday().get(0).getStart_timestamp() + "\n-\n" + schedule.getThursday().get(0).getEnd_timestamp());
                    }
                    if (!schedule.getFriday().isEmpty()) {
                        ScheduleArray.get(5).setAfternoon(schedule.getFriday().get(0).getStart_timestamp() + "\n-\n" + schedule.getFriday().get(0).getEnd_timestamp());
                    }
                    if (!schedule.getSaturday().isEmpty()) {
                        ScheduleArray.get(6).setAfternoon(schedule.getSaturday().get(0).getStart_timestamp() + "\n-\n" + schedule.getSaturday().get(0).getEnd_timestamp());
                    }
                    if (!schedule.getSunday().isEmpty()) {
                        ScheduleArray.get(7).setAfternoon(schedule.getSunday().get(0).getStart_timestamp() + "\n-\n" + schedule.getSunday().get(0).getEnd_timestamp());
                    }
                }

            }
            // Hands the filled list to the adapter, which redraws the columns from it.
            scheduleAdapter.setNewData(ScheduleArray);


        } else {
            cardView.setVisibility(View.GONE);
            empty_cardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Display text for one column: the morning and afternoon cells, both null until onSuccess sets
     * them.
     */
    public class sche {
        private String morning;  //上午
        private String afternoon;       //下午

        public String getMorning() {
            return morning;
        }

        public void setMorning(String morning) {
            this.morning = morning;
        }

        public String getAfternoon() {
            return afternoon;
        }

        public void setAfternoon(String afternoon) {
            this.afternoon = afternoon;
        }
    }

    public class ScheduleAdapter extends BaseQuickAdapter<sche, BaseViewHolder> {

        public ScheduleAdapter(int layoutResId, @Nullable List<sche> data) {
            super(layoutResId, data);
        }

        /**
         * Ignores viewType and gives every column the same width. With a real screen width of 1080
         * px and density 3.0, dip2px(24) is 72, leaving 1008 px, so each column is 1008 / 8 = 126
         * px wide; integer division drops any remainder.
         */
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ScheduleActivity.this).inflate(R.layout.item_schedule, parent, false);

            WindowManager wm = ScheduleActivity.this.getWindowManager();

            DisplayMetrics dm = new DisplayMetrics();

            // getRealMetrics measures the full physical display, including the areas used by
            // system bars.
            wm.getDefaultDisplay().getRealMetrics(dm);

            // 获取屏幕宽度
            int widthPixels = dm.widthPixels;

            int width = widthPixels - dip2px(24);

            // Inflating with the parent but without attaching gives the view layout params from
            // that parent, which is why the width can be written into them here.
            view.getLayoutParams().width = width / 8;
            return new BaseViewHolder(view);
        }

        /**
         * Chooses labels by adapter position rather than by item content, so the order of
         * ScheduleArray must match the header-then-Monday-to-Sunday layout.
         */
        @Override
        protected void convert(BaseViewHolder helper, sche item) {

            View view1 = helper.getView(R.id.line);
            TextView content = (TextView) helper.getView(R.id.content);
            TextView content2 = (TextView) helper.getView(R.id.content2);

            switch (helper.getLayoutPosition()) {
                // Header column: blank title and fixed morning and afternoon labels coloured with
                // bg_333333, instead of item text.
                case 0: {
                    //顶部
                    view1.setVisibility(View.VISIBLE);
                    helper.setText(R.id.title, "");
                    content.setText("上午");
                    content2.setText("下午");
                    content.setTextColor(getResources().getColor(R.color.bg_333333));
                    content2.setTextColor(getResources().getColor(R.color.bg_333333));
                    break;
                }
                // Weekday columns show the day name in title and the item's morning and afternoon
                // text below it, with the line view visible.
                case 1: {
                    //周一
                    view1.setVisibility(View.VISIBLE);
                    helper.setText(R.id.title, "周一");
                    helper.setText(R.id.content, item.getMorning());
                    helper.setText(R.id.content2, item.getAfternoon());
                    break;
                }
                case 2: {
                    //周二
                    view1.setVisibility(View.VISIBLE);
                    helper.setText(R.id.title, "周二");
                    helper.setText(R.id.content, item.getMorning());
                    helper.setText(R.id.content2, item.getAfternoon());
                    break;
                }
                case 3: {
                    //周三
                    view1.setVisibility(View.VISIBLE);
                    helper.setText(R.id.content, item.getMorning());
                    helper.setText(R.id.content2, item.getAfternoon());
                    helper.setText(R.id.title, "周三");
                    break;
                }
                case 4: {
                    //周四
                    view1.setVisibility(View.VISIBLE);
                    helper.setText(R.id.content, item.getMorning());
                    helper.setText(R.id.content2, item.getAfternoon());
                    helper.setText(R.id.title, "周四");
                    break;
                }
                case 5: {
                    //周五
                    view1.setVisibility(View.VISIBLE);
                    helper.setText(R.id.content, item.getMorning());
                    helper.setText(R.id.content2, item.getAfternoon());
                    helper.setText(R.id.title, "周五");

                    break;
                }
                case 6: {
                    //周六
                    view1.setVisibility(View.VISIBLE);
                    helper.setText(R.id.content, item.getMorning());
                    helper.setText(R.id.content2, item.getAfternoon());
                    helper.setText(R.id.title, "周六");
                    break;
                }
                // Sunday is the only column that hides its line view.
                case 7: {
                    //周日
                    view1.setVisibility(View.GONE);
                    helper.setText(R.id.content, item.getMorning());
                    helper.setText(R.id.content2, item.getAfternoon());
                    helper.setText(R.id.title, "周日");
                    break;
                }
            }
        }
    }

    /**
     * Converts dp to pixels with the screen density, adding 0.5 before truncation so the result
     * rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
