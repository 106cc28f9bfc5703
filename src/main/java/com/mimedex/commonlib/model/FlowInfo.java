package com.mimedex.commonlib.model;

/**
 * Plain holder; type is a raw int with no named constants here.
 */
public class FlowInfo {
public int flowInfoId;
public String flowInfoNum;
public String userNum;
public String commonNum;
public int type;
public String createTime;
}
