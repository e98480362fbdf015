/*
 * Reads and writes strings in the private "spUtils" preferences file of the app held by
 * BaseApplication.
 */
package com.example.tomasyb.baselib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.tomasyb.baselib.base.BaseApplication;

/**
 * The app's SharedPreferences.
 */
public class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        // The file is looked up on each call, so BaseApplication.onCreate must already have run;
        // before that, getApp() returns null.
        return BaseApplication.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key reads as an empty string, not null.
        return sp().getString(key, "");
    }

    public void put(String key, String value) {
        // apply() writes to disk in the background, but reads in this process see the new value at
        // once.
        sp().edit().putString(key, value).apply();
    }
}
