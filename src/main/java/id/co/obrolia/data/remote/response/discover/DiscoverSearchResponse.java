/*
 * Search results as a list of entries plus a meta block, where each entry exposes title, slug,
 * dates, image, category and a bookmark state. Two getters derive values instead of returning a
 * field: one maps the raw type string onto ArticleType and one turns the int bookmark flag into a
 * boolean. The meta block has no getter.
 */
package id.co.obrolia.data.remote.response.discover;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.constants.ArticleType;
import id.co.obrolia.data.remote.response.BaseMetaResponse;
import id.co.obrolia.data.remote.response.general.CategoryModel;

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class DiscoverSearchResponse implements Serializable {
    private List<Discover> data;
    private BaseMetaResponse meta;

    public List<Discover> getData() {
        return data;
    }

    public static class Discover implements Serializable {
        /**
         * Read under that exact JSON key and exposed as getId3.
         */
        private String id_3;
        @SerializedName("isBookmarked")
        private int bookmark;
        private String image;
        private int highlight;
        private String eventStartDate;
        private String eventEndDate;
        private String type;
        private String title;
        private String publishedDate;
        private DiscoverAuthorResponse author;
        private String slug;
        private CategoryModel category;
        private String videoUrl;

        public ArticleType getArticleType() {
            // Only an exact, case-sensitive match with ARTICLE's type string yields ARTICLE; any
            // other value, such as the same word in different case, falls through to VIDEO.
            return StringUtils.equals(type, ArticleType.ARTICLE.getType()) ? ArticleType.ARTICLE : ArticleType.VIDEO;
        }

        public CategoryModel getCategory() {
            return category;
        }

        public String getEventEndDate() {
            return eventEndDate;
        }

        public String getEventStartDate() {
            return eventStartDate;
        }

        public String getId3() {
            return id_3;
        }

        public String getImage() {
            return image;
        }

        public String getPublishedDate() {
            return publishedDate;
        }

        public String getSlug() {
            return slug;
        }

        public String getTitle() {
            return title;
        }

        public boolean isBookmarked() {
            // Only the value 1 counts as bookmarked; 0, 2, or a missing key, which leaves the
            // default 0, all give false.
            return bookmark == 1;
        }
    }
}
