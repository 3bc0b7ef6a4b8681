/* Stand-in for the GSYVideoPlayer library class of this name (not served by any registry); members the app calls only. */
package com.shuyu.gsyvideoplayer.listener;

/**
 * Receives playback progress: percent played, percent buffered, position and duration (ms).
 */
public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
