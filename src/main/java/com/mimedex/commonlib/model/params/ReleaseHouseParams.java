package com.mimedex.commonlib.model.params;

/**
 * Public fields, so the defaults below apply until a caller overwrites them: residential, for
 * rent, individual.
 */
public class ReleaseHouseParams {
    //住宅
    public static final int HOUSE_TYPE_RESIDENTIAL = 1;
    //商铺
    public static final int HOUSE_TYPE_BUSINESS = 2;

    //租、出售
    public static final int RENTTYPE_RENT_OUT = 1;
    public static final int RENTTYPE_SELL = 2;
    //个人,中介
    public static final int IDENTITY_INDIVIDUAL = 1;
    public static final int IDENTITY_INTERMEDIARY = 2;

    /**
     * userNum : 用户编号
     * address : 来是撒谎了
     * title : 标题
     * longitude : 经度
     * latitude : 纬度
     * houseType : 1
     * rentType : 2
     * linkTel : 联系电话
     * linkMan : 联系人
     * identity : 1
     * description : 描述
     * apartmentRoom : 么么哒
     * floor : 几楼
     * allFloor : 一共几楼
     * acreage : 面积
     * orientation : 南北
     * apartmentWei : 洗手间
     * apartmentOffice : 厨房
     * zxcd : 装修程度
     * rent : 租金
     * yakuanYa : 压1 押二 押三
     * yakuanFu : 押付1 押付3 押付6 押付12
     */

    public String userNum;
    public String address;
    public String title;
    public String longitude;
    public String latitude;
    /**
     * These ints cannot be null. They start at their constants, not 0.
     */
    public int houseType = HOUSE_TYPE_RESIDENTIAL;
    public int rentType = RENTTYPE_RENT_OUT;//出租，出售
    public String linkTel;
    public String linkMan;
    public int identity = IDENTITY_INDIVIDUAL;//个人，中介
    public String description;
    /**
     * Rooms, floors, area and rent stay strings, so units and numeric checks fall to the caller.
     */
    public String apartmentRoom;//(室)
    public String floor;//几楼
    public String allFloor;//几层
    public String acreage;//面积
    public String orientation;//朝向
    public String apartmentWei;//卫
    public String apartmentOffice;//厅
    public String zxcd;//装修程度
    public String rent;//租金
    public String yakuanYa;//押一
    public String yakuanFu;//付三
}
