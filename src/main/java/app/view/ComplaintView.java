/*
 * Complaint screen callbacks with hideLoading but no showLoading; submission reports no data,
 * while a loaded complaint arrives in ResultBase.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.ComplaintInfo;

public interface ComplaintView extends com.mimedex.commonlib.base.ContextGetter {
    void hideLoading();
    void showError(String msg);
    void onSubmitted();
    void onComplaintLoaded(ResultBase<ComplaintInfo> result);
}
