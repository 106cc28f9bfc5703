/*
 * Loading, error and untyped ResultBase callbacks, without ContextGetter.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;

public interface RawResultView {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onRawResult(ResultBase response);
}
