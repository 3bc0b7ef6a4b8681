package com.nornelix.medicalDoctor.videoUtil;

/**
 * Statistics of one video stream, shown over its view when video info is switched on.
 */
public class VideoInfoData {
    public int mWidth;
    public int mHeight;
    public int mDelay;
    public int mFrameRate;
    public int mBitRate;

    public VideoInfoData(int width, int height, int delay, int frameRate, int bitRate) {
        this.mWidth = width;
        this.mHeight = height;
        this.mDelay = delay;
        this.mFrameRate = frameRate;
        this.mBitRate = bitRate;
    }

    @Override
    public String toString() {
        // Example: "640x360 15fps 400kbps 120ms". The order differs from the constructor's, where
        // delay comes third.
        return mWidth + "x" + mHeight + " " + mFrameRate + "fps " + mBitRate + "kbps " + mDelay + "ms";
    }
}
