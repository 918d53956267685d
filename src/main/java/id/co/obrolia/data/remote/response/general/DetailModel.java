/*
 * Text detail with a locale, description, slug, title and share URL; every field except locale has
 * a getter that returns the stored string unchanged.
 */
package id.co.obrolia.data.remote.response.general;

import java.io.Serializable;

public class DetailModel implements Serializable {
    private String desc;

    private String locale;

    private String slug;

    private String title;

    private String urlShare;

    public String getDesc() {
        return desc;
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
