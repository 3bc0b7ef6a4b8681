/* Stand-in for the Umeng/agoo vendor push channel class of this name (not served by any registry); members the app calls only. */
package org.android.agoo.mezu;

import android.content.Context;
import android.util.Log;

/**
 * Registers the Meizu push channel. No vendor push service exists here, so registering only logs.
 */
public class MeizuRegister {

    public static void register(Context context, String meizuAppId, String meizuAppKey) {
        Log.d("MeizuRegister", "register " + context.getPackageName() + " appId=" + meizuAppId);
    }
}
