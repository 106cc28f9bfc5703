/*
 * Bank-binding screen callbacks: loading toggles, error and plain messages, and the bound bank
 * info delivered bare, without ResultBase.
 */
package app.view;

import com.mimedex.commonlib.model.BindBankInfo;

public interface BankView extends com.mimedex.commonlib.base.ContextGetter {
    void showError(String msg);

    void showLoading();
    void hideLoading();

    void showMessage(String msg);

    void onBankBound(BindBankInfo bankInfo);
}
