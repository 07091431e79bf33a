package com.brinoria.diya_library.linkpreview;

import java.io.File;

/**
 * What a page shows about itself: its title, its description and its preview image, downloaded
 * to imageFile (null when the page names no image or it could not be fetched).
 */
public class LinkPreview {

    private String title = "";
    private String description = "";
    private File imageFile;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
