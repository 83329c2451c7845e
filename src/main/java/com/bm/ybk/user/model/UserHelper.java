/*
 * Saves, loads and clears the current user in preferences, keyed by the User class name.
 */
package com.bm.ybk.user.model;

import com.bm.ybk.user.model.bean.User;
import com.corelibs.utils.PreferencesHelper;

/**
 * 当前登录用户的保存与读取
 */
public class UserHelper {

    public static User getSavedUser() {
        return PreferencesHelper.getData(User.class.getName(), User.class);
    }

    public static void saveUser(User user) {
        PreferencesHelper.saveData(User.class.getName(), user);
    }

    /**
     * Removes the entry keyed by the given class name; passing User.class clears what saveUser
     * stored.
     */
    public static void clearUserInfo(Class<?> clazz) {
        PreferencesHelper.remove(clazz.getName());
    }
}
