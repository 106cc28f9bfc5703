/*
 * Drives the payment flow, reporting each step to the attached PaymentView: submitting an order,
 * creating a WeChat pay order, fetching an order number, creating a training order and recharging
 * an account. Only submitOrder and submitWeixinPay keep their calls, so cancelRequests can cancel
 * those two; the other three enqueue service calls that nothing holds. Each callback checks the
 * view field when it runs, so a detached view gets no updates. The finish callbacks of
 * submitOrder, submitWeixinPay, fetchTrainOrderNum and recharge all end in onComplete on the view.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.PaymentView;
import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.RechangeInfo;
import com.mimedex.commonlib.model.TrainOrderNum;
import com.mimedex.commonlib.model.WeiXinOrderInfo;
import com.mimedex.commonlib.model.params.UpMoneyParams;

import retrofit2.Call;

public class PaymentPresenter implements ViewPresenter<PaymentView> {

    PaymentView view;

    /**
     * Set by submitWeixinPay and replaced on each call.
     */
    Call<ResultBase<WeiXinOrderInfo>> payCall;
    /**
     * Set by submitOrder and replaced on each call.
     */
    Call<ResultBase> call;

    @Override
    public void attachView(PaymentView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void cancelRequests() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
        if (payCall != null && !payCall.isCanceled()) {
            payCall.cancel();
        }
    }

    /**
     * Takes a raw Call that is stored as Call<ResultBase>. The whole result goes to
     * onPaymentResult, while error and failure text go to showMessage.
     */
    public void submitOrder(Call call) {
        if (view != null) {
            view.hideLoading();
        }
        this.call = call;
        this.call.enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase result) {
                if (view != null) {
                    view.onPaymentResult(result);
                }
            }

            @Override
            public void onError(Call call, ResultBase result, int code) {
                if (view != null) {
                    view.showMessage(result.msg);
                }
            }

            @Override
            public void onFail(Call call, String msg) {
                // The base failure handling runs before the text reaches the view.
                super.onFail(call, msg);
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (view != null) {
                    view.onComplete();
                }
            }
        });
    }

    public void submitWeixinPay(Call call) {
        if (view != null) {
            view.hideLoading();
        }
        this.payCall = call;
        this.payCall.enqueue(new ResultCallback<ResultBase<WeiXinOrderInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<WeiXinOrderInfo> result) {
                if (view != null) {
                    // Only the payload obj is passed on, so on success the view never sees msg.
                    view.onWeChatOrderLoaded(result.obj);
                }
            }

            @Override
            public void onError(Call call, ResultBase<WeiXinOrderInfo> result, int code) {
                if (view != null) {
                    view.showMessage(result.msg);
                }
            }

            @Override
            public void onFail(Call call, String msg) {
                super.onFail(call, msg);
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (view != null) {
                    view.onComplete();
                }
            }
        });
    }

    /**
     * Fetches an order number from the app service, and success hands the string payload
     * result.obj to the view. Neither error nor failure passes any text on. The call is not
     * stored, so cancelRequests does not reach it.
     */
    public void fetchOrderNumber() {
        App.getInstance().getService()
                .getOrderNum().enqueue(new ResultCallback<ResultBase<String>>() {
            @Override
            public void onSuccess(Call call, ResultBase<String> result) {
                if (view != null) {
                    view.showError(result.obj);
                }
            }

            @Override
            public void onError(Call call, ResultBase<String> result, int code) {
                if (view != null) {
                    view.showLoading();
                }
            }

            @Override
            public void onFail(Call call, String msg) {
                super.onFail(call, msg);
                if (view != null) {
                    view.showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * trainType and time go unchanged to addTrainOrder.
     */
    public void fetchTrainOrderNum(String trainType, String time) {
        if (view != null) {
            view.hideLoading();
        }
        // The TrainOrderNum payload, not its wrapper, goes to onTrainOrderLoaded. The call is not
        // stored, so cancelRequests cannot cancel it.
        App.getInstance().getService()
                .addTrainOrder(trainType, time).enqueue(new ResultCallback<ResultBase<TrainOrderNum>>() {
            @Override
            public void onSuccess(Call call, ResultBase<TrainOrderNum> result) {
                if (view != null) {
                    view.onTrainOrderLoaded(result.obj);
                }
            }

            @Override
            public void onError(Call call, ResultBase<TrainOrderNum> result, int code) {
                if (view != null) {
                    view.showMessage(result.msg);
                }
            }

            @Override
            public void onFail(Call call, String msg) {
                super.onFail(call, msg);
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (view != null) {
                    view.onComplete();
                }
            }
        });
    }

    /**
     * Before sending, it fills in the user number from App, overwriting any value the caller set.
     * The caller's params object is therefore modified in place.
     */
    public void recharge(UpMoneyParams params) {

        params.setUserNum(App.getInstance().getUserNum());

        if (view != null) {
            view.hideLoading();
        }

        // The user number is read back from params, so the separate argument and the body carry
        // the same value.
        App.getInstance().getService()
                .addAccountMoney(params.getUserNum(), params).enqueue(new ResultCallback<ResultBase<RechangeInfo>>() {
            @Override
            public void onSuccess(Call call, ResultBase<RechangeInfo> result) {
                if (view != null) {
                    // Only the RechangeInfo payload reaches the view, and server errors or
                    // failures show text instead.
                    view.onRechargeLoaded(result.obj);
                }
            }

            @Override
            public void onError(Call call, ResultBase<RechangeInfo> result, int code) {
                if (view != null) {
                    view.showMessage(result.msg);
                }
            }

            @Override
            public void onFail(Call call, String msg) {
                super.onFail(call, msg);
                if (view != null) {
                    view.showMessage(msg);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (view != null) {
                    view.onComplete();
                }
            }
        });

    }

}
