/*
 * Models a list of discover articles plus a meta block, and each article nests category,
 * translation and author types declared in this class. Article getters return raw strings for ids,
 * dates, type and media URLs without conversion. Category holds a translation of the same
 * Translation type that Article uses, so both reach a translated name, slug and title the same
 * way.
 */
package id.co.obrolia.data.remote.response.discover;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.data.remote.response.BaseMetaResponse;

import java.io.Serializable;
import java.util.List;

public class DiscoverArticleResponse implements Serializable {
    private List<Article> data;
    private BaseMetaResponse meta;

    public List<Article> getData() {
        return data;
    }

    public BaseMetaResponse getMeta() {
        return meta;
    }

    public static class Article implements Serializable {
        private String id;
        /**
         * The JSON key isBookmarked fills this int flag; no getter exposes it in this class.
         */
        @SerializedName("isBookmarked")
        private int bookmarked;
        private String slug;
        private String image;
        private String imageMobile;
        private String productType;
        /**
         * rating is a string here, unlike the float rating in ArticleResponse.
         */
        private String rating;
        private String eventStartDate;
        private String eventEndDate;
        private String location;
        private String type;
        private String publishedDate;
        private int highlight;
        private String videoUrl;

        /**
         * The JSON key is the snake_case video_type, while the field is camelCase.
         */
        @SerializedName("video_type")
        private String videoType;
        /**
         * The view count is kept as a string, not a number.
         */
        private String view;
        private Category category;
        private Translation translation;
        private Author author;

        public Category getCategory() {
            return category;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getImageMobile() {
            return imageMobile;
        }

        public String getProductType() {
            return productType;
        }

        public String getPublishedDate() {
            return publishedDate;
        }

        public String getSlug() {
            return slug;
        }

        /**
         * Returns title, which is declared at the end of the class; Gson matches fields by name,
         * so field order has no effect on mapping.
         */
        public String getTitle() {
            return title;
        }

        public Translation getTranslation() {
            return translation;
        }

        public String getType() {
            return type;
        }

        public String getVideoType() {
            return videoType;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getView() {
            return view;
        }

        private String title;

    }

    /**
     * Author carries user name, full name and picture strings with no getters, unlike
     * DiscoverAuthorResponse, whose getters replace null with an empty string.
     */
    public static class Author implements Serializable {
        private String userName;
        private String fullName;
        private String profilePicture;
    }

    /**
     * Shared by Article and Category; articleId is an int here, while Article.id is a string.
     */
    public static class Translation implements Serializable {
        private int articleId;
        private String name;
        private String slug;
        private String title;
        private String excerpt;
        private String content;
        private String locale;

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

    /**
     * categoryId is numeric, and the translated name, slug and title are reached through
     * getTranslation.
     */
    public static class Category implements Serializable {
        private String name;
        private String slug;
        private int categoryId;

        public String getName() {
            return name;
        }

        public Translation getTranslation() {
            return translation;
        }

        private Translation translation;
    }
}
