/*
 * Process-wide holder for the application Context and the default SharedPreferences. init(context)
 * must run first for getSharedPreferences to return a value.
 */
package com.bm.ybk.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class UserContext {
    private static UserContext mUserContext;
    public Context mContext;
    private SharedPreferences mPreferences;
    /**
     * If init has not been called, this creates an instance with no Context and null preferences.
     */
    public static UserContext getInstance() {
        if (mUserContext == null) {
            mUserContext = new UserContext();
        }
        return mUserContext;
    }

    private UserContext() {
    }

    private UserContext(Context context) {
        this.mContext = context;
        mUserContext = this;
        // 使用默认sharedPreferance
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void init(Context context) {
        // Replaces any existing instance, including one created earlier by getInstance.
        mUserContext = new UserContext(context);
    }

    public SharedPreferences getSharedPreferences() {
        return mPreferences;
    }
}
