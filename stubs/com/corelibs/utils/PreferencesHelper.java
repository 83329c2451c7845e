// Small working replacement for corelibs' PreferencesHelper: one SharedPreferences file; objects stored as Gson JSON.
package com.corelibs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class PreferencesHelper {
    private static SharedPreferences preferences;
    private static final Gson gson = new Gson();

    public static void init(Context context) {
        preferences = context.getSharedPreferences("corelibs_preferences", Context.MODE_PRIVATE);
    }

    public static void saveData(String key, Object data) {
        saveData(key, data instanceof String ? (String) data : gson.toJson(data));
    }

    public static void saveData(String key, String data) {
        preferences.edit().putString(key, data).apply();
    }

    /** 没有保存时返回null */
    public static String getData(String key) {
        return preferences.getString(key, null);
    }

    public static <T> T getData(String key, Class<T> clazz) {
        String json = getData(key);
        return json == null ? null : gson.fromJson(json, clazz);
    }

    public static void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
