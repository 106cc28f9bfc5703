/*
 * Callbacks for a shop category screen: shop categories as a List, adverts and shops as
 * PageInfoBase pages, all inside ResultBase, with error, plain and warning messages. It matches
 * ShopHomeView minus the discount and network error callbacks.
 */
package app.view;

import com.mimedex.commonlib.base.PageInfoBase;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.AdverListInfo;
import com.mimedex.commonlib.model.ShopListInfo;
import com.mimedex.commonlib.model.ShopTypeInfo;

import java.util.List;

public interface ShopTypeView extends com.mimedex.commonlib.base.ContextGetter {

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


}
