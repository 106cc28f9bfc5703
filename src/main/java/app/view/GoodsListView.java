/*
 * Paged goods list callbacks: the first page and each further page come through separate methods,
 * both as ResultBase-wrapped PageInfoBase of GoodsInfo, so the two cases can be handled
 * differently.
 */
package app.view;

import com.mimedex.commonlib.base.PageInfoBase;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.GoodsInfo;

public interface GoodsListView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onGoodsPageLoaded(ResultBase<PageInfoBase<GoodsInfo>> result);
    void onMoreGoodsLoaded(ResultBase<PageInfoBase<GoodsInfo>> result);
}
