package com.mimedex.commonlib.model.params;

/**
 * Paged recommendation list. recommendType "0" asks for all categories.
 */
public class RecommendListParams extends PageParamsBase {
    /**
     * recommendType : 1
     */

    private String recommendType;//推荐分类(1 综合 2 美食 3 吃喝玩乐  4购物 5趴体 6电影 0 全部)

    public String getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

}
