package com.nornelix.medicalDoctor.videoUtil;

import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Video settings shared by the call screens.
 */
public class ConstantApp {

    /** Agora app id; a placeholder, like the other vendor keys of this app. */
    public static final String AGORA_APP_ID = "YOUR_AGORA_APP_ID";

    /**
     * Selectable video sizes, indexed by the "pref_profile_index" preference (default 2); the
     * resolution, frame-rate and bit-rate string arrays use the same index.
     */
    public static final VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS = new VideoEncoderConfiguration.VideoDimensions[]{
            VideoEncoderConfiguration.VD_160x120,
            VideoEncoderConfiguration.VD_320x180,
            VideoEncoderConfiguration.VD_320x240,
            VideoEncoderConfiguration.VD_640x360,
            VideoEncoderConfiguration.VD_640x480,
            VideoEncoderConfiguration.VD_1280x720
    };
}
