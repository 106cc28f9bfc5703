/*
 * Uploads images or attachments for a task identified by a UUID, sending a map of multipart
 * RequestBody parts through the App singleton's service. Both methods share the same callback
 * shape: the server's message is shown, and onFinish calls the view's onCancel. The calls are not
 * stored, so cancelRequests is empty and uploads cannot be stopped from here.
 */
package app.presenter;

import app.api.ResultCallback;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.ResultBase;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import app.view.TaskView;

public class UploadPresenter implements ViewPresenter<TaskView> {

    private TaskView view;

    @Override
    public void attachView(TaskView taskView) {
        view = taskView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void cancelRequests() {

    }

    /**
     * The parts map is handed to the service as given. On success, body.msg is shown through
     * showError and the loading indicator is hidden. The error paths do not call hideLoading.
     */
    public void uploadImages(String taskUuid, HashMap<String, RequestBody> parts) {
        App.getInstance().getService().uploadImages(taskUuid, parts).enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase body) {
                if(view != null){
                    view.showError(body.msg);
                    view.hideLoading();
                }
            }

            @Override
            public void onError(Call call, ResultBase response, int statusCode) {
                if(view != null) view.showError(response.msg);
            }

            @Override
            public void onFail(Call call, String errorMsg) {
                if(view != null) view.showError(errorMsg);
            }

            @Override
            public void onFinish() {
                if(view != null) view.onCancel();
            }
        });
    }

    /**
     * Follows the same flow as uploadImages, but uses the service's uploadAttachments request.
     */
    public void uploadAttachments(String taskUuid, HashMap<String, RequestBody> parts) {
        App.getInstance().getService().uploadAttachments(taskUuid, parts).enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase body) {
                if(view != null){
                    view.showError(body.msg);
                    view.hideLoading();
                }
            }

            @Override
            public void onError(Call call, ResultBase response, int statusCode) {
                if(view != null) view.showError(response.msg);
            }

            @Override
            public void onFail(Call call, String errorMsg) {
                if(view != null) view.showError(errorMsg);
            }

            @Override
            public void onFinish() {
                if(view != null) view.onCancel();
            }
        });
    }
}
