package com.nornelix.medicalDoctor.videoUtil;

import android.view.View;

/**
 * Told when a video item is double-tapped; item is the item's UserStatusData.
 */
public interface VideoViewEventListener {
    /**
     * item is a UserStatusData passed as Object; callers must cast it.
     */
    void onItemDoubleClick(View v, Object item);
}
