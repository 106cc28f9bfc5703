/*
 * Recruitment screen callbacks: plain and error messages, loading toggles, and RecuitInfo wrapped
 * in ResultBase.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.RecuitInfo;

public interface RecruitView extends com.mimedex.commonlib.base.ContextGetter {
    void showMessage(String msg);
    void showError(String msg);
    void showLoading();
    void hideLoading();
    void onRecruitLoaded(ResultBase<RecuitInfo> result);
}
