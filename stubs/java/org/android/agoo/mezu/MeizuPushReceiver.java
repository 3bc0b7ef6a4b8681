/* Stand-in for the Umeng/agoo Meizu channel receiver of this name (not served by any registry); members the app calls only. */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives pushes of the Meizu channel. A broadcast carrying the push payload (JSON text) in the
 * extra {@link #EXTRA_MESSAGE} is handed to {@link #onMessage(Context, String)}, which subclasses
 * override.
 */
public abstract class MeizuPushReceiver extends BroadcastReceiver {

    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(EXTRA_MESSAGE);
        if (message != null) {
            onMessage(context, message);
        }
    }

    /**
     * Called with the payload of one push; the default does nothing.
     */
    public void onMessage(Context context, String message) {
    }
}
