/*
 * Describes one video: ids, image, author and creator, category, dates, detail, tags, bookmark
 * flag, comment count and translation. Getters pass raw values through. The author getter returns
 * a DiscoverAuthorResponse, whose own getters replace null with empty strings, and createdBy has
 * the same type. Every date except createdDate stays an unparsed string.
 */
package id.co.obrolia.data.remote.response.discover;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.data.remote.response.general.CategoryModel;
import id.co.obrolia.data.remote.response.general.DateModel;
import id.co.obrolia.data.remote.response.general.DetailModel;
import id.co.obrolia.data.remote.response.general.TagsModel;

import java.io.Serializable;
import java.util.List;

public class VideoResponse implements Serializable {
    private String videoId;
    private String image;
    private DiscoverAuthorResponse author;
    private DiscoverAuthorResponse createdBy;
    private String slug;
    private String videoUrl;
    private CategoryModel category;
    private DateModel createdDate;
    private String eventEndDate;
    private String eventStartDate;
    private String publishedDate;
    private DetailModel detail;
    private int highlight;
    private String status;
    /**
     * The view count is a string, matching DiscoverInfoResponse.
     */
    private String view;
    private List<TagsModel> tags;
    /**
     * The JSON key isBookmarked fills this int flag; DiscoverSearchResponse reads 1 as bookmarked,
     * and no getter exposes it here.
     */
    @SerializedName("isBookmarked")
    private int bookmarked;
    private int countComment;
    /**
     * Filled from the snake_case JSON key video_type.
     */
    @SerializedName("video_type")
    private String videoType;
    /**
     * Numeric id kept alongside the category object above.
     */
    private int categoryId;
    private Translation translation;
    private String source;

    public DiscoverAuthorResponse getAuthor() {
        return author;
    }

    public CategoryModel getCategory() {
        return category;
    }

    public int getCountComment() {
        return countComment;
    }

    public DetailModel getDetail() {
        return detail;
    }

    public String getEventEndDate() {
        return eventEndDate;
    }

    public String getEventStartDate() {
        return eventStartDate;
    }

    public String getImage() {
        return image;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public String getSource() {
        return source;
    }

    public List<TagsModel> getTags() {
        return tags;
    }

    public String getVideoId() {
        return videoId;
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

    /**
     * Has the same fields as DiscoverArticleResponse.Translation but is a separate type with no
     * getters, so the two are not interchangeable.
     */
    public static class Translation implements Serializable {
        private String name;
        private String slug;
        private String title;
        private String excerpt;
        private String content;
        private int articleId;
        private String locale;
    }
}
