package com.mimedex.commonlib.base;

import android.content.Context;

/**
 * Lets a caller ask an object for a Context.
 */
public interface ContextGetter {
    public Context getContext();
}
