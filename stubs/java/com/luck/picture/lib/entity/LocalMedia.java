/* Stand-in for the PictureSelector 2.x class of this name (not served by any registry); members the app calls only. */
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * One picked picture, video or audio file. mimeType is PictureMimeType.ofImage()/ofVideo()/ofAudio();
 * pictureType is the MIME string, e.g. "image/jpeg" or "video/mp4". Compressed and cut copies
 * are filled by the gallery side: PictureSelector.putIntentResult or a test via the setters.
 */
public class LocalMedia implements Serializable {

    private String path;
    private String compressPath;
    private String cutPath;
    private long duration;
    private int mimeType;
    private String pictureType;
    private boolean compressed;
    private boolean cut;

    /** For a test playing the gallery: the picked file, its length in ms (0 for pictures), type and MIME string. */
    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public long getDuration() {
        return duration;
    }

    public int getMimeType() {
        return mimeType;
    }

    public String getPictureType() {
        return pictureType;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isCut() {
        return cut;
    }

    /** Gallery side (stand-in or test): the compressed copy's path; also marks the media compressed. */
    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
        this.compressed = true;
    }

    /** Gallery side (stand-in or test): the cropped copy's path; also marks the media cut. */
    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
        this.cut = true;
    }
}
