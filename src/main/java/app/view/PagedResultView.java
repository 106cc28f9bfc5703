/*
 * Generic paging callbacks, T being the page type and F the result type: pages and list results
 * can carry a String flag to tell requests apart, refreshes have their own methods, and messages
 * come plain, flagged, coded or as warnings.
 */
package app.view;

import com.mimedex.commonlib.base.PageInfoBase;
import com.mimedex.commonlib.base.ResultBase;

import java.util.List;

public interface PagedResultView<T extends PageInfoBase , F extends ResultBase> extends com.mimedex.commonlib.base.ContextGetter {
    // 分页数据加载完成回调 带标记
    void onPageLoadedFor(T pageInfo, String flag);
    void onPageLoaded(T pageInfo);
    // 列表结果回调
    <F extends ResultBase<List>> void onResultFor(F result, String flag);
    // 结果与分页数据回调
    void onResultWithPage(F result , T pageInfo);
    // 分页数据回调 带标记
    void onPageRefreshed(T pageInfo, String flag);
    <F extends ResultBase<List>> void onResultRefreshed(F result, String flag);
    // 普通消息
    void showMessage(String msg);
    // 两条消息显示
    void showPairMessage(String msg, String flag);
    // 带码普通提示信息
    void showErrorCode(String msg, int code);
    // 警告提示信息
    void showWarning(String msg);
    /**
     * Interface fields are implicitly public static final, so these two request codes are
     * constants shared by every implementer and caller.
     */
    int LOAD_MORE_REQUEST_CODE = 685463541;
    int REFRESH_REQUEST_CODE = 654654;
}
