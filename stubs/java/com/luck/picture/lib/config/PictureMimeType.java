/* Stand-in for the PictureSelector 2.x class of this name (not served by any registry); members the app calls only. */
package com.luck.picture.lib.config;

/**
 * Media kinds: ofImage() = 1, ofVideo() = 2, ofAudio() = 3, used both as the gallery's choose mode
 * and as LocalMedia.getMimeType(). pictureToVideo / isPictureType map a MIME string
 * ("image/png", "video/mp4", "audio/mpeg") to the same numbers, and anything else to 0.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    public static int pictureToVideo(String pictureType) {
        if (pictureType == null) {
            return 0;
        }
        if (pictureType.startsWith("image")) {
            return ofImage();
        }
        if (pictureType.startsWith("video")) {
            return ofVideo();
        }
        if (pictureType.startsWith("audio")) {
            return ofAudio();
        }
        return 0;
    }

    public static int isPictureType(String pictureType) {
        return pictureToVideo(pictureType);
    }
}
