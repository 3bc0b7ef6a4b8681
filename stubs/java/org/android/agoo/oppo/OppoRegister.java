/* Stand-in for the Umeng/agoo vendor push channel class of this name (not served by any registry); members the app calls only. */
package org.android.agoo.oppo;

import android.content.Context;
import android.util.Log;

/**
 * Registers the Oppo push channel. No vendor push service exists here, so registering only logs.
 */
public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
        Log.d("OppoRegister", "register " + context.getPackageName() + " appKey=" + appKey);
    }
}
