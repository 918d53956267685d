/*
 * Category record with a numeric id, a slug and a nested TranslationModel; the id has no getter.
 */
package id.co.obrolia.data.remote.response.general;

import java.io.Serializable;

public class CategoryModel implements Serializable {
    private int categoryId;

    private String slug;

    private TranslationModel translation;

    public String getSlug() {
        return slug;
    }

    public TranslationModel getTranslation() {
        return translation;
    }
}
