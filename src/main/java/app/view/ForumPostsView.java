/*
 * Screen callbacks for forum posts, covering refresh, a loaded post list, the empty case and an
 * error text.
 */
package app.view;

import com.mimedex.commonlib.base.ContextGetter;
import com.mimedex.commonlib.model.ForumPostsInfo;

import java.util.List;

public interface ForumPostsView extends ContextGetter {
    void refreshPosts();
    void showForumPosts(List<ForumPostsInfo> result);
    void showEmptyState();
    void showErrorMessage(String error);
}
