/*
 * Same shape as AdvertPageView under another callback name: a paged advert result in ResultBase,
 * or an error message.
 */
package app.view;

import com.mimedex.commonlib.base.PageInfoBase;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.AdverListInfo;

public interface AdvertView extends com.mimedex.commonlib.base.ContextGetter {
    void showError(String msg);
    void onAdvertPageLoaded(ResultBase<PageInfoBase<AdverListInfo>> result);
}
