/*
 * Receives the loaded order counts, or an error message when loading fails.
 */
package app.view;

import com.mimedex.commonlib.base.ContextGetter;
import com.mimedex.commonlib.model.OrderCountInfo;

public interface OrderCountView extends ContextGetter {
    void showOrderCount(OrderCountInfo info);
    void showErrorMessage(String error);
}
