package com.mimedex.commonlib.model;

/**
 * Answer of getAppVersion: the latest released version, and whether the installed one (the
 * versionCode sent) is older.
 */
public class AppVersionInfo {
    public String versionName;
    public String description;
    public boolean needUpdate;
}
