/*
 * Goods attribute callbacks: loading toggles, error display, and the full attribute list delivered
 * as a List inside ResultBase.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.GoodsAttributeInfo;

import java.util.List;

public interface GoodsAttributeView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onAttributesLoaded(ResultBase<List<GoodsAttributeInfo>> result);
}
