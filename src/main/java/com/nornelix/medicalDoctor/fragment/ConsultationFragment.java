package com.nornelix.medicalDoctor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nornelix.commonlib.http.exception.ResponseException;
import com.nornelix.commonlib.model.BaseResponse;
import com.nornelix.commonlib.mvp.AbstractViewProxy;
import com.nornelix.commonlib.mvp.BasePresenter;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.ElectronicActivity;
import com.nornelix.medicalDoctor.activity.ElectronicDetailActivity;
import com.nornelix.medicalDoctor.adapter.ConsultationFullListAdapter;
import com.nornelix.medicalDoctor.base.BaseMvpFragment;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.control.ConsultationListControl;
import com.nornelix.medicalDoctor.tools.AllAlertDialog;
import com.nornelix.model.ConsulationModel;

import java.util.ArrayList;
import java.util.List;

public class ConsultationFragment extends BaseMvpFragment<ConsultationListControl.Presenter> implements ConsultationListControl.IView {


    @BindView(R.id.rv_consultation_list_fragment)
    RecyclerView rvConsultationListFragment;
    @BindView(R.id.srl_consultation_list_fragment)
    SwipeRefreshLayout srlConsultationListFragment;
    Unbinder unbinder;
    @BindView(R.id.lin_empty_consultation_list_fragment)
    LinearLayout linEmptyConsultationListFragment;
    /**
     * Current page number, starting at 1. Every path that reloads from the top sets it back to 1
     * before requesting, and onSuccess compares it with 1 to choose between replacing and
     * appending.
     */
    private int cp = 1;
    private String title;
    /**
     * Status sent to the server as a string and given to the adapter. It stays 1 when the title
     * matches none of the three known strings.
     */
    private int status = 1;
    private ConsultationFullListAdapter fullAdapter;
    private List<ConsulationModel.ListDataBean> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consultation_list;
    }

    @Override
    protected <P extends BasePresenter> P onCreatePresenter(AbstractViewProxy proxy) {
        // Hands the presenter a proxy implementing IView rather than this fragment directly. The
        // unchecked cast to P relies on the caller expecting a ConsultationListControl.Presenter.
        return (P) new ConsultationListControl.Presenter(proxy.proxy(ConsultationListControl.IView.class));
    }

    @Override
    protected AbstractViewProxy onCreateViewProxy() {
        return new AbstractViewProxy(this);
    }

    @Override
    public void initview() {
        // Needs the arguments Bundle that newInstance sets. A fragment created any other way has
        // null arguments, and this line would throw a NullPointerException.
        title = getArguments().getString("title");
        // The three known tab titles map to status 1, 2 and 3 in that order.
        if ("待开方".equalsIgnoreCase(title)) {
            status = 1;
        } else if ("已开方".equalsIgnoreCase(title)) {
            status = 2;
        } else if ("无需开方".equalsIgnoreCase(title)) {
            status = 3;
        }
        srlConsultationListFragment.setColorSchemeResources(R.color.color_7CABF6);
        srlConsultationListFragment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes onSuccess replace the list rather than append the
                // refreshed page to the old items.
                cp = 1;
                loadData();
            }
        });

        // The adapter is built only after status is resolved, so it receives the tab's real status
        // and not the default.
        fullAdapter = new ConsultationFullListAdapter(getActivity(), R.layout.item_interview_record, dataList, status);
        rvConsultationListFragment.setAdapter(fullAdapter);
        rvConsultationListFragment.setLayoutManager(new LinearLayoutManager(mContext));
        fullAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                Log.e("fullAdapter", position + "==" + view.getId());
                switch (view.getId()) {
                    case R.id.order_cancel:
                        // Asks for confirmation first. Only sure() sends the status update for the
                        // tapped item's interrogation id, and the presenter's onUpdate then
                        // reloads page 1.
                        AllAlertDialog.create(getActivity(), "不开方并结束问诊？", new AllAlertDialog.Dialog() {
                            @Override
                            public void sure() {
                                presenter.UpdateOrderStatus(apps.getUserid(),
                                        apps.getToken(), ((ConsulationModel.ListDataBean) fullAdapter.getData().get(position)).getInterrogationId());
                            }
                        });
                        break;
                    case R.id.order_detail:
                        //跳转到电子处方界面
                        if (status == 1) {
                            Intent intent = new Intent(getActivity(), ElectronicActivity.class);
                            intent.putExtra("interrogationId", ((ConsulationModel.ListDataBean) fullAdapter.getData().get(position)).getInterrogationId());
                            startActivity(intent);
                        } else if (status == 2) {
                            Intent intent = new Intent(getActivity(), ElectronicDetailActivity.class);
                            intent.putExtra("interrogationId", ((ConsulationModel.ListDataBean) fullAdapter.getData().get(position)).getInterrogationId());
                            startActivity(intent);
                        }
                        break;
                }
            }
        });

        fullAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request goes out, so onError must step it back
                // when the request fails.
                cp += 1;
                presenter.getConsultationList(Preferences.getUserid(),
                        Preferences.getToken(), status + "", cp);
            }
        }, rvConsultationListFragment);
    }

    /**
     * Stores the title in the arguments Bundle so that initview can read it when the view is set
     * up.
     */
    public static ConsultationFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        ConsultationFragment fragment = new ConsultationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData() {
        presenter.getConsultationList(Preferences.getUserid(), Preferences.getToken(), status + "", cp);
    }

    /**
     * Reloads from page 1 on every resume, so the list reflects changes made in a screen opened
     * from it, such as a finished prescription.
     */
    @Override
    public void onResume() {
        super.onResume();
        cp = 1;
        loadData();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onSuccess(ConsulationModel model) {
        // Stops the refresh spinner on every response, whether or not the response holds data.
        srlConsultationListFragment.setRefreshing(false);
        // A null model or a null list shows the empty view and returns early, which skips the
        // load-more bookkeeping further down.
        if (model == null) {
            rvConsultationListFragment.setVisibility(View.GONE);
            linEmptyConsultationListFragment.setVisibility(View.VISIBLE);
            return;
        } else {
            List<ConsulationModel.ListDataBean> listData = model.getListData();
            if (listData == null) {
                rvConsultationListFragment.setVisibility(View.GONE);
                linEmptyConsultationListFragment.setVisibility(View.VISIBLE);
                return;
            } else if (listData.size() <= 0) {
                // An empty first page shows the empty view. An empty later page leaves the items
                // already loaded on screen.
                if (cp == 1) {
                    linEmptyConsultationListFragment.setVisibility(View.VISIBLE);
                    rvConsultationListFragment.setVisibility(View.GONE);
                }
            } else {
                rvConsultationListFragment.setVisibility(View.VISIBLE);
                linEmptyConsultationListFragment.setVisibility(View.GONE);
                if (cp == 1) {
                    fullAdapter.setNewData(listData);
                } else {
                    fullAdapter.addData(listData);
                }
            }
        }

        // Fewer than 4 items marks the last page. For example, page 1 with 3 items calls
        // loadMoreEnd(true), page 3 with 2 items calls loadMoreEnd(false), and any page with 4 or
        // more calls loadMoreComplete so the next scroll can request cp + 1.
        if (model.getListData().size() < 4) {
            if (cp == 1) {
                fullAdapter.loadMoreEnd(true);
            } else {
                fullAdapter.loadMoreEnd(false);
            }
        } else {
            fullAdapter.loadMoreComplete();
        }
        // Load-more is switched back on after every successful response that reaches this point.
        fullAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onUpdate(BaseResponse response) {
        // After a consultation's status changes, page 1 is reloaded so the item drops out of or
        // moves within the tab's list.
        cp = 1;
        loadData();
    }

    @Override
    public void onError(ResponseException e) {
        srlConsultationListFragment.setRefreshing(false);
        // Rolls back only for a failed load-more beyond page 1. For example, a failure while
        // loading page 3 sets cp back to 2, so the next load-more asks for page 3 again. A failed
        // refresh leaves cp at 1.
        if (fullAdapter.isLoading() && cp > 1) {
            cp -= 1;
            fullAdapter.loadMoreFail();
        }
    }

}
