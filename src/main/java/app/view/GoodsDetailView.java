/*
 * Single goods item callbacks: loading toggles, error display, and the item's GoodsInfo wrapped in
 * ResultBase.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.GoodsInfo;

public interface GoodsDetailView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onGoodsLoaded(ResultBase<GoodsInfo> result);
}
