/*
 * Shared base for refund screens: loading toggles, error and plain messages, and completion or
 * cancellation signals; RefundDetailView builds on it.
 */
package app.view;

public interface RefundBaseView extends com.mimedex.commonlib.base.ContextGetter {

    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 隐藏加载中
     */
    void hideLoading();

    /**
     * 显示错误信息
     */
    void showError(String msg);

    /**
     * 显示普通提示信息
     */
    void showMessage(String msg);


    /**
     * 操作完成
     */
    void onComplete();

    /**
     * 取消操作
     */
    void onCancel();

}
