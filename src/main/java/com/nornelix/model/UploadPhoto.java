package com.nornelix.model;

/**
 * The result of an image upload: the stored image path.
 */
public class UploadPhoto {
    /**
     * Null if the upload result held no path; check before using it.
     */
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
