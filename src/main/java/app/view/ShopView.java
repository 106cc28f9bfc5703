/*
 * Same members as ShopListView but declared separately, so the two types are not interchangeable.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.ShopListInfo;

public interface ShopView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onShopLoaded(ResultBase<ShopListInfo> result);
}
