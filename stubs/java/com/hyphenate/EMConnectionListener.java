/* Stand-in for the Hyphenate chat SDK interface of this name (not served by any registry); used by the EaseUI stand-ins. */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
