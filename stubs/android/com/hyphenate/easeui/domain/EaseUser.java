package com.hyphenate.easeui.domain;

/**
 * Stand-in for the EaseUI chat contact: a user name.
 */
public class EaseUser {
    protected final String username;

    public EaseUser(String username) {
        this.username = username;
    }
}
