/*
 * Callbacks for loading miniature info: loading toggles, error display, and MiniatureInfo
 * delivered inside ResultBase.
 */
package app.view;

public interface MiniatureView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onMiniatureLoaded(com.mimedex.commonlib.base.ResultBase<com.mimedex.commonlib.model.MiniatureInfo> result);
}
