/*
 * Plain field holder that pairs comment fields with a nested MiniatureInfo and User; it has no
 * methods and is not Parcelable.
 */
package com.mimedex.commonlib.model;

public class MiniatureCommentInfo{
    public String MicroAmoyNum;
    public MiniatureInfo microAmoyList;
    public User user;

    public String shopNum;
    public String microCommentNum;
    public String microCommentId;
    public String title;
    public String Content;
    public String createTime;
    public String userNUm;
    public int status;
}
