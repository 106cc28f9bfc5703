/*
 * Comment screen callbacks; a loaded comment and a newly added one both arrive as bare CommntInfo
 * objects.
 */
package app.view;

import com.mimedex.commonlib.model.CommntInfo;

public interface CommentView extends com.mimedex.commonlib.base.ContextGetter {
    void showLoading();
    void hideLoading();
    void showError(String msg);
    void onCommentLoaded(CommntInfo commntInfo);
    void onCommentAdded(CommntInfo commntInfo);
}
