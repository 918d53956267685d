/*
 * Pairs a slug with a bookmarked flag in a Serializable value; both fields are set only in the
 * constructor and are read back through getters.
 */
package id.co.obrolia.page.discover.bookmark.model;

import java.io.Serializable;

public class BookmarkSetModel implements Serializable {
    private boolean isBookmarked;
    private String slug;

    public BookmarkSetModel(boolean isBookmarked, String slug) {
        this.isBookmarked = isBookmarked;
        this.slug = slug;
    }

    public String getSlug() {
        return slug;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }
}
