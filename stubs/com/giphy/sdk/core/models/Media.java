// Stand-in for the GIPHY SDK's Media (com.giphy.sdk:ui), which no registry serves: a GIF by its id.
package com.giphy.sdk.core.models;

public class Media {
    private final String id;

    public Media(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
