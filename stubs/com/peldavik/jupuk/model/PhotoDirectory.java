// Stand-in for the file picker library's photo folder model (a renamed fork of a photo/file picker, which
// no registry serves): a media bucket's id and name and the photos in it.
package com.peldavik.jupuk.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class PhotoDirectory {
    private final String bucketId;
    private final String name;
    private final List<Uri> photos = new ArrayList<>();

    public PhotoDirectory(String bucketId, String name) {
        this.bucketId = bucketId;
        this.name = name;
    }

    public String getBucketId() {
        return bucketId;
    }

    public String getName() {
        return name;
    }

    public List<Uri> getPhotos() {
        return photos;
    }

    public void addPhoto(Uri photo) {
        photos.add(photo);
    }
}
