/*
 * Fragment that shows a searchable, pull-to-refresh list of elders from one of two sources and
 * lets the doctor phone an elder, start a video call, or open their medical record. The "title"
 * argument picks the source: loadData sends the user id, token and trimmed search text to the
 * presenter, which answers through onAppSuccess, onBoxSuccess or onError to refill the shared
 * dataList and toggle the empty view. Phone and video clicks first store the chosen elder's
 * details in fields, then either act at once or ask for permissions, and
 * onRequestPermissionsResult later reads those same fields to finish the call.
 */
package com.nornelix.medicalDoctor.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.commonlib.utils.UtilDialPhone;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.AgoraCallActivity;
import com.nornelix.medicalDoctor.activity.MedicalRecordActivity;
import com.nornelix.medicalDoctor.adapter.DiagnosisAfterHeaderRVAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpFragment;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.DiagnosisAfterControl;
import com.nornelix.medicalDoctor.tools.VideoUtils;
import com.nornelix.model.SignOldman;
import com.nornelix.model.VideoCallModel;

import java.util.ArrayList;
import java.util.List;

public class DiagnosisAfterFragment extends BaseMvpFragment<DiagnosisAfterControl.Presenter> implements
        DiagnosisAfterControl.IView {

    @BindView(R.id.iv_search_diagnosis_after)
    ImageView ivSearchDiagnosisAfter;
    @BindView(R.id.et_search_diagnosis_after)
    EditText etSearchDiagnosisAfter;
    @BindView(R.id.iv_delete_diagnosis_after)
    ImageView ivDeleteDiagnosisAfter;
    @BindView(R.id.rv_diagnosis_after)
    RecyclerView rvDiagnosisAfter;
    @BindView(R.id.lin_empty_diagnosis_after)
    LinearLayout linEmptyDiagnosisAfter;
    @BindView(R.id.srl_diagnosis_after)
    SwipeRefreshLayout srlDiagnosisAfter;

    /**
     * Created in initview over dataList; the success callbacks refill that list in place and
     * notify this adapter, so the list object must never be replaced.
     */
    private DiagnosisAfterHeaderRVAdapter headerAdapter;
    private List<SignOldman.ListDataBean> dataList = new ArrayList<>();

    private String title;
    private String telephone;//老人电话
    private String image;//老人头像
    private String name;//老人姓名
    /**
     * Set on each video click: the elder id, or the item's device id when the elder id contains
     * "tv"; sent to the call screen as the third uid.
     */
    private String elderId;//老人Id or 视频设备的设备Id
    /**
     * Always the raw elder id of the clicked item, even when elderId holds a device id.
     */
    private String thirdUserId;//真实的老人Id

    /**
     * The two request codes only need to differ, so onRequestPermissionsResult can tell the
     * camera/audio request from the phone request.
     */
    private int AFTER_CAMERA_REQUEST = 0x1a;
    private int AFTER_TELEPHONE_REQUEST = 0x19;

    /**
     * Stores the title in the arguments so initview can read it back; the title decides which list
     * loadData requests.
     */
    public static DiagnosisAfterFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        DiagnosisAfterFragment fragment = new DiagnosisAfterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diagnosis_after;
    }

    @Override
    public void initview() {
        // Throws if the fragment was built without arguments, so create it through newInstance.
        title = getArguments().getString("title");
        srlDiagnosisAfter.setColorSchemeResources(R.color.color_7CABF6);

        headerAdapter = new DiagnosisAfterHeaderRVAdapter(getActivity(), dataList);
        rvDiagnosisAfter.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        rvDiagnosisAfter.setAdapter(headerAdapter);

        // Clearing the search box, by typing or with the delete icon, reloads the unfiltered list
        // at once; non-empty text only shows the delete icon and waits for the search key or a
        // refresh.
        etSearchDiagnosisAfter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if ("".equals(s.toString())) {
                    ivDeleteDiagnosisAfter.setVisibility(View.GONE);
                    loadData();
                } else {
                    ivDeleteDiagnosisAfter.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //打电话
        headerAdapter.setOnTeleClick(new DiagnosisAfterHeaderRVAdapter.MyOnTeleClickListener() {
            @Override
            public void onTeleClick(View view, SignOldman.ListDataBean.UserListBean itemBean, int position) {
                // Kept in a field because, when the permission has to be requested, callTelephone
                // runs later from onRequestPermissionsResult.
                telephone = itemBean.getTelephone();
                // Runtime permission checks exist from API 23; older devices were granted at
                // install time and dial directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    int callPhone = getActivity().checkSelfPermission(Manifest.permission.CALL_PHONE);
                    if (callPhone != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, AFTER_TELEPHONE_REQUEST);
                    } else {
                        callTelephone();
                    }
                } else {
                    callTelephone();
                }
            }
        });

        //视频通话
        headerAdapter.setOnVideoClick(new DiagnosisAfterHeaderRVAdapter.MyOnVideoClickListener() {
            @Override
            public void onVideoClick(View view, SignOldman.ListDataBean.UserListBean itemBean, int position) {
                // All four fields are set before any permission request, because doAgoraVideo
                // reads them and may run only after the user answers the dialog.
                image = itemBean.getImage();
                name = itemBean.getName();
                elderId = itemBean.getElderId();
                thirdUserId = itemBean.getElderId();
                // Example: an elder id containing "tv" makes elderId the item's device id, while
                // thirdUserId keeps the original elder id.
                if (!elderId.contains("tv")) {
                    elderId = itemBean.getElderId();
                } else {
                    elderId = itemBean.getDeviceId();
                }
                // Video needs both camera and microphone; if either is missing, both are requested
                // together and the result is handled under AFTER_CAMERA_REQUEST.
                if (Build.VERSION.SDK_INT >= 23) {
                    int permission = getActivity().checkSelfPermission(Manifest.permission.CAMERA);
                    int audio = getActivity().checkSelfPermission(Manifest.permission.RECORD_AUDIO);
                    if (permission == PackageManager.PERMISSION_GRANTED && audio == PackageManager.PERMISSION_GRANTED) {
                        doAgoraVideo();
                    } else {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, AFTER_CAMERA_REQUEST);
                    }
                } else {
                    doAgoraVideo();
                }
            }
        });

        //点击item
        headerAdapter.setOnItemSelect(new DiagnosisAfterHeaderRVAdapter.MyOnItemSelectListener() {
            @Override
            public void onItemSelect(View view, SignOldman.ListDataBean.UserListBean itemBean, int position) {
                // Opens the record by the item's elder id, never the device id.
                Intent intent = new Intent(getActivity(), MedicalRecordActivity.class);
                intent.putExtra("elderId", itemBean.getElderId());
                intent.putExtra("comeFromConsultDetail", false);
                startActivity(intent);
            }
        });

        //下拉刷新
        srlDiagnosisAfter.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        //设置soft Input 的确认键
        etSearchDiagnosisAfter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action key triggers a load; returning false lets the editor keep
                // its default handling of the key.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData();
                }
                return false;
            }
        });
    }

    /**
     * Refuses to dial while VideoUtils reports an ongoing call and shows a toast instead;
     * otherwise dials the stored telephone.
     */
    private void callTelephone() {
        if (VideoUtils.getInstance().isIsVideo()) {
            UsefulToast.showToast(getActivity(), "当前正在通话中");
        } else {
            UtilDialPhone.getInstance().dialPhono(getActivity(), telephone);
        }
    }

    /**
     * Checks in order: an ongoing call, then work state 2, then work state 3, each ending with a
     * toast; any other state builds the call model from the stored elder fields and the doctor's
     * own name and image from Preferences.
     */
    private void doAgoraVideo() {
        if (VideoUtils.getInstance().isIsVideo()) {
            UsefulToast.showToast(getActivity(), "当前正在通话中");
        } else if (Preferences.getWorkState() == 2) {
            UsefulToast.showToast(getActivity(), "您当前的状态为“忙碌”，不能呼叫患者，若需继续呼叫，请将状态手动切换至“上班”");
        } else if (Preferences.getWorkState() == 3) {
            UsefulToast.showToast(getActivity(), "您当前的状态为“下班”，不能呼叫患者，若需继续呼叫，请将状态手动切换至“上班”");
        } else {
            Intent intent = new Intent(getActivity(), AgoraCallActivity.class);
            VideoCallModel callModel = new VideoCallModel();
            callModel.setName(Preferences.getDoctorname());
            callModel.setUrl(Preferences.getDoctorImageUrl());
            callModel.setUserName(name);
            callModel.setUserUrl(image);
            callModel.setThirdUid(elderId);//视频设备Id
            callModel.setThirdUserId(thirdUserId);//老人Id
            callModel.setForType(1);
            callModel.setConsulId("");
            intent.putExtra("video", callModel);
            intent.putExtra("moreUser", false);
            startActivity(intent);
        }
    }

    /**
     * Any title other than "APP" or the second source's title (case-insensitive) sends no request,
     * and the refresh spinner is never stopped.
     */
    @Override
    public void loadData() {
        if ("APP".equalsIgnoreCase(title)) {
            presenter.getAppDiagnosisAfter(Preferences.getUserid(), Preferences.getToken(), etSearchDiagnosisAfter.getText().toString().trim());
        } else if ("养老点".equalsIgnoreCase(title)) {
            presenter.getBoxDiagnosisAfter(Preferences.getUserid(), Preferences.getToken(), etSearchDiagnosisAfter.getText().toString().trim());
        }
    }

    /**
     * Reloads on every resume, so the list is fetched again after returning from a call or a
     * medical record.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * The presenter gets a proxy of this view typed as IView, not the fragment itself; the
     * unchecked cast relies on the caller expecting this presenter type.
     */
    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy viewProxy) {
        return (P) new DiagnosisAfterControl.Presenter(viewProxy.proxy(DiagnosisAfterControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    /**
     * Hides the keyboard and stops the spinner before the null checks, so a null body or a null
     * list still ends the refresh but changes nothing else.
     */
    @Override
    public void onAppSuccess(SignOldman appSign) {
        hintKbTwo();//隐藏键盘
        srlDiagnosisAfter.setRefreshing(false);

        if (appSign == null) {
            return;
        }

        if (appSign.getListData() == null) {
            return;
        }

        // An empty result shows the empty view and hides the RecyclerView but leaves dataList
        // untouched; a non-empty result replaces dataList and notifies the adapter.
        if (appSign.getListData().size() <= 0) {
            linEmptyDiagnosisAfter.setVisibility(View.VISIBLE);
            rvDiagnosisAfter.setVisibility(View.GONE);
        } else {
            rvDiagnosisAfter.setVisibility(View.VISIBLE);
            linEmptyDiagnosisAfter.setVisibility(View.GONE);
            dataList.clear();
            dataList.addAll(appSign.getListData());
            headerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same handling as onAppSuccess, applied to the second source's response.
     */
    @Override
    public void onBoxSuccess(SignOldman boxSign) {
        hintKbTwo();//隐藏键盘
        srlDiagnosisAfter.setRefreshing(false);

        if (boxSign == null) {
            return;
        }

        if (boxSign.getListData() == null) {
            return;
        }

        if (boxSign.getListData().size() <= 0) {
            linEmptyDiagnosisAfter.setVisibility(View.VISIBLE);
            rvDiagnosisAfter.setVisibility(View.GONE);
        } else {
            rvDiagnosisAfter.setVisibility(View.VISIBLE);
            linEmptyDiagnosisAfter.setVisibility(View.GONE);
            dataList.clear();
            dataList.addAll(boxSign.getListData());
            headerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only stops the refresh spinner; the list and empty view keep their previous state.
     */
    @Override
    public void onError(ResponseException e) {
        srlDiagnosisAfter.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Setting the text to "" makes the TextWatcher hide this icon and reload the full list.
     */
    @OnClick(R.id.iv_delete_diagnosis_after)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_diagnosis_after:
                etSearchDiagnosisAfter.setText("");
                break;
        }
    }

    /**
     * A grant runs the same helper as the click would have, using the fields stored at click time;
     * a denial only shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == AFTER_CAMERA_REQUEST) {
            // Both results are checked, CAMERA first and RECORD_AUDIO second, before going on to
            // doAgoraVideo.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                doAgoraVideo();
            } else {
                UsefulToast.showToast(getActivity(), "很遗憾你把相机权限禁用了。请务必开启相机权限。");
            }
        } else if (requestCode == AFTER_TELEPHONE_REQUEST) {
            // The phone request asked for one permission, so only the first result is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callTelephone();
            } else {
                UsefulToast.showToast(getActivity(), "很遗憾你把电话权限禁用了。请务必开启电话权限。");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
