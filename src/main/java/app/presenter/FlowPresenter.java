/*
 * Loads and saves a flow record for a FlowView and tells other screens to refresh after either
 * succeeds. Loading and saving use separate call fields, so both can be in flight and
 * cancelRequests stops each one. On success a fixed string event is posted on the default EventBus
 * for any subscriber listening for it.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.FlowView;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.FlowInfo;

import de.greenrobot.event.EventBus;
import retrofit2.Call;

public class FlowPresenter implements ViewPresenter<FlowView> {
    FlowView view;
    Call<ResultBase<FlowInfo>> flowCall;
    Call<ResultBase> updateCall;

    @Override
    public void attachView(FlowView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        if (flowCall != null && !flowCall.isCanceled()) {
            flowCall.cancel();
        }
        if (updateCall != null && !updateCall.isCanceled()) {
            updateCall.cancel();
        }
    }

    /**
     * Load errors go to showError, while requestUpdate sends its errors to showMessage.
     */
    public void requestFlow(Call flowCall) {
        this.flowCall = flowCall;
        this.flowCall.enqueue(new ResultCallback<ResultBase<FlowInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<FlowInfo> result) {
                if (view != null)
                    view.onFlowLoaded(result);
                // The refresh event is posted even when no view is attached, so other subscribers
                // still hear of the change.
                notifyMiniatureRefresh();
            }

            @Override
            public void onResultError(Call call, ResultBase<FlowInfo> result, int code) {
                if (view != null)
                    view.showError(result.msg);
            }

            @Override
            public void onError(Call call, String errorString) {
                super.onError(call, errorString);
                if (view != null)
                    view.showError(errorString);
            }
        });
    }

    /**
     * Subscribers receive this event by its String type and tell it apart by its text.
     */
    private void notifyMiniatureRefresh() {
        EventBus.getDefault().post("refresh_miniature_fragment");
    }

    public void requestUpdate(Call update) {
        this.updateCall = update;
        // No loading state is shown for either request in this class.
        this.updateCall.enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null)
                    view.onFlowSaved(result);
                notifyMiniatureRefresh();
            }

            @Override
            public void onResultError(Call call, ResultBase result, int code) {
                if (view != null)
                    view.showMessage(result.msg);
            }

            @Override
            public void onError(Call call, String errorString) {
                super.onError(call, errorString);
                if (view != null)
                    view.showMessage(errorString);
            }
        });
    }
}
