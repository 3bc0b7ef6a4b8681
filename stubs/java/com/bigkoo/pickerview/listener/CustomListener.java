/* Stand-in for the Android-PickerView library class of this name (not served by any registry); members the app calls only. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Lets the app wire up the custom layout it gave a picker (its own confirm/cancel buttons).
 */
public interface CustomListener {
    void customLayout(View v);
}
