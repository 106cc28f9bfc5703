package com.mimedex.commonlib.model.params;

/**
 * Request body of listAdvers (POST app/{city}/adver/list): the advert slot to list.
 */
public class AdverListParams {
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }
}
