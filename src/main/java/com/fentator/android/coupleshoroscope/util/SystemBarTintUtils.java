/*
 * Wraps one SystemBarTintManager built for the given activity and forwards the status-bar tint
 * switch and the tint color to it, so each activity creates its own instance and sets both through
 * it.
 */
package com.fentator.android.coupleshoroscope.util;

import android.app.Activity;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * Tints the status bar behind a translucent window; SystemBarTintManager does the work.
 */
public class SystemBarTintUtils {

    private final SystemBarTintManager mManager;

    public SystemBarTintUtils(Activity activity) {
        mManager = new SystemBarTintManager(activity);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mManager.setStatusBarTintEnabled(enabled);
    }

    public void setTintColor(int color) {
        mManager.setTintColor(color);
    }
}
