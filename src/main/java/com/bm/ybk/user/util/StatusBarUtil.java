/*
 * Reads the status bar height from the platform dimension resource.
 */
package com.bm.ybk.user.util;

import android.app.Activity;

/**
 * 状态栏帮助类
 */
public class StatusBarUtil {

    /**
     * 获取状态栏高度
     */
    public static int getStatusbarHeigth(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns the height in pixels, or 0 when the platform resource is not found.
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
