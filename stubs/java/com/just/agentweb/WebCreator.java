/* Stand-in for the AgentWeb library class of this name (not served by any registry); members the app calls only. */
package com.just.agentweb;

import android.webkit.WebView;

/**
 * Access to the web view an {@link AgentWeb} created.
 */
public interface WebCreator {
    WebView getWebView();
}
