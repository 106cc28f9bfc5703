/*
 * Holds a chat user's display fields as public, mutable values with no behaviour of its own.
 */
package com.mimedex.commonlib.hxchat.domain;

public class ChatUserDetail {

    public String name;
    public int type;
    public String avatarUrl;
    public int level;
    public int state;

}
