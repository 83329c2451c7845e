/*
 * Application entry point that initialises shared helpers and SDKs once per process, and exposes
 * the server base URL and the current process name.
 */
package com.bm.ybk.user;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.corelibs.api.ApiFactory;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;

import cn.finalteam.galleryfinal.GalleryFinal;
import io.rong.imkit.RongIM;

public class App extends Application {

    @Override
    public void onCreate() {
        // UserContext and preferences are set up before the SDKs, and the API factory's base URL
        // is fixed here for all later requests.
        super.onCreate();
        UserContext.init(this);
        PreferencesHelper.init(this);
        ToastMgr.init(this);
        // Base URL is the server address with "yibk-app/" appended, so the server value must end
        // with a slash.
        ApiFactory.init(getServer() + "yibk-app/");
        RongIM.init(this);
        SDKInitializer.initialize(this);
        GalleryFinal.init(this);
    }

    /**
     * 服务器地址
     */
    public static String getServer() {
        // Uses the "ybk.server" system property when set, otherwise the built-in default.
        return System.getProperty("ybk.server", "http://203.0.113.10:8084/");
    }

    /**
     * 获得当前进程的名字
     */
    public static String getCurProcessName(Context context) {
        // Finds the running process whose pid matches this one and returns its name.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        }
        // Falls back to the package name when the process list is null or has no match.
        return context.getPackageName();
    }
}
