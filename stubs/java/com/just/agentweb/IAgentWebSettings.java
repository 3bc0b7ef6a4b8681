/* Stand-in for the AgentWeb library class of this name (not served by any registry); members the app calls only. */
package com.just.agentweb;

import android.webkit.WebSettings;

/**
 * Access to the settings of the web view an {@link AgentWeb} shows.
 */
public interface IAgentWebSettings {
    WebSettings getWebSettings();
}
