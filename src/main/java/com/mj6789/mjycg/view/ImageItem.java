/*
 * Holds only a thumbnail path, set and read through its accessor pair; it is null until set.
 */
package com.mj6789.mjycg.view;

/**
 * A picked local image.
 */
public class ImageItem {
    private String thumbnailPath;

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }
}
