/*
 * Shop callbacks: loading toggles, error display, and one shop's ShopListInfo wrapped in
 * ResultBase; ShopDetailView extends it.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.ShopListInfo;

public interface ShopListView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onShopLoaded(ResultBase<ShopListInfo> result);
}
