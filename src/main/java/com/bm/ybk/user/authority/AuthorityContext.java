/*
 * Keeps the logged-in flag in preferences through a lazily created single instance. loggedIn and
 * loggedOut write "true" or "false" under one key, and isLoggedIn parses that value back.
 */
package com.bm.ybk.user.authority;

import com.corelibs.utils.PreferencesHelper;

/**
 * 登录状态，保存在偏好设置中
 */
public class AuthorityContext {

    private static final String KEY_LOGGED_IN = "KEY_LOGGED_IN";
    private static AuthorityContext context;

    private AuthorityContext() {
    }

    public static AuthorityContext getContext() {
        if (context == null) {
            // Created on the first call; no locking is applied.
            context = new AuthorityContext();
        }
        return context;
    }

    public void loggedIn() {
        PreferencesHelper.saveData(KEY_LOGGED_IN, "true");
    }

    public void loggedOut() {
        PreferencesHelper.saveData(KEY_LOGGED_IN, "false");
    }

    public boolean isLoggedIn() {
        // Boolean.valueOf is true only for "true", ignoring case, so a missing value reads as
        // logged out.
        return Boolean.valueOf(PreferencesHelper.getData(KEY_LOGGED_IN));
    }
}
