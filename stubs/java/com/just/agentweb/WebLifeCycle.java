/* Stand-in for the AgentWeb library class of this name (not served by any registry); members the app calls only. */
package com.just.agentweb;

/**
 * Passes the screen's pause and resume on to the web view.
 */
public interface WebLifeCycle {
    void onPause();

    void onResume();
}
