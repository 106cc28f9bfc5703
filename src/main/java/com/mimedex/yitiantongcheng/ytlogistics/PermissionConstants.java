/*
 * Holds the name of the status bar service permission as a constant.
 */
package com.mimedex.yitiantongcheng.ytlogistics;

final public class PermissionConstants {
    public static final class StatusBarPermission {//状态栏权限
        public static final String STATUS_BAR_SERVICE= "android.permission.STATUS_BAR_SERVICE";
    }
}
