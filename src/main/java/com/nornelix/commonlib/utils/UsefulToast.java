package com.nornelix.commonlib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts that may be requested from any thread; a new toast replaces the one showing.
 */
public class UsefulToast {

    /**
     * Read and written only on the main thread, because show always runs there. It holds the last
     * toast so the next one can cancel it.
     */
    private static Toast sToast;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * A null context (e.g. a detached fragment) or message shows nothing.
     */
    public static void showToast(Context context, final String message) {
        if (context == null || message == null) {
            return;
        }
        // The application context is kept instead of the caller's, so a toast posted from another
        // thread holds no activity.
        final Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(appContext, message);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(appContext, message);
                }
            });
        }
    }

    private static void show(Context context, String message) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
