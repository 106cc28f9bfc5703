/*
 * Query for a goods list that adds name search, category, parent category, city, user, a
 * newest-only flag and a sort key to the fields inherited from PageParamsBase. The sort field and
 * direction are exposed as string constants, but the class stores whatever is set without checking
 * it against them.
 */
package com.mimedex.commonlib.model.params;

public class GoodsInfoParams extends PageParamsBase {
    /**
     * The two sort directions, as lowercase strings.
     */
    public static final String ASC = "asc";//升序
    public static final String DESC = "desc";//降序

    /**
     * SALE_PRICE and SALE_COUNT are the values named for the type field; setType still accepts any
     * string.
     */
    public static final String SALE_PRICE = "sale_price";//销售价升降序
    public static final String SALE_COUNT = "sale_count";//销量(热卖)升降序
    /**
     * NEW_GOODS equals 1, the value the setIsNew notes give for newest items.
     */
    public static final int NEW_GOODS = 1;//最新商品

    /**
     * goodsName : 衬衫
     * type : 0
     * userNum : 用户编号
     * isNew : 1
     * goodsTypeNum :
     * city : 怀远
     * parentNum: 父级类目编号 全部：""
     * isNew:是否最新商品 (1是 0否）
     */

    private String goodsName;
    /**
     * @see #SALE_PRICE
     * @see #SALE_COUNT
     */
    private String type;
    private String userNum;
    /**
     * isNew is an Integer, so leaving it unset gives null rather than 0.
     */
    private Integer isNew;
    private String goodsTypeNum;
    private String city;
    private String parentNum;


    public String getParentNum() {
        return parentNum;
    }

    public void setParentNum(String parentNum) {
        this.parentNum = parentNum;
    }

    public String getGoodsTypeNum() {
        return goodsTypeNum;
    }

    public void setGoodsTypeNum(String goodsTypeNum) {
        this.goodsTypeNum = goodsTypeNum;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }


    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * @see #SALE_PRICE
     * @see #SALE_COUNT
     */
    public String getType() {
        return type;
    }

    /**
     * @see #SALE_PRICE
     * @see #SALE_COUNT
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getUserNum() {
        return userNum;
    }

    public void setUserNum(String userNum) {
        this.userNum = userNum;
    }

    public Integer getIsNew() {
        return isNew;
    }

    /**
     * @param isNew 1
     */
    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

}
