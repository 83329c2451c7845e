/*
 * Checks an activity's camera permission. From API 23 (Android 6.0) on, it asks the system for the
 * permission with request code 0 when it is not yet granted. The user's answer reaches the
 * activity's own permission-result callback later, not this method's return value.
 */
package com.bm.ybk.user.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.corelibs.utils.ToastMgr;

public class PermissionManager {
    /**
     * 检查相机权限，未授予时请求权限；始终返回 false
     */
    public static boolean checkPermission(Activity mContext) {
        // Below API 23 permissions are granted at install time, so no runtime request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //如果 API level 是大于等于 23(Android 6.0) 时
            //判断是否具有权限 检查摄像机是否拥有权限
            int hasCameraPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);

            //PERMISSION_GRANTED 表示权限已被同意
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                //没有权限，向用户请求权限 请求申请权限。
                ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, 0);
            } else {
                ToastMgr.show("aaaaaaaaaa");
            }
        } else {
            ToastMgr.show("bbbbbbbb");
        }
        return false;
    }
}
