/*
 * Pairs a thumbnail image string with a master image string; both stay null until their setters
 * run.
 */
package com.nornelix.model;

public class ImageAndVideo {
	private String thumbnailImage;
	private String masterImage;

	
	public String getMasterImage() {
		return masterImage;
	}

	public void setMasterImage(String masterImage) {
		this.masterImage = masterImage;
	}

	public String getThumbnailImage() {
		return thumbnailImage;
	}

	public void setThumbnailImage(String thumbnailImage) {
		this.thumbnailImage = thumbnailImage;
	}
	
}
