/* Stand-in for the Umeng/agoo vendor push channel class of this name (not served by any registry); members the app calls only. */
package org.android.agoo.huawei;

import android.content.Context;
import android.util.Log;

/**
 * Registers the Huawei push channel. No vendor push service exists here, so registering only logs.
 */
public class HuaWeiRegister {

    public static void register(Context context) {
        Log.d("HuaWeiRegister", "register " + context.getPackageName());
    }
}
