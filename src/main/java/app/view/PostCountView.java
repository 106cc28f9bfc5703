/*
 * Delivers post and reply counts as a bare object, plus loading toggles and error display.
 */
package app.view;

import com.mimedex.commonlib.model.PostsAndReplyCountInfo;

public interface PostCountView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onPostCountLoaded(PostsAndReplyCountInfo result);
}
