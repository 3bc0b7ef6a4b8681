/*
 * Shows consultations in a RecyclerView backed by one ConsultationExpertListAdapter, which
 * initView builds once and a network request refills each time the screen resumes. The request
 * carries the stored user id and token. It runs on the io scheduler and delivers on the main
 * thread, where the list is either replaced as a whole or the server message is shown as a toast.
 * Row taps read the adapter's current data, so the id passed on matches the row on screen.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornelix.commonlib.http.HttpClient;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.utils.UsefulToast;
import com.nornelix.commonlib.utils.Utils;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.adapter.ConsultationExpertListAdapter;
import com.nornelix.medicalDoctor.base.BaseActivity;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.model.ConsultationList;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 会诊管理: the consultations I started or was asked for (/consultation/list), newest first; a row
 * opens ConsultationDetailActivity. Opened from the main screen, from push type 4, and when a
 * patient's video inquiry ends. Reloads on resume.
 */
public class ConsultationManageActivity extends BaseActivity {

    /**
     * Shared by the click listener and the resume callback; its data is the only copy of the list
     * this screen keeps.
     */
    private ConsultationExpertListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consultation_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initToolbar((CompatToolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.tv_main_title)).setText("会诊管理");
        RecyclerView rv = findViewById(R.id.rv_consultation_list);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with a null list; rows arrive only through setNewData in onResume.
        adapter = new ConsultationExpertListAdapter(this, 0, null);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent(ConsultationManageActivity.this, ConsultationDetailActivity.class);
                // position indexes the adapter's own data, which setNewData replaces on every
                // resume, so the id comes from the list currently shown.
                intent.putExtra("consultationId", adapter.getData().get(position).getShcConsultationId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on each resume, so the user id and token are read fresh from Preferences every
        // time the screen comes back.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", Preferences.getUserid());
        params.put("token", Preferences.getToken());
        HttpClient.getProxy().getConsultationManageList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<ConsultationList>>() {
                    @Override
                    public void call(BaseResponse<ConsultationList> response) {
                        // A successful response without data is handled like a failure: its
                        // message is shown and the old rows stay.
                        if (response.isSuccess() && response.getData() != null) {
                            // Replaces rather than appends, so repeated resumes don't duplicate
                            // rows.
                            adapter.setNewData(response.getData().getListData());
                        } else {
                            UsefulToast.showToast(ConsultationManageActivity.this, response.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network and parsing failures are turned into a message by Utils.parseRe,
                        // and the list keeps its previous contents.
                        UsefulToast.showToast(ConsultationManageActivity.this, Utils.parseRe(throwable).getMessage());
                    }
                });
    }
}
