package com.mimedex.commonlib.model.params;

/**
 * Request body of listExpresses (POST app/express/list): the courier's waybills in the given
 * statuses ("1,2"), with the courier's position for the distances.
 */
public class WaybillMangerParams extends PageParamsBase {
    private String logisticsLatitude;
    private String logisticsLongitude;
    private String logisticsStatusString;
    private String userNum;

    public void setLogisticsLatitude(String logisticsLatitude) {
        this.logisticsLatitude = logisticsLatitude;
    }

    public void setLogisticsLongitude(String logisticsLongitude) {
        this.logisticsLongitude = logisticsLongitude;
    }

    public void setLogisticsStatusString(String logisticsStatusString) {
        this.logisticsStatusString = logisticsStatusString;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }
}
