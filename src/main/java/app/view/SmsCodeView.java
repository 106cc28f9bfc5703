/*
 * Reports the result of sending an SMS code, with a message either way.
 */
package app.view;

import com.mimedex.commonlib.base.ContextGetter;

public interface SmsCodeView extends ContextGetter {
    void showSendSuccess(String message);
    void showSendFailure(String message);
}
