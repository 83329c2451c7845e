// Small working replacement for corelibs' ToastMgr: short android Toasts on the context given to init().
package com.corelibs.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastMgr {
    private static Context context;

    public static void init(Context context) {
        ToastMgr.context = context.getApplicationContext();
    }

    public static void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
