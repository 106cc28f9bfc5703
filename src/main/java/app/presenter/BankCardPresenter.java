/*
 * Handles bank-card binding: loadBindBank fetches bind information for a card number, and
 * bindBankCard submits a binding for an id. Both call the shared service from App.getInstance()
 * directly instead of taking a Call. Each shows a loading state before enqueueing and hides it in
 * onResult. No Call is stored, so cancelRequests has nothing to cancel and these requests keep
 * running after detachView. The null checks on view keep late responses from reaching a released
 * screen.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.BankView;
import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.BindBankInfo;

import retrofit2.Call;

public class BankCardPresenter implements ViewPresenter<BankView> {

    BankView view;
    /**
     * Fetched once when the presenter is built; getService() is then asked for again on each
     * request.
     */
    App app = App.getInstance();

    @Override
    public void attachView(BankView view) {
        this.view = view;
    }


    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {
    }

    /**
     * bankNo is passed unchanged to getBankBind. On success the view receives response.obj,
     * not the wrapper.
     */
    public void loadBindBank(String bankNo) {
        if(view != null){
            view.showLoading();
        }

        app.getService().getBankBind(bankNo).enqueue(new ResultCallback<ResultBase<BindBankInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<BindBankInfo> response) {
                if(view != null){
                    view.onBankBound(response.obj);
                }
            }

            @Override
            public void onError(Call call, ResultBase<BindBankInfo> response, int failCode) {
                if(view != null){
                    view.showMessage(response.msg);
                }
            }

            @Override
            public void onFail(Call call, String error) {
                // super.onFail runs first, so whatever ResultCallback does for a failed request
                // happens before the message is shown.
                super.onFail(call, error);
                if(view != null){
                    view.showMessage(error);
                }
            }

            @Override
            public void onResult() {
                // hideLoading is called only here, so the loading state set by showLoading clears
                // only if ResultCallback calls onResult.
                super.onResult();
                if(view != null){
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * id and bankNo are passed unchanged to the service. The raw ResultBase fits because no typed
     * payload is read, only msg.
     */
    public void bindBankCard(String id, String bankNo) {
        if(view != null){
            view.showLoading();
        }
        app.getService().bindBankCard(id,bankNo).enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase response) {
                if(view != null){
                    view.showError(response.msg);
                }
            }

            @Override
            public void onError(Call call, ResultBase response, int failCode) {
                if(view != null){
                    view.showMessage(response.msg);
                }
            }

            @Override
            public void onFail(Call call, String error) {
                super.onFail(call, error);
                if(view != null){
                    view.showMessage(error);
                }
            }

            @Override
            public void onResult() {
                super.onResult();
                if(view != null){
                    view.hideLoading();
                }
            }
        });
    }
}
