/*
 * Sends praise requests for one item, identified by relationNum, on behalf of the current user,
 * and reports each outcome to a MultiActionView. praise, inquireIsPraise and cancelPraise share
 * one pattern. Each calls onCancel on the view, builds params from App's user number and the
 * relationNum, and enqueues through the shared App service. It shows a failure's msg or an error's
 * text with showMessage and calls onReset in the finish hook. collect differs: it sends only the
 * relationNum and reports success with showMessage and onComplete. No call is kept, so requests
 * cannot be cancelled here.
 */
package app.presenter;

import app.api.ResultCallback;
import app.view.MultiActionView;
import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.params.CancelPraiseCollectionParams;
import com.mimedex.commonlib.model.params.InquireIsPraiseParams;
import com.mimedex.commonlib.model.params.PraiseCollectionParams;

import retrofit2.Call;

public class PraisePresenter implements ViewPresenter<MultiActionView> {
    private MultiActionView view;
    /**
     * praise, inquireIsPraise and cancelPraise read the user number and service from this cached
     * instance at call time; collect fetches the instance again itself.
     */
    private App app = App.getInstance();

    @Override
    public void attachView(MultiActionView view) {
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
     * 点赞
     *
     * @param relationNum
     */
    public void praise(String relationNum) {
        // Each of the three praise methods notifies the view here, before building params, so this
        // runs even if the request later fails.
        if (view != null) {
            view.onCancel();
        }
        PraiseCollectionParams params = new PraiseCollectionParams();
        // The user number is read at send time, so a change of user between calls is picked up.
        params.setUserNum(app.getUserNum());
        params.setRelationNum(relationNum);
        params.setPraise(PraiseCollectionParams.PRAISE);
        app.getService().addPraiseCollection(params).enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase resultBase) {
                if (view != null) {
                    view.showLoading();
                }
            }

            @Override
            public void onFailure(Call call, ResultBase resultBase,int errCode) {
                if (view != null) {
                    view.showMessage(resultBase.msg);
                }
            }

            @Override
            public void onError(Call<ResultBase> call, String toString) {
                if (view != null) {
                    view.showMessage(toString);
                }
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.onReset();
                }
            }
        });
    }

    /**
     * 查询点赞
     *
     * @param relationNum
     */
    public void inquireIsPraise(String relationNum) {
        if (view != null) {
            view.onCancel();
        }
        InquireIsPraiseParams params = new InquireIsPraiseParams();
        params.setUserNum(app.getUserNum());
        params.setRelationNum(relationNum);
        // The reply carries a String in obj, which success passes unchanged to the view.
        app.getService().inquirePraise(params).enqueue(new ResultCallback<ResultBase<String>>() {
            @Override
            public void onSuccess(Call call, ResultBase<String> resultBase) {
                if (view != null) {
                    view.showError(resultBase.obj);
                }
            }
            @Override
            public void onFailure(Call call,ResultBase<String> errBase,int errCode) {
                if (view != null) {
                    view.showMessage(errBase.msg);
                }
            }
            @Override
            public void onError(Call<ResultBase<String>> call, String toString) {
                if (view != null) {
                    view.showMessage(toString);
                }
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.onReset();
                }
            }
        });

    }

    /**
     * 取消点赞
     *
     * @param relationNum
     */
    public void cancelPraise(String relationNum) {
        if (view != null) {
            view.onCancel();
        }
        CancelPraiseCollectionParams params = new CancelPraiseCollectionParams();
        params.setUserNum(app.getUserNum());
        params.setRelationNum(relationNum);
        // Uses the PRAISE constant of CancelPraiseCollectionParams, a separate class from the one
        // praise uses.
        params.setPraise(CancelPraiseCollectionParams.PRAISE);
        app.getService().cancelPraiseCollection(params).enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase resultBase) {
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onFailure(Call call, ResultBase resultBase,int errCode) {
                if (view != null) {
                    view.showMessage(resultBase.msg);
                }
            }

            @Override
            public void onError(Call<ResultBase> call, String toString) {
                if (view != null) {
                    view.showMessage(toString);
                }
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.onReset();
                }
            }
        });

    }


    /**
     * Unlike the three praise methods, this neither notifies the view before sending nor adds the
     * user number; the service call takes only relationNum.
     */
    public void collect(String relationNum) {
        App.getInstance().getService().collect(relationNum).enqueue(new ResultCallback<ResultBase>() {
            @Override
            public void onSuccess(Call call, ResultBase resultBase) {
                if (view != null) {
                    view.showMessage(resultBase.msg);
                    // onComplete follows the message, so the view receives the server's text
                    // before the completion signal.
                    view.onComplete();
                }
            }

            @Override
            public void onFailure(Call call, ResultBase resultBase,int errCode) {
                if (view != null) {
                    view.showMessage(resultBase.msg);
                }
            }

            @Override
            public void onError(Call<ResultBase> call, String toString) {
                if (view != null) {
                    view.showMessage(toString);
                }
            }

            // Left empty, so unlike the other methods no onReset is sent when collect ends.
            @Override
            public void onFinish() {

            }
        });
    }
}
