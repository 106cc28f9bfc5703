/*
 * Transfer screen callbacks: loading toggles, plain, warning and error messages, and the transfer
 * outcome as an untyped ResultBase. The message and warning methods name their text parameter
 * title.
 */
package app.view;

import com.mimedex.commonlib.base.ResultBase;

public interface TransferView extends com.mimedex.commonlib.base.ContextGetter {

    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 隐藏加载中
     */
    void hideLoading();

    /**
     * 显示提示信息
     */
    void showMessage(String title);

    /**
     * 显示结果
     */
    void onTransferResult(ResultBase result);

    /**
     * 显示警告信息
     */
    void showWarning(String title);

    /**
     * 显示错误信息
     */
    void showError(String msg);
}
