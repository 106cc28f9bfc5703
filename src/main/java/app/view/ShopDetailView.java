/*
 * Extends ShopListView with its own detail error display and a ResultBase-wrapped shop detail
 * callback.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.ShopListInfo;

public interface ShopDetailView extends ShopListView {
    void showDetailError(String msg);
    void onShopDetail(ResultBase<ShopListInfo> result);
}
