/*
 * Loads my waybills page by page through ListPresenter and shows them in a ListView inside a
 * BGARefreshLayout. An RYEmptyView stands in for the list while the first page loads, comes back
 * empty or fails. requestCode records whether the latest request is a refresh or a load-more, and
 * the warning and failure callbacks use it to choose between emptying the list, showing an error
 * or rolling back pageNo. onPageLoadedFor replaces the list contents and onPageRefreshed appends
 * to them. pageNo and totalPages limit load-more to the pages the server reported.
 */
package com.mimedex.yitiantongcheng.ytlogistics.view.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mimedex.commonlib.base.BaseFragment;
import com.mimedex.commonlib.base.PageInfoBase;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.OrderExpress;
import com.mimedex.commonlib.model.params.WaybillMangerParams;
import com.mimedex.commonlib.util.ClickListener;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.widget.RYEmptyView;
import com.mimedex.yitiantongcheng.ytlogistics.R;
import com.mimedex.yitiantongcheng.ytlogistics.view.ui.WaybillDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.presenter.ListPresenter;
import app.view.PagedResultView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import logistics.OrderExpressAdapter;

import retrofit2.Call;

/**
 * 运单管理中一个状态的运单列表
 * My waybills in the statuses given by the "waybill_manger" argument ("1,2", "3" or "4"), paged
 * like RefreshBaseActivity: pull to refresh loads page 1, pulling up loads the next page. A row
 * opens WaybillDetailActivity.
 */
public class WaybillListFragment extends BaseFragment implements PagedResultView, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout refreshLayout;
    private RYEmptyView emptyView;
    private OrderExpressAdapter adapter;
    /**
     * The adapter holds this same list, and row clicks index into it, so it is changed in place
     * with clear and addAll rather than replaced.
     */
    private List<OrderExpress> expresses = new ArrayList<>();
    private ListPresenter presenter = new ListPresenter();
    private WaybillMangerParams params = new WaybillMangerParams();
    private String status;
    private int pageNo = 1;
    private int totalPages = 0;
    /**
     * The kind of the last request started; showWarning and showPairMessage read it to tell a
     * first page from a later one.
     */
    private int requestCode = REFRESH_REQUEST_CODE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_waybill_list, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments the status stays null and is sent as null in every request.
        status = getArguments() != null ? getArguments().getString("waybill_manger") : null;

        ListView listView = findView(R.id.list);
        adapter = new OrderExpressAdapter(context, R.layout.list_item_waybill_management, expresses);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, WaybillDetailActivity.class);
                // The position indexes expresses directly, since no header views are added to this
                // list.
                intent.putExtra("order_express_num", expresses.get(position).orderExpressNum);
                startActivity(intent);
            }
        });

        refreshLayout = findView(R.id.refreshlayout);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(context, true));
        refreshLayout.setDelegate(this);
        emptyView = findView(R.id.emptyview);
        // The refresh layout is bound rather than the list, so a shown state hides the whole
        // pull-to-refresh area.
        emptyView.bindView(refreshLayout);
        emptyView.setOnReloadListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                emptyView.showLoading();
                requestFirstPage();
            }
        });

        // Attached before the first request so that its callbacks reach this fragment.
        presenter.attachView(this);
        emptyView.showLoading();
        requestFirstPage();
    }

    @Override
    public void onDestroyView() {
        // Detaches and cancels pending calls before the views go, undoing what onViewCreated set
        // up.
        presenter.detachView();
        presenter.cancelRequests();
        super.onDestroyView();
    }

    private void requestFirstPage() {
        // A refresh always restarts at page 1 and drops the load-more position.
        pageNo = 1;
        requestCode = REFRESH_REQUEST_CODE;
        presenter.loadPage(buildCall(), requestCode);
    }

    private Call buildCall() {
        // One params object is reused; each call rewrites the page, user and status before the
        // request is built.
        params.setPageNum(pageNo);
        params.setUserNum(app.getUserNum());
        params.setLogisticsStatusString(status);
        return app.getService().listExpresses(params);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        requestFirstPage();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With pageNo 3 of totalPages 3 this returns false and nothing is requested. Before the
        // first answer totalPages is 0, so load-more never starts.
        if (pageNo >= totalPages) return false;
        pageNo++;
        requestCode = LOAD_MORE_REQUEST_CODE;
        presenter.loadPage(buildCall(), requestCode);
        return true;
    }

    @Override
    public void onPageLoaded(PageInfoBase pageInfo) {
        // Updated from every answer, so a refresh can grow or shrink the page limit.
        totalPages = pageInfo.totalPage;
        emptyView.hide();
    }

    @Override
    public void onPageLoadedFor(PageInfoBase pageInfo, String flag) {
        expresses.clear();
        expresses.addAll(pageInfo.result);
        adapter.setData(expresses);
    }

    @Override
    public void onPageRefreshed(PageInfoBase pageInfo, String flag) {
        expresses.addAll(pageInfo.result);
        adapter.notifyDataSetChanged();
    }

    /**
     * An empty answer: for the first page the list is emptied; a later empty page changes nothing.
     */
    @Override
    public void showWarning(String msg) {
        if (requestCode == REFRESH_REQUEST_CODE) {
            expresses.clear();
            adapter.notifyDataSetChanged();
            emptyView.showEmpty("暂无运单");
        }
    }

    /**
     * The request failed (server message or network error): a failed first page shows the error
     * view, a failed next page keeps the list, tells why and is asked for again by the next
     * load-more.
     */
    @Override
    public void showPairMessage(String message, String tag) {
        if (requestCode == REFRESH_REQUEST_CODE) {
            emptyView.showError();
        } else {
            // Undoes the increment made by load-more; for example, a failed page 3 leaves pageNo
            // at 2.
            pageNo--;
            ToastUtil.showToast(message);
        }
    }

    /**
     * The request ended, whatever its outcome.
     */
    @Override
    public void showErrorCode(String msg, int code) {
        // The code here is the request code, not a server status; it picks which animation of the
        // refresh layout to end.
        if (code == REFRESH_REQUEST_CODE) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onResultFor(ResultBase result, String flag) {
    }

    @Override
    public void onResultWithPage(ResultBase result, PageInfoBase pageInfo) {
    }

    @Override
    public void onResultRefreshed(ResultBase result, String flag) {
    }
}
