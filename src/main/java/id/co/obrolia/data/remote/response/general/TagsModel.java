/*
 * A tag with a numeric id and a slug, both returned unchanged by their getters.
 */
package id.co.obrolia.data.remote.response.general;

import java.io.Serializable;

public class TagsModel implements Serializable {

    private int id;

    private String slug;

    public int getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }
}
