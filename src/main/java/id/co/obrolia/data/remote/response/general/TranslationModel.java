/*
 * Holds text for an article or category: content, excerpt, title, name, slug, share URL and rating
 * comment, each returned unchanged. articleId and locale are read but have no getters.
 */
package id.co.obrolia.data.remote.response.general;

import java.io.Serializable;

public class TranslationModel implements Serializable {

    private int articleId;

    private String locale;

    private String urlShare;

    /**
     * Kept as a single string exactly as received; nothing here parses or trims it.
     */
    private String content;

    private String excerpt;

    private String title;

    private String ratingComment;

    private String slug;

    private String name;

    public String getContent() {
        return content;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public String getName() {
        return name;
    }

    public String getRatingComment() {
        return ratingComment;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlShare() {
        return urlShare;
    }
}
