/* Stand-in for the Umeng/agoo vendor push channel class of this name (not served by any registry); members the app calls only. */
package org.android.agoo.xiaomi;

import android.content.Context;
import android.util.Log;

/**
 * Registers the Xiaomi push channel. No vendor push service exists here, so registering only logs.
 */
public class MiPushRegistar {

    public static void register(Context context, String xiaomiId, String xiaomiKey) {
        Log.d("MiPushRegistar", "register " + context.getPackageName() + " id=" + xiaomiId);
    }
}
