/*
 * Callbacks for an action that can be done or cancelled: loading toggles, plain and warning
 * messages, and separate untyped ResultBase results for completing and for cancelling.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;

public interface ActionDoneView extends com.mimedex.commonlib.base.ContextGetter {

    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 隐藏加载中
     */
    void hideLoading();

    /**
     * 显示普通信息
     */
    void showMessage(String message);


    /**
     * 显示警告信息
     */
    void showWarning(String message);

    /**
     * 操作成功
     */
    void onActionDone(ResultBase result);

    /**
     * 取消操作成功
     */
    void onCancelDone(ResultBase result);
}
