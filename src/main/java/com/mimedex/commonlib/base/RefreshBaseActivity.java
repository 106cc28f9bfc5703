/*
 * Pull-to-refresh paged list screen. initRefreshLayout, called after the layout is set, attaches
 * the ListPresenter and makes this activity the BGARefreshLayout delegate. Pulling down calls
 * requestFirstPage, and pulling up calls loadNextPage. Each request gets a Call from the
 * subclass's buildCall, records REFRESH_REQUEST_CODE or LOAD_MORE_REQUEST_CODE in requestCode, and
 * hands both to the presenter, whose answers come back through the PagedResultView callbacks.
 * onPageLoaded stores the page count that loadNextPage checks.
 */
package com.mimedex.commonlib.base;

import android.content.Context;
import android.view.View;

import app.presenter.ListPresenter;

import app.view.PagedResultView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mimedex.commonlib.R;
import com.mimedex.commonlib.util.ClickListener;
import com.mimedex.commonlib.util.ToastUtil;
import com.mimedex.commonlib.view.widget.RYEmptyView;

import retrofit2.Call;

public abstract class RefreshBaseActivity extends AutoLayoutActivity implements PagedResultView, BGARefreshLayout.BGARefreshLayoutDelegate {

    protected BGARefreshLayout refreshLayout;
    protected RYEmptyView emptyView;
    /**
     * Created with the activity, but attached only in initRefreshLayout and detached in onDestroy.
     */
    protected ListPresenter presenter = new ListPresenter();
    protected BGANormalRefreshViewHolder refreshViewHolder;

    /**
     * Kind of the latest request. showPairMessage reads it to choose between showing the error
     * view and rolling pageNo back.
     */
    protected int requestCode = -1;

    protected int pageNo = 1;
    /**
     * Zero until the first page arrives, so any load-more before that returns false.
     */
    protected int totalPages = 0;
    protected boolean emptyViewEnabled = true;

    protected void initRefreshLayout() {
        presenter.attachView(this);
        refreshLayout = findView(R.id.refreshlayout);
        emptyView = findView(R.id.emptyview);
        refreshViewHolder = new BGANormalRefreshViewHolder(context, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshLayout.setDelegate(this);

        // emptyViewEnabled has to be set before this call for the empty view to be bound and to
        // reload on click.
        if(emptyViewEnabled) {
            emptyView.bindView(refreshLayout);
            emptyView.setOnReloadListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    reload();
                }
            });
        }
    }

    protected void beginRefreshing() {
        refreshLayout.beginRefreshing();
    }

    protected void refresh() {
        emptyView.showLoading();
        requestFirstPage();
    }

    protected void requestFirstPage() {
        pageNo = 1;
        requestCode = REFRESH_REQUEST_CODE;//刷新请求码
        // pageNo is already 1 when buildCall runs. A Retrofit Call can run only once, so buildCall
        // must return a new one for each request.
        presenter.loadPage(buildCall(), requestCode);
    }

    protected boolean loadNextPage() {
        // Example: with totalPages 3 and pageNo 2, pageNo becomes 3 and that page is requested.
        // The next pull makes it 4, ends the load-more animation and returns false. pageNo stays
        // past the end until requestFirstPage resets it.
        pageNo++;
        if (pageNo <= totalPages) {
            requestCode = LOAD_MORE_REQUEST_CODE;//加载更多请求码
            presenter.loadPage(buildCall(), requestCode);
            return true;
        } else {
            refreshLayout.endLoadingMore();
            return false;
        }
    }

    public abstract Call buildCall();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    protected void reload() {
        refresh();
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public void showProgress(String info) {
        if(emptyViewEnabled) emptyView.showLoading();
    }

    @Override
    public void showMessage(String info) {
        ToastUtil.showToast(info);
    }

    @Override
    public void showWarning(String info) {
        if(emptyViewEnabled) emptyView.showEmpty();
    }

    @Override
    public void showPairMessage(String message, String tag) {
        // A failed first page shows the error view; a failed next page keeps the list shown and
        // is asked for again by the next load-more.
        if (emptyViewEnabled && requestCode == REFRESH_REQUEST_CODE) emptyView.showError();
        else if (requestCode == LOAD_MORE_REQUEST_CODE) pageNo--;
    }

    @Override
    public void showErrorCode(String info, int reqCode) {
        // Uses the reqCode passed in, not the requestCode field, to stop the matching refresh or
        // load-more animation.
        if (reqCode == REFRESH_REQUEST_CODE)
            refreshLayout.endRefreshing();
        else if (reqCode == LOAD_MORE_REQUEST_CODE) {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onResultFor(ResultBase result, String info) {
    }

    @Override
    public void onResultRefreshed(ResultBase result, String info) {
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        requestFirstPage();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The boolean from loadNextPage goes back to the refresh layout as the answer to its
        // load-more request.
        return loadNextPage();
    }

    @Override
    public void onResultWithPage(ResultBase result, PageInfoBase pageInfo) {
    }

    @Override
    public void onPageLoaded(PageInfoBase pageInfo) {
        // Only the page count is taken here; pageNo is kept by the requests. A non-empty page
        // hides the empty view.
        totalPages = pageInfo.totalPage;
        // When enabled, the view is hidden for any loaded page; the result list itself is not
        // checked here.
        if (emptyViewEnabled) emptyView.hide();
    }
}
