/*
 * Shows a searchable, pull-to-refresh list of abnormal readings for one date and one measurement
 * kind, both taken from the starting intent. The type extra decides the title, which adapter and
 * backing list are attached to the single RecyclerView, and which presenter request loadData,
 * search and result handling send. The two sleep kinds send no request and only show the empty
 * view. Each success callback copies results into the list its adapter holds and switches between
 * the list and the empty view. Tapping a row opens MedicalRecordActivity for that row's elderId,
 * and an OK result reloads the list.
 */
package com.nornelix.medicalDoctor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.UnusualBloodRVAdapter;
import com.nornelix.medicalDoctor.adapter.UnusualBreathRVAdapter;
import com.nornelix.medicalDoctor.adapter.UnusualHeartRateRVAdapter;
import com.nornelix.medicalDoctor.adapter.UnusualSleepMoveRVAdapter;
import com.nornelix.medicalDoctor.adapter.UnusualSleepQualityRVAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.UnusualBloodControl;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.model.UnusualBlood;
import com.nornelix.model.UnusualBreath;
import com.nornelix.model.UnusualSleepMove;
import com.nornelix.model.UnusualSleepQuality;

import java.util.ArrayList;
import java.util.List;

public class UnusualBloodActivity extends BaseMvpActivity<UnusualBloodControl.Presenter> implements UnusualBloodControl.IView {

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.btn_toolbar_right)
    ImageView btnToolbarRight;
    @BindView(R.id.et_search_unusual_blood)
    EditText etSearchUnusualBlood;
    @BindView(R.id.iv_delete_unusual_blood)
    ImageView ivDeleteUnusualBlood;
    @BindView(R.id.rv_unusual_blood)
    RecyclerView rvUnusualBlood;
    @BindView(R.id.srl_unusual_blood)
    SwipeRefreshLayout srlUnusualBlood;
    @BindView(R.id.lin_empty_unusual_blood)
    LinearLayout linEmptyUnusualBlood;


    /**
     * Both are read once in initView and reused by every request. type is compared
     * case-insensitively against fixed strings throughout.
     */
    private String date;
    private String type;
    private UnusualBloodRVAdapter bloodAdapter;
    private UnusualBreathRVAdapter breathAdapter;
    private UnusualHeartRateRVAdapter heartRateAdapter;
    private UnusualSleepMoveRVAdapter sleepMoveAdapter;
    private UnusualSleepQualityRVAdapter sleepQualityAdapter;
    /**
     * Each adapter is built on one of these lists and keeps that instance, so the lists are
     * cleared and refilled in place and never replaced.
     */
    private List<UnusualBlood> bloodDataList = new ArrayList<>();
    private List<UnusualBreath> breathDataList = new ArrayList<>();
    private List<UnusualBlood> heartRateDataList = new ArrayList<>();
    private List<UnusualSleepMove> sleepMoveDataList = new ArrayList<>();
    private List<UnusualSleepQuality> sleepQualityDataList = new ArrayList<>();
    /**
     * Giving each kind its own request code lets onActivityResult reload only the list whose row
     * was opened.
     */
    private int UNUSUAL_BLOOD_MEDICAL_RECORD_REQUEST = 47;
    private int UNUSUAL_BREATH_MEDICAL_RECORD_REQUEST = 48;
    private int UNUSUAL_HEART_MEDICAL_RECORD_REQUEST = 49;
    private int UNUSUAL_SLEEP_MOVE_MEDICAL_RECORD_REQUEST = 50;
    private int UNUSUAL_SLEEP_QUALITY_MEDICAL_RECORD_REQUEST = 51;

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initToolbar(toolbar);
        // If an extra is absent its value is null, and then no type branch matches, so no adapter
        // is set and loadData sends nothing.
        date = getIntent().getStringExtra("date");
        type = getIntent().getStringExtra("type");

        etSearchUnusualBlood.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box, by typing or by the delete icon, hides the icon and reloads
                // the unfiltered list. Non-empty text only shows the icon, and filtering waits for
                // the search key.
                if ("".equalsIgnoreCase(s.toString())) {
                    ivDeleteUnusualBlood.setVisibility(View.GONE);
                    loadData();
                } else {
                    ivDeleteUnusualBlood.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearchUnusualBlood.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query. Returning false leaves the event
                // unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed, so a query made only of spaces is sent as an empty
                    // string.
                    String search = etSearchUnusualBlood.getText().toString().trim();
                    if ("血压".equalsIgnoreCase(type)) {
                        // The arguments match loadData except for the search text, and
                        // Integer.MAX_VALUE is sent as the string "2147483647".
                        presennter.getUnusualBlood(Preferences.getUserid(), Preferences.getToken(), date, "1", "1",Integer.MAX_VALUE + "",search);
                    } else if ("呼吸".equalsIgnoreCase(type)) {
                        presennter.getUnusualBreath(Preferences.getUserid(), Preferences.getToken(), date, "1", Integer.MAX_VALUE + "",search);
                    } else if ("心率".equalsIgnoreCase(type)) {
                        presennter.getUnusualHeartRate(Preferences.getUserid(), Preferences.getToken(), date, "2", "1", Integer.MAX_VALUE + "",search);
                    } else if ("睡眠体动".equalsIgnoreCase(type)) {
                        // The sleep kinds have no request, so searching them only keeps the empty
                        // view showing.
                        linEmptyUnusualBlood.setVisibility(View.VISIBLE);
                        rvUnusualBlood.setVisibility(View.GONE);
                    } else if ("睡眠质量".equalsIgnoreCase(type)) {
                        linEmptyUnusualBlood.setVisibility(View.VISIBLE);
                        rvUnusualBlood.setVisibility(View.GONE);
                    }
                }
                return false;
            }
        });
        LogUtils.e("type", type);
        LogUtils.e("date", date);
        // Only the adapter for the matching type is created and attached, and the others stay null
        // for as long as this screen lives.
        if ("血压".equalsIgnoreCase(type)) {
            tvMainTitle.setText("异常血压");
            bloodAdapter = new UnusualBloodRVAdapter(this, bloodDataList, type);
            rvUnusualBlood.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvUnusualBlood.setAdapter(bloodAdapter);
            bloodAdapter.setOnItemSelect(new UnusualBloodRVAdapter.MyOnItemSelectListener() {
                @Override
                public void onItemSelect(View view, int position) {
                        // position indexes the same list the adapter draws from, so the elderId
                        // belongs to the tapped row.
                        Intent intent = new Intent(UnusualBloodActivity.this, MedicalRecordActivity.class);
                        intent.putExtra("elderId", bloodDataList.get(position).getElderId());
                        startActivityForResult(intent, UNUSUAL_BLOOD_MEDICAL_RECORD_REQUEST);
                }
            });
        } else if ("呼吸".equalsIgnoreCase(type)) {
            tvMainTitle.setText("异常呼吸");
            breathAdapter = new UnusualBreathRVAdapter(this, breathDataList, type);
            rvUnusualBlood.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvUnusualBlood.setAdapter(breathAdapter);
            breathAdapter.setOnItemSelect(new UnusualBreathRVAdapter.MyOnItemSelectListener() {
                @Override
                public void onItemSelect(View view, int position) {
                        Intent intent = new Intent(UnusualBloodActivity.this, MedicalRecordActivity.class);
                        intent.putExtra("elderId", breathDataList.get(position).getElderId());
                        startActivityForResult(intent, UNUSUAL_BREATH_MEDICAL_RECORD_REQUEST);
                }
            });
        } else if ("心率".equalsIgnoreCase(type)) {
            tvMainTitle.setText("异常心率");
            heartRateAdapter = new UnusualHeartRateRVAdapter(this, heartRateDataList, type);
            rvUnusualBlood.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvUnusualBlood.setAdapter(heartRateAdapter);
            heartRateAdapter.setOnItemSelect(new UnusualHeartRateRVAdapter.MyOnItemSelectListener() {
                @Override
                public void onItemSelect(View view, int position) {
                        Intent intent = new Intent(UnusualBloodActivity.this, MedicalRecordActivity.class);
                        intent.putExtra("elderId", heartRateDataList.get(position).getElderId());
                        startActivityForResult(intent, UNUSUAL_HEART_MEDICAL_RECORD_REQUEST);
                }
            });
        } else if ("睡眠体动".equalsIgnoreCase(type)) {
            tvMainTitle.setText("异常睡眠体动");
            // The sleep kinds show the empty view from the start and attach no adapter.
            linEmptyUnusualBlood.setVisibility(View.VISIBLE);
            rvUnusualBlood.setVisibility(View.GONE);
        } else if ("睡眠质量".equalsIgnoreCase(type)) {
            tvMainTitle.setText("异常睡眠质量");
            linEmptyUnusualBlood.setVisibility(View.VISIBLE);
            rvUnusualBlood.setVisibility(View.GONE);
        }
        // A pull reruns loadData, and the success and error callbacks below turn the spinner off
        // again.
        srlUnusualBlood.setColorSchemeResources(R.color.color_7CABF6);
        srlUnusualBlood.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // Sends an empty search string, so the list comes back unfiltered. This is also the
        // handler for a pull-to-refresh and for an emptied search box.
        if ("血压".equalsIgnoreCase(type)) {
            presennter.getUnusualBlood(Preferences.getUserid(), Preferences.getToken(), date, "1", "1",Integer.MAX_VALUE + "","");
        } else if ("呼吸".equalsIgnoreCase(type)) {
            presennter.getUnusualBreath(Preferences.getUserid(), Preferences.getToken(), date, "1", Integer.MAX_VALUE + "","");
        } else if ("心率".equalsIgnoreCase(type)) {
            presennter.getUnusualHeartRate(Preferences.getUserid(), Preferences.getToken(), date, "2", "1", Integer.MAX_VALUE + "","");
        } else if ("睡眠体动".equalsIgnoreCase(type)) {
            linEmptyUnusualBlood.setVisibility(View.VISIBLE);
            rvUnusualBlood.setVisibility(View.GONE);
        } else if ("睡眠质量".equalsIgnoreCase(type)) {
            linEmptyUnusualBlood.setVisibility(View.VISIBLE);
            rvUnusualBlood.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unusual_blood;
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        return (P) new UnusualBloodControl.Presenter((UnusualBloodControl.IView) viewProxy.proxy(UnusualBloodControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void onBloodSuccess(ArrayList<UnusualBlood> data) {
        // The spinner is stopped before the null check so that it ends even when nothing came
        // back.
        srlUnusualBlood.setRefreshing(false);
        //返回为空
        if (data == null) {
            return;
        }
        // On an empty result the list view is hidden, but bloodDataList keeps its earlier rows.
        if (data.size() <= 0) {
            linEmptyUnusualBlood.setVisibility(View.VISIBLE);
            rvUnusualBlood.setVisibility(View.GONE);
        } else {
            rvUnusualBlood.setVisibility(View.VISIBLE);
            linEmptyUnusualBlood.setVisibility(View.GONE);
            // clear followed by addAll replaces the contents of the same list instance, and
            // notifyDataSetChanged makes the adapter rebind every row.
            bloodDataList.clear();
            bloodDataList.addAll(data);
            bloodAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBreathSuccess(ArrayList<UnusualBreath> data) {
        // Same handling as onBloodSuccess, applied to the breathing list and its adapter.
        srlUnusualBlood.setRefreshing(false);
        //返回为空
        if (data == null) {
            return;
        }
        if (data.size() <= 0) {
            linEmptyUnusualBlood.setVisibility(View.VISIBLE);
            rvUnusualBlood.setVisibility(View.GONE);
        } else {
            rvUnusualBlood.setVisibility(View.VISIBLE);
            linEmptyUnusualBlood.setVisibility(View.GONE);
            breathDataList.clear();
            breathDataList.addAll(data);
            breathAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHeartRateSuccess(ArrayList<UnusualBlood> data) {
        // Same handling again, applied to the heart-rate list and its adapter.
        srlUnusualBlood.setRefreshing(false);
        //返回为空
        if (data == null) {
            return;
        }
        if (data.size() <= 0) {
            linEmptyUnusualBlood.setVisibility(View.VISIBLE);
            rvUnusualBlood.setVisibility(View.GONE);
        } else {
            rvUnusualBlood.setVisibility(View.VISIBLE);
            linEmptyUnusualBlood.setVisibility(View.GONE);
            heartRateDataList.clear();
            heartRateDataList.addAll(data);
            heartRateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSleepMoveSuccess(ArrayList<UnusualSleepMove> data) {

    }

    @Override
    public void onSleepQualitySuccess(ArrayList<UnusualSleepQuality> data) {

    }

    @Override
    public void onError(ResponseException e) {
        // An error only stops the refresh spinner, and the current list or empty view stays as it
        // was.
        srlUnusualBlood.setRefreshing(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each check needs both the matching request code and RESULT_OK, so any other result
        // leaves the list as it is.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UNUSUAL_BLOOD_MEDICAL_RECORD_REQUEST && resultCode == Activity.RESULT_OK) {
            // The reload sends an empty search string, so a filter typed before opening the record
            // no longer applies to the list, though its text stays in the box.
            presennter.getUnusualBlood(Preferences.getUserid(), Preferences.getToken(), date, "1", "1",Integer.MAX_VALUE + "","");
        }
        if (requestCode == UNUSUAL_BREATH_MEDICAL_RECORD_REQUEST && resultCode == Activity.RESULT_OK) {
            presennter.getUnusualBreath(Preferences.getUserid(), Preferences.getToken(), date, "1", Integer.MAX_VALUE + "","");
        }
        if (requestCode == UNUSUAL_HEART_MEDICAL_RECORD_REQUEST && resultCode == Activity.RESULT_OK) {
            presennter.getUnusualHeartRate(Preferences.getUserid(), Preferences.getToken(), date, "2", "1", Integer.MAX_VALUE + "","");
        }
    }

    @OnClick(R.id.iv_delete_unusual_blood)
    public void onViewClicked() {
        // Setting empty text fires onTextChanged, which hides this icon and reloads the list.
        etSearchUnusualBlood.setText("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow calls hintKbTwo, reports RESULT_OK to the caller and finishes.
        // Every item, including this one, then falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            hintKbTwo();
            setResult(android.app.Activity.RESULT_OK);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
