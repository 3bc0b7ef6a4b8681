package com.nornelix.commonlib.http;

import java.util.List;

/**
 * Files of a multipart upload: each list is sent as file parts under its form key (images under
 * imagekey, videos under videoKey, video thumbnails under videoImageKey). A list left null is
 * not sent.
 */
public class UploadFileData {

    /**
     * A null key drops its whole list; an empty list sends nothing.
     */
    private String imagekey;
    /**
     * The entries are device file paths, opened with new File; null or empty ones are skipped.
     */
    private List<String> imageListUrl;
    private String videoKey;
    private List<String> videoListUrl;
    private String videoImageKey;
    private List<String> videoImageListUrl;

    public String getImagekey() {
        return imagekey;
    }

    public void setImagekey(String imagekey) {
        this.imagekey = imagekey;
    }

    public List<String> getImageListUrl() {
        return imageListUrl;
    }

    public void setImageListUrl(List<String> imageListUrl) {
        this.imageListUrl = imageListUrl;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    public List<String> getVideoListUrl() {
        return videoListUrl;
    }

    public void setVideoListUrl(List<String> videoListUrl) {
        this.videoListUrl = videoListUrl;
    }

    public String getVideoImageKey() {
        return videoImageKey;
    }

    public void setVideoImageKey(String videoImageKey) {
        this.videoImageKey = videoImageKey;
    }

    public List<String> getVideoImageListUrl() {
        return videoImageListUrl;
    }

    public void setVideoImageListUrl(List<String> videoImageListUrl) {
        this.videoImageListUrl = videoImageListUrl;
    }
}
