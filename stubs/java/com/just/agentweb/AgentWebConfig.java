/* Stand-in for the AgentWeb library class of this name (not served by any registry); members the app calls only. */
package com.just.agentweb;

import android.os.Build;
import android.webkit.WebView;

/**
 * Global settings of AgentWeb.
 */
public class AgentWebConfig {

    /**
     * Lets the app's web views be inspected with a desktop debugger.
     */
    public static void debug() {
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }
}
