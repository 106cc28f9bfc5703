/*
 * Home screen callbacks fed piecemeal: order counts, a shop and a goods list each arrive through
 * their own method as bare objects, not ResultBase, alongside loading toggles and errors.
 */
package app.view;

import com.mimedex.commonlib.model.GoodsInfo;
import com.mimedex.commonlib.model.OrderCountInfo;
import com.mimedex.commonlib.model.ShopListInfo;

import java.util.List;

public interface HomeView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onOrderCountLoaded(OrderCountInfo count);
    void onShopLoaded(ShopListInfo shop);
    void onGoodsListLoaded(List<GoodsInfo> goods);
}
