/*
 * Stores the logged-in User as JSON under PREF_LOGIN_USER_INFO through PreferenceUtil and reads it
 * back. When nothing is stored, the reader returns a new empty User. A single Gson is created on
 * first use and reused.
 */
package com.mimedex.commonlib.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.mimedex.commonlib.model.User;

public class LoginUserCache {
    private static Gson gsonInstance;

    static private Gson gson() {
        if(gsonInstance == null) gsonInstance = new Gson();
        return gsonInstance;
    }

    /**
     * 获取用户信息
     *
     * @return 当前登录的用户信息
     */
    public static User getLoginUser() {
        String json = PreferenceUtil.getString(AppConstants.PrefKeys.PREF_LOGIN_USER_INFO, "");
        // Callers never get null for an absent entry; they get a User with default field values.
        return !TextUtils.isEmpty(json) ? gson().fromJson(json, User.class) : new User();
    }

    /**
     * Save login user to preference.
     *
     * @param data login user info
     */
    public static void saveLoginUser(User data) {
        PreferenceUtil.put(AppConstants.PrefKeys.PREF_LOGIN_USER_INFO, gson().toJson(data));
    }
}
