/*
 * Page of bookmarked articles: a list of Article entries plus BaseMetaResponse paging data. Each
 * Article nests a Category and a Translation, and the Category has its own Translation. So a name,
 * slug or title can be read from the article, its translation or its category's translation.
 */
package id.co.obrolia.data.remote.response.bookmark;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.data.remote.response.BaseMetaResponse;

import java.io.Serializable;
import java.util.List;

public class BookmarkArticleResponse implements Serializable {
    private List<Article> data;
    private BaseMetaResponse meta;

    public List<Article> getData() {
        return data;
    }

    public BaseMetaResponse getMeta() {
        return meta;
    }

    /**
     * One bookmarked article entry, exposing id, image, type, slug, title, published date,
     * category and translation through getters.
     */
    public static class Article implements Serializable {
        private Author author;
        /**
         * The JSON sends this flag as an integer under the camelCase key isBookmarked, and
         * isBookmarked() turns it into a boolean.
         */
        @SerializedName("isBookmarked") private int bookmarked;
        private Category category;
        private String image, type, slug, title, publishedDate, videoUrl, eventStartDate, eventEndDate;
        private int id, highlight;
        private Translation translation;

        public Category getCategory() {
            return category;
        }

        public int getId() {
            return id;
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

        public Translation getTranslation() {
            return translation;
        }

        public String getType() {
            return type;
        }

        /**
         * Only 1 counts as bookmarked; 0, 2 or a missing key (which defaults to 0) all give false.
         */
        public boolean isBookmarked() {
            return bookmarked == 1;
        }
    }

    public static class Category implements Serializable {
        private String name, slug;
        private int categoryId;
        private Translation translation;

        public String getName() {
            return name;
        }

        public Translation getTranslation() {
            return translation;
        }
    }

    public static class Translation implements Serializable {
        private String name, slug, title, content, excerpt, locale;
        private int articleId;

        public String getName() {
            return name;
        }

        public String getSlug() {
            return slug;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class Author implements Serializable {
        private String fullName, userName, profilePicture;
    }
}
