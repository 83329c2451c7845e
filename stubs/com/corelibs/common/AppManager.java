// Small working replacement for corelibs' AppManager: the stack of open activities.
package com.corelibs.common;

import android.app.Activity;

import java.util.Stack;

public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** 栈中最近打开的该类activity, 没有时为null */
    public Activity getActivity(Class<? extends Activity> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().equals(cls)) return activities.get(i);
        }
        return null;
    }
}
