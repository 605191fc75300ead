package com.tordatix.utils;

import android.app.Application;

/**
 * Holds the Application for code that has no Context of its own; set once by AgreeApplication.
 */
public final class Utils {

    /**
     * Null until init runs; helpers that read it earlier fail on null.
     */
    public static Application app;

    private Utils() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
