package com.nornelix.commonlib;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application object for library code that has no context of its own.
 */
public class AppProxy {

    /**
     * Static, so it lives as long as the process; holding the Application rather than a screen
     * keeps no Activity alive.
     */
    private static Application application;

    /**
     * Called once from Application.onCreate.
     */
    public static void setApplication(Application app) {
        application = app;
    }

    /**
     * Returns null until setApplication has been called.
     */
    public static Context getApplication() {
        return application;
    }
}
