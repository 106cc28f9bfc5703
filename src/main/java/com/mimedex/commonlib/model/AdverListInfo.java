/*
 * Public-field record for one advert entry; sortNum is a plain int that stays 0 when no value is
 * assigned.
 */
package com.mimedex.commonlib.model;

public class AdverListInfo {
    public int adverInfoId;
    public String adverInfoNum;
    public String userNum;
    public String shopNum;
    public int adverType;
    public String title;
    public String mainPhoto;
    public int sortNum;
    public String city;
    public String linkTel;
    public String createTime;


}
