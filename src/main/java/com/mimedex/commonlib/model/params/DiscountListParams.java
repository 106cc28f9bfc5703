/*
 * Adds an optional Integer isHome filter to the fields inherited from PageParamsBase; left unset,
 * it stays null.
 */
package com.mimedex.commonlib.model.params;

public class DiscountListParams extends PageParamsBase {


    /**
     * isHome : 1
     */

    private Integer isHome;

    public Integer getIsHome() {
        return isHome;
    }

    public void setIsHome(Integer isHome) {
        this.isHome = isHome;
    }
}
