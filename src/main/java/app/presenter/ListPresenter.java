/*
 * Runs list and paged requests for a PagedResultView and passes the tag string with each result,
 * warning, message and onFinish callback. type picks the result method: REFRESH_REQUEST_CODE and
 * LOAD_MORE_REQUEST_CODE lead to different view methods, and any other value delivers no list
 * data. onFinish passes the tag and type on through showErrorCode. Unlike most presenters here,
 * onFailure and onFinish do not call the ResultCallback versions.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.PagedResultView;

import com.mimedex.commonlib.base.PageInfoBase;
import com.mimedex.commonlib.base.ResultBase;

import java.util.List;

import retrofit2.Call;

/**
 * 列表类的简单presenter
 */
public class ListPresenter implements ViewPresenter<PagedResultView> {

    PagedResultView view;
    Call call;
    /**
     * Read when each callback fires, not when the request starts, so calling setTag between
     * enqueue and the response changes the tag the view sees.
     */
    String tag = "";


    @Override
    public void attachView(PagedResultView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void cancelRequests() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }

    public void loadList(Call call, int type) {
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase<List>>() {
            @Override
            public void onSuccess(Call call, ResultBase<List> listResultBase) {
                // An empty obj list ends with showWarning and a return, so no result method runs;
                // obj must be non-null for isEmpty to be called.
                if (listResultBase.obj.isEmpty()) {
                    if (view != null) {
                        view.showWarning(tag);
                    }
                    return;
                }

                if (view != null) {
                    // For example, REFRESH_REQUEST_CODE leads to onResultFor and
                    // LOAD_MORE_REQUEST_CODE leads to onResultRefreshed, while any other value
                    // calls neither.
                    if (type == PagedResultView.REFRESH_REQUEST_CODE) {
                        view.onResultFor(listResultBase, tag);
                    } else if (type == PagedResultView.LOAD_MORE_REQUEST_CODE){
                        view.onResultRefreshed(listResultBase, tag);
                    }

                }
            }

            @Override
            public void onError(Call call, ResultBase<List> listResultBase, int i) {
                if (view != null) {
                    view.showPairMessage(listResultBase.msg, tag);
                }
            }

            @Override
            public void onFailure(Call call, String t) {
                if (view != null) {
                    // A fixed message is sent instead of the failure text t, unlike loadPage
                    // below.
                    view.showPairMessage("加载失败", tag);
                }
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.showErrorCode(tag, type);
                }
            }
        });
    }

    public void loadPage(Call call, int type) {
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase<PageInfoBase>>() {
            @Override
            public void onSuccess(Call call, ResultBase<PageInfoBase> pageInfo) {
                if (view != null) {
                    // This emptiness check on obj.result sits inside the view check, so when no
                    // view is attached nothing happens at all.
                    if (pageInfo.obj.result.isEmpty()) {
                        if (view != null) {
                            view.showWarning(tag);
                        }
                        return;
                    }

                    // onPageLoaded runs for every non-empty page before type is looked at. A
                    // refresh then also gets onResultWithPage with the full result and
                    // onPageLoadedFor, while a load-more gets onPageRefreshed.
                    view.onPageLoaded(pageInfo.obj);
                    if (type == PagedResultView.REFRESH_REQUEST_CODE) {
                        if (view != null) {
                            view.onResultWithPage(pageInfo, pageInfo.obj);
                            view.onPageLoadedFor(pageInfo.obj, tag);
                        }
                    } else if (type == PagedResultView.LOAD_MORE_REQUEST_CODE){
                        if (view != null) {
                            view.onPageRefreshed(pageInfo.obj, tag);
                        }
                    }

                }
            }

            @Override
            public void onError(Call call, ResultBase<PageInfoBase> pageInfoBase, int i) {
                if (view != null) {
                    view.showPairMessage(pageInfoBase.msg, tag);
                }
            }

            @Override
            public void onFailure(Call call, String t) {
                if (view != null) {
                    view.showPairMessage(t, tag);
                }
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.showErrorCode(tag, type);
                }
            }
        });
    }


    /**
     * Also affects callbacks of requests already in flight, because they read the field when they
     * fire.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }
}
