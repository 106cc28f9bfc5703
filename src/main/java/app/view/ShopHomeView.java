/*
 * Shop home callbacks, each load arriving through its own method wrapped in ResultBase: shop
 * categories as a List, and adverts, shops and discount UI models as PageInfoBase pages. Messages
 * come at four levels: error, plain, warning and network error. The interface fixes no order among
 * the load callbacks, so an implementer handles each independently.
 */
package app.view;

import com.mimedex.commonlib.base.PageInfoBase;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.AdverListInfo;
import com.mimedex.commonlib.model.ShopListInfo;
import com.mimedex.commonlib.model.ShopTypeInfo;
import com.mimedex.commonlib.model.uimodel.UiDiscountModel;

import java.util.List;

public interface ShopHomeView extends com.mimedex.commonlib.base.ContextGetter {

    /**
     * 商家分类列表加载完成
     */
    void onShopTypesLoaded(ResultBase<List<ShopTypeInfo>> result);

    /**
     * 广告加载完成
     */
    void onAdvertsLoaded(ResultBase<PageInfoBase<AdverListInfo>> result);

    /**
     * 商家列表加载完成
     */
    void onShopListLoaded(ResultBase<PageInfoBase<ShopListInfo>> result);

    /**
     * 优惠模块加载完成
     */
    void onDiscountsLoaded(ResultBase<PageInfoBase<UiDiscountModel>> result);

    /**
     * 显示错误信息
     */
    void showError(String msg);

    /**
     * 显示普通提示信息
     */
    void showMessage(String msg);

    /**
     * 显示警告信息
     */
    void showWarning(String msg);

    /**
     * 显示网络错误
     */
    void showNetworkError(String msg);

}
