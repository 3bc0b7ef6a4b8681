/* Stand-in for the Hyphenate chat SDK interface of this name (not served by any registry); members the app calls only. */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
