/*
 * Participation screen callbacks: loading toggles, error display, and PartakeInfo wrapped in
 * ResultBase.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.PartakeInfo;

public interface PartakeView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onPartakeLoaded(ResultBase<PartakeInfo> result);
}
