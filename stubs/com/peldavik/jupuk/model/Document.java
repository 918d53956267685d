// Stand-in for the file picker library's document model (a renamed fork of a photo/file picker, which no
// registry serves): a picked file's id, name and path.
package com.peldavik.jupuk.model;

import android.net.Uri;

public class Document {
    private final long id;
    private final String name;
    private final Uri path;

    public Document(long id, String name, Uri path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getPath() {
        return path;
    }
}
