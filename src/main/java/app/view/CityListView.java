/*
 * Callback for loading the city list: the full result wrapper on success, or an error string.
 */
package app.view;

import com.mimedex.commonlib.base.ContextGetter;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.CityInfo;

import java.util.List;

public interface CityListView extends ContextGetter {
    void showCities(ResultBase<List<CityInfo>> result);
    void showErrorMessage(String error);
}
