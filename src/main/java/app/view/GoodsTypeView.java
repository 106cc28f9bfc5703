/*
 * Receives the goods type list as a List inside ResultBase, or an error message; there are no
 * loading callbacks.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.ShopGoodsTypeInfo;

import java.util.List;

public interface GoodsTypeView extends com.mimedex.commonlib.base.ContextGetter {
    void onGoodsTypesLoaded(ResultBase<List<ShopGoodsTypeInfo>> result);
    void showError(String msg);
}
