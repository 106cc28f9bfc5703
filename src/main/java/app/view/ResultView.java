/*
 * Two-result callbacks like DualResultView, with the first result delivered through onResultLoaded
 * instead of onResult.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;

public interface ResultView extends com.mimedex.commonlib.base.ContextGetter {
    void showMessage(String msg);
    void showError(String msg);
    void showLoading();
    void hideLoading();
    void onResultLoaded(ResultBase resultBase);
    void onSecondResult(ResultBase resultBase);
}
