/* Stand-in for the GSYVideoPlayer library class of this name (not served by any registry); members the app calls only. */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Base of a screen that shows one video player. The subclass supplies the player and its
 * options; {@link #initVideoBuilderMode()} applies the options. Playback pauses and resumes with
 * the screen and is released when it is destroyed.
 */
public abstract class GSYBaseActivityDetail<T extends StandardGSYVideoPlayer> extends Activity {

    /**
     * Applies the subclass's options to its player.
     */
    public void initVideoBuilderMode() {
        getGSYVideoOptionBuilder().build(getGSYVideoPlayer());
    }

    public abstract T getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /** Called when the player goes full screen (the stand-in player has no full screen). */
    public abstract void clickForFullScreen();

    /** Whether the detail page follows the device rotation (the stand-in does not rotate). */
    public abstract boolean getDetailOrientationRotateAuto();

    @Override
    protected void onPause() {
        super.onPause();
        if (getGSYVideoPlayer() != null) {
            getGSYVideoPlayer().onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getGSYVideoPlayer() != null) {
            getGSYVideoPlayer().onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getGSYVideoPlayer() != null) {
            getGSYVideoPlayer().release();
        }
    }
}
