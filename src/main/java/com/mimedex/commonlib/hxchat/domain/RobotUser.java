/*
 * Chat user whose name is lower-cased before it reaches the EaseUser constructor.
 */
package com.mimedex.commonlib.hxchat.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        // The argument is evaluated before super runs, so a null username throws
        // NullPointerException here.
        super(username.toLowerCase());
    }

}
