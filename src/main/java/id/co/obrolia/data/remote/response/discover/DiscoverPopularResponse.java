/*
 * Declares a list of popular items with a meta block, where each item nests an author and a
 * Category type declared here. Neither the outer class nor its nested types define getters, so the
 * private fields are reachable only from inside the class or through reflection, as Gson uses.
 */
package id.co.obrolia.data.remote.response.discover;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.data.remote.response.BaseMetaResponse;

import java.io.Serializable;
import java.util.List;

public class DiscoverPopularResponse implements Serializable {
    private List<Popular> data;
    private BaseMetaResponse meta;

    public static class Popular implements Serializable {
        private String id;
        @SerializedName("isBookmarked")
        private int bookmarked;
        private String slug;
        private String title;
        /**
         * highlight is a string here, while the article and video types keep it as an int.
         */
        private String highlight;
        /**
         * The JSON key image fills imageUrl, and video_type fills videoType below.
         */
        @SerializedName("image")
        private String imageUrl;
        private String videoUrl;
        private String publishedDate;
        @SerializedName("video_type")
        private String videoType;
        private String type;
        private DiscoverAuthorResponse author;
        private Category category;
        private String eventStartDate;
        private String eventEndDate;
    }

    /**
     * This Category keeps its ids as strings and is a separate type from
     * DiscoverArticleResponse.Category.
     */
    public static class Category implements Serializable {
        private String id;
        private String name;
        private String locale;
        private String categoryId;
    }
}
