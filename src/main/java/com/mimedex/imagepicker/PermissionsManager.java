package com.mimedex.imagepicker;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Runtime permission requests. The activity forwards onRequestPermissionsResult to
 * notifyPermissionsChange, which settles the pending actions.
 */
public class PermissionsManager {
    private static final int REQUEST_CODE = 1;
    private static PermissionsManager instance;
    private final List<Pending> pending = new ArrayList<Pending>();

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    /**
     * Asks only for the permissions not held yet. With all of them held, action.onGranted runs at
     * once.
     */
    public synchronized void requestPermissionsIfNecessaryForResult(Activity activity, String[] permissions, PermissionsResultAction action) {
        List<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            action.onGranted();
            return;
        }
        pending.add(new Pending(missing, action));
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[missing.size()]), REQUEST_CODE);
    }

    /**
     * A refused permission settles each pending action waiting for it with onDenied; an action
     * whose permissions are all granted gets onGranted. An action still waiting for permissions
     * not in this answer stays pending.
     */
    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        List<Pending> settled = new ArrayList<Pending>();
        for (Pending p : pending) {
            for (int i = 0; i < permissions.length && i < results.length && p.denied == null; i++) {
                if (p.waiting.remove(permissions[i]) && results[i] != PackageManager.PERMISSION_GRANTED) {
                    p.denied = permissions[i];
                }
            }
            if (permissions.length == 0 && !p.waiting.isEmpty()) {
                // An interrupted request answers with empty arrays: nothing was granted.
                p.denied = p.waiting.iterator().next();
            }
            if (p.denied != null || p.waiting.isEmpty()) {
                settled.add(p);
            }
        }
        pending.removeAll(settled);
        for (Pending p : settled) {
            if (p.denied != null) {
                p.action.onDenied(p.denied);
            } else {
                p.action.onGranted();
            }
        }
    }

    private static class Pending {
        final Set<String> waiting;
        final PermissionsResultAction action;
        String denied;

        Pending(List<String> permissions, PermissionsResultAction action) {
            this.waiting = new HashSet<String>(permissions);
            this.action = action;
        }
    }
}
