/* Stand-in for the ZXing Android capture class of this name (not served by any registry); members the capture classes use only. */
package com.google.zxing.client.android.camera;

/**
 * The scanner's camera. There is no camera here: it only keeps whether it is open, which the
 * capture screen sets as it resumes and pauses.
 */
public class CameraManager {

    private boolean mOpen;

    public void openDriver() {
        mOpen = true;
    }

    public void closeDriver() {
        mOpen = false;
    }

    public boolean isOpen() {
        return mOpen;
    }
}
