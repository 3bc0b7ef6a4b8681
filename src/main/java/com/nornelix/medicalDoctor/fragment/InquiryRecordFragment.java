/*
 * Shows one category of the doctor's inquiry records in a pull-to-refresh list, with the category
 * chosen by the title given to newInstance. initview reads that title, sets up the adapter over
 * dataList and handles taps and pulls. loadData turns the title into a type code and asks the
 * presenter for records, which come back through onSuccess or onError. onSuccess switches between
 * the empty layout and the list, and refills dataList in place before notifying the adapter.
 * Records reload on every onResume and on each pull.
 */
package com.nornelix.medicalDoctor.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hyphenate.easeui.widget.MySQLiteOpenHelper;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.ChatActivity;
import com.nornelix.medicalDoctor.adapter.InquiryRecordRVAdapter;
import com.nornelix.medicalDoctor.base.BaseApplication;
import com.nornelix.medicalDoctor.base.BaseMvpFragment;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.InquiryRecordControl;
import com.nornelix.model.InquiryRecord;

import java.util.ArrayList;
import java.util.List;

public class InquiryRecordFragment extends BaseMvpFragment<InquiryRecordControl.Presenter>
        implements InquiryRecordControl.IView {

    @BindView(R.id.rv_image_text_inquiry_fragment)
    RecyclerView rvImageTextInquiryFragment;
    @BindView(R.id.lin_empty_image_text_inquiry_fragment)
    LinearLayout linEmptyImageTextInquiryFragment;
    @BindView(R.id.srl_image_text_inquiry_fragment)
    SwipeRefreshLayout srlImageTextInquiryFragment;

    private InquiryRecordRVAdapter headerRVAdapter;

    /**
     * Type code sent to the presenter; loadData sets it before each request, so this starting
     * value is never sent.
     */
    private String type = "1";

    /**
     * This is the list object passed to the adapter in initview; onSuccess clears and refills it
     * rather than assigning a new list.
     */
    private List<InquiryRecord.ListDataBean> dataList = new ArrayList<>();

    /**
     * Read from the arguments in initview; it decides both the type code and whether tapping a
     * record opens the chat screen.
     */
    private String title;

    /**
     * The title is stored in the fragment arguments under "title", the key initview reads it back
     * with.
     */
    public static InquiryRecordFragment newInstance(String title) {

        Bundle args = new Bundle();
        args.putString("title", title);
        InquiryRecordFragment fragment = new InquiryRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initview() {
        // getArguments() is only filled when the fragment is built through newInstance.
        title = getArguments().getString("title");
        srlImageTextInquiryFragment.setColorSchemeResources(
                R.color.color_7CABF6);
        headerRVAdapter = new InquiryRecordRVAdapter(getActivity(), dataList);
        rvImageTextInquiryFragment.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        rvImageTextInquiryFragment.setAdapter(headerRVAdapter);
        headerRVAdapter.setOnItemSelect(new InquiryRecordRVAdapter.MyOnItemSelectListener() {
            @Override
            public void onItemSelect(View view, InquiryRecord.ListDataBean item, int position) {
                // Phone and video inquiries do not open the chat screen
                if("电话问诊".equalsIgnoreCase(title) ||
                   "视频问诊".equalsIgnoreCase(title)){

                }else {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    String userId = item.getUserId();
                    intent.putExtra("userId", userId);
                    // Stays empty when no row matches the user id; with several matching rows the
                    // loop below leaves it holding the name of the last one.
                    String s = "";
                    // A helper is built and a database opened on each tap, then closed right after
                    // the single query.
                    MySQLiteOpenHelper mySQLiteOpenHelper = new MySQLiteOpenHelper(BaseApplication.getInstance(), "test_carson", 3);
                    SQLiteDatabase writableDatabase = mySQLiteOpenHelper.getReadableDatabase();
                    Cursor cursor = writableDatabase.query("user", new String[]{"id", "user_id", "name", "url", "record_id"}, "user_id=?", new String[]{userId}, null, null, null);

                    while (cursor.moveToNext()) {
                        s = cursor.getString(cursor.getColumnIndex("name"));
                    }
                    cursor.close();
                    writableDatabase.close();
                    intent.putExtra("name", s);
                    // Every record opened from this list is started with these same two fixed
                    // flags.
                    intent.putExtra("isPush", false);
                    intent.putExtra("isEnd", true);
                    startActivity(intent);
                }
            }

        });

        srlImageTextInquiryFragment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // Example: the video title gives "2", the phone title gives "1", and any other title gives
        // "3", including null, since equalsIgnoreCase(null) returns false.
        if("电话问诊".equalsIgnoreCase(title)){
            type = "1";
        }else if("视频问诊".equalsIgnoreCase(title)){
            type = "2";
        }else {
            type = "3";
        }
        // User id and token are read from Preferences at each request, not cached in the fragment.
        presenter.getInquiryRecord(Preferences.getUserid(),
                                   Preferences.getToken(),
                                   type);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment comes back, for example after returning from
        // ChatActivity.
        loadData();
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_text_inquiry;
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        // Unchecked cast to the caller's P; the presenter gets the IView interface through the
        // proxy rather than the fragment itself.
        return (P) new InquiryRecordControl.Presenter(proxy.proxy(InquiryRecordControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    public void onSuccess(InquiryRecord inquiryRecord) {
        hintKbTwo();
        // The spinner is stopped before the early returns, so null or empty results still end the
        // refresh.
        srlImageTextInquiryFragment.setRefreshing(false);
        // A null record, a null list and an empty list all show the empty layout; dataList keeps
        // its old contents then, only hidden.
        if (null == inquiryRecord) {
            linEmptyImageTextInquiryFragment.setVisibility(View.VISIBLE);
            rvImageTextInquiryFragment.setVisibility(View.GONE);
            return;
        }

        if (null == inquiryRecord.getListData()) {
            linEmptyImageTextInquiryFragment.setVisibility(View.VISIBLE);
            rvImageTextInquiryFragment.setVisibility(View.GONE);
            return;
        }

        if (inquiryRecord.getListData().size() <= 0) {
            linEmptyImageTextInquiryFragment.setVisibility(View.VISIBLE);
            rvImageTextInquiryFragment.setVisibility(View.GONE);
        } else {
            rvImageTextInquiryFragment.setVisibility(View.VISIBLE);
            linEmptyImageTextInquiryFragment.setVisibility(View.GONE);

            // Clearing first stops records from piling up across repeated loads.
            dataList.clear();
            dataList.addAll(inquiryRecord.getListData());
            headerRVAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onError(ResponseException e) {
        // The error only ends the refresh; the list or empty layout stays as the last success left
        // it.
        srlImageTextInquiryFragment.setRefreshing(false);
    }
}
