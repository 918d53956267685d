// Stand-in for the chat SDK (renamed in this tree), which no registry serves. Only the members
// the app calls; it talks to no server.
package com.peldavik.sdk.chat.core.data.model;

/** A link's preview: its title, description and image. */
public class PreviewData {
    private String url = "";
    private String title = "";
    private String description = "";
    private String image = "";

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }

    /** One image of the preview, by its url. */
    public static class Image {
        private final String source;
        public Image(String source) { this.source = source; }
        public String getSource() { return source; }
        public String getUrl() { return source; }
    }

    /** The preview's images: its one image when it has one. */
    public java.util.List<Image> getImages() {
        java.util.List<Image> images = new java.util.ArrayList<>();
        if (image != null && !image.isEmpty()) images.add(new Image(image));
        return images;
    }
}
