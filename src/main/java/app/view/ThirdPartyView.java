/*
 * Loading toggles and a bare list of ThirdInfo; no error callback and no ContextGetter.
 */
package app.view;

import com.mimedex.commonlib.model.ThirdInfo;

import java.util.List;

public interface ThirdPartyView {
    void showLoading();
    void hideLoading();
    void onThirdPartyLoaded(List<ThirdInfo> thirdInfos);
}
