/*
 * Loading toggles, error and plain messages, and a data-free completion signal; it does not extend
 * ContextGetter.
 */
package app.view;

public interface ThreeActionView {

    /**
     * 显示加载进度
     */
    void showLoading();

    /**
     * 隐藏加载进度
     */
    void hideLoading();

    /**
     * 显示错误消息
     */
    void showError(String message);

    /**
     * 显示提示信息
     */
    void showMessage(String message);

    /**
     * 操作成功回调
     */
    void onComplete();
}
