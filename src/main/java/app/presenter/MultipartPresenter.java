/*
 * Uploads multipart parts for a TaskFlowView through the App service, using one method for files
 * and one for images that differ only in the endpoint. Nothing is shown to the view before the
 * request, and each upload ends with the view's onCancel in onFinish. Calls are not stored and
 * cancelRequests is empty, so an upload can't be stopped from here. No callback calls the
 * ResultCallback version of itself.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.TaskFlowView;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.ResultBase;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;

public class MultipartPresenter implements ViewPresenter<TaskFlowView> {

    /**
     * Private, unlike most presenters here; only attachView and detachView set it.
     */
    private TaskFlowView view;


    @Override
    public void attachView(TaskFlowView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void cancelRequests() {
    }

    /**
     * maps is passed to the service unchanged. On success the server message is shown through
     * showError, followed by hideLoading.
     */
    public void uploadFiles(String id, HashMap<String, RequestBody> maps) {
        App.getInstance().getService().uploadFiles(id, maps)
                .enqueue(new ResultCallback<ResultBase>() {
                    @Override
                    public void onSuccess(Call call, ResultBase result) {
                        if (view != null) {
                            view.showError(result.msg);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Call call, ResultBase result, int code) {
                        if (view != null) {
                            view.showError(result.msg);
                        }
                    }

                    @Override
                    public void onFailure(Call call, String t) {
                        // The raw failure text t is shown as it is.
                        if (view != null) {
                            view.showError(t);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onCancel comes from here whatever the outcome, so a successful upload
                        // gets hideLoading from onSuccess as well as onCancel.
                        if (view != null) {
                            view.onCancel();
                        }
                    }
                });
    }

    /**
     * Same flow as uploadFiles against the images endpoint.
     */
    public void uploadImages(String id, HashMap<String, RequestBody> maps) {
        App.getInstance().getService().uploadImages(id, maps)
                .enqueue(new ResultCallback<ResultBase>() {
                    @Override
                    public void onSuccess(Call call, ResultBase result) {
                        if (view != null) {
                            view.showError(result.msg);
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Call call, ResultBase result, int code) {
                        // As in uploadFiles, the code is ignored and the server msg goes to
                        // showError.
                        if (view != null) {
                            view.showError(result.msg);
                        }
                    }

                    @Override
                    public void onFailure(Call call, String t) {
                        if (view != null) {
                            view.showError(t);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (view != null) {
                            view.onCancel();
                        }
                    }
                });
    }
}
