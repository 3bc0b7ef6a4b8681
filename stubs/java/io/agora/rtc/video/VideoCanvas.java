/* Stand-in for the Agora RTC SDK class of this name (not served by any registry); members the app calls only. */
package io.agora.rtc.video;

import android.view.View;

/** Binds a render view to a user id (0 = the local user). */
public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;
    public static final int RENDER_MODE_FIT = 2;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
