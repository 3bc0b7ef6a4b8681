/*
 * Mutable holder for a channel name, a uid and video dimensions.
 */
package com.nornelix.medicalDoctor.videoUtil;

import io.agora.rtc.video.VideoEncoderConfiguration;

public class EngineConfig {
    public String mChannel;
    public int mUid;

    VideoEncoderConfiguration.VideoDimensions mVideoDimension;



    /**
     * Clears only the channel; mUid and mVideoDimension keep their values.
     */
    public void reset() {
        mChannel = null;
    }

    EngineConfig() {
    }
}
