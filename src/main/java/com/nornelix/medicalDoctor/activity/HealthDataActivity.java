/*
 * Shows the health-data menu for one elder, whose id arrives as the "elderId" intent extra. Each
 * of the five rows opens a detail screen with a Bundle holding a "type" label and the same elder
 * id. The sleep-quality row goes to SleepHealthDataDetailActivity, and the other four share
 * HealthDataDetailActivity with different labels.
 */
package com.nornelix.medicalDoctor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseActivity;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class HealthDataActivity extends BaseActivity {


    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    /**
     * Holds only the last Bundle built by onViewClicked.
     */
    Bundle bundle;
    private String elderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_data;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first; the title and toolbar fields are null until it runs.
        ButterKnife.bind(this);

        tvMainTitle.setText("健康数据");
        initToolbar(toolbar);

        // Read once here; a missing extra leaves it null, and it is passed on to the detail
        // screens as null.
        elderId = getIntent().getStringExtra("elderId");
    }

    /**
     * A fresh Bundle per click keeps the previous row's values from carrying over; only the five
     * listed ids reach this method.
     */
    @OnClick({R.id.lin_sleepQuality_health_data, R.id.lin_sleepBodyMove_health_data, R.id.lin_bloodPressure_health_data, R.id.lin_heartRate_health_data, R.id.lin_breath_health_data})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_sleepQuality_health_data:
                bundle = new Bundle();
                bundle.putString("type", "睡眠质量");
                bundle.putString("elderId", elderId);
                turnToNextActivity(SleepHealthDataDetailActivity.class, bundle);
                break;
            case R.id.lin_sleepBodyMove_health_data:
                bundle = new Bundle();
                bundle.putString("type", "睡眠体动");
                bundle.putString("elderId", elderId);
                turnToNextActivity(HealthDataDetailActivity.class, bundle);
                break;
            case R.id.lin_bloodPressure_health_data:
                bundle = new Bundle();
                bundle.putString("type", "血压");
                bundle.putString("elderId", elderId);
                turnToNextActivity(HealthDataDetailActivity.class, bundle);
                break;
            case R.id.lin_heartRate_health_data:
                bundle = new Bundle();
                bundle.putString("type", "心率");
                bundle.putString("elderId", elderId);
                turnToNextActivity(HealthDataDetailActivity.class, bundle);
                break;
            case R.id.lin_breath_health_data:
                bundle = new Bundle();
                bundle.putString("type", "呼吸");
                bundle.putString("elderId", elderId);
                turnToNextActivity(HealthDataDetailActivity.class, bundle);
                break;
        }
    }
}
