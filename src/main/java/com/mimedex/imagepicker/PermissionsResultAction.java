package com.mimedex.imagepicker;

/**
 * Outcome of one PermissionsManager request: onGranted when every permission was granted, or
 * onDenied with the first one refused. Exactly one of them is called, once.
 */
public abstract class PermissionsResultAction {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
