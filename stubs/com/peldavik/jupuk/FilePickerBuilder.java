// Stand-in for the file picker library's builder (a renamed fork of a photo/file picker), which no
// registry serves. It keeps the options it is given; there is no picker screen here, so pickPhoto
// opens nothing and no selection comes back.
package com.peldavik.jupuk;

import android.app.Activity;

public class FilePickerBuilder {
    private int maxCount = 9;
    private boolean videoPicker;
    private boolean cameraSupport = true;
    private boolean gifs;
    private boolean folderView = true;
    private boolean selectAll;

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder enableVideoPicker(boolean status) {
        this.videoPicker = status;
        return this;
    }

    public FilePickerBuilder enableCameraSupport(boolean status) {
        this.cameraSupport = status;
        return this;
    }

    public FilePickerBuilder showGifs(boolean status) {
        this.gifs = status;
        return this;
    }

    public FilePickerBuilder showFolderView(boolean status) {
        this.folderView = status;
        return this;
    }

    public FilePickerBuilder enableSelectAll(boolean status) {
        this.selectAll = status;
        return this;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void pickPhoto(Activity context) {
        // no picker screen in this stand-in
    }
}
