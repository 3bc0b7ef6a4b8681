/* Stand-in for the Umeng push SDK class of this name (not served by any registry); members the app calls only. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Handles a tap on a push notification. The app subclasses it to open screens by the message's
 * custom payload.
 */
public class UmengNotificationClickHandler {

    /**
     * Called for a tapped notification whose action is left to the app; the default does nothing.
     */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
