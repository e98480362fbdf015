package com.example.tomasyb.baselib.base;

import android.app.Application;

/**
 * Hands the helper library the app's Context; the manifest names it as the application.
 */
public class BaseApplication extends Application {
    private static Application app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static Application getApp() {
        return app;
    }
}
