/*
 * Describes one related item: ids, dates, detail text, category, tags, translation, author and
 * video data, mapped from JSON field by field. The getters return stored values unchanged, except
 * isBookmarked, which turns the int flag into a boolean.
 */
package id.co.obrolia.data.remote.response.general;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.data.remote.response.discover.DiscoverAuthorResponse;

import java.io.Serializable;
import java.util.List;

public class RelatedModel implements Serializable {

    private int articleId;

    private int categoryId;

    private DateModel createdBy;

    private DateModel createdDate;

    private DetailModel detail;

    private int highlight;

    private String image;

    /**
     * Stored as an int; isBookmarked() reports any nonzero value as true, e.g. 1 gives true and 0
     * gives false.
     */
    private int isBookmarked;

    private String publishedDate;

    private int videoId;

    private String status;

    /**
     * Read from the snake_case JSON key video_type, unlike the camelCase keys around it.
     */
    @SerializedName("video_type")
    private String videoType;

    private String videoUrl;

    /**
     * Kept as a string rather than a number, so it must be parsed before any arithmetic.
     */
    private String view;

    private CategoryModel category;

    private RevisionModel revision;

    private List<TagsModel> tags;

    private int comment;

    private TranslationModel translation;

    private DiscoverAuthorResponse author;

    public DiscoverAuthorResponse getAuthor() {
        return author;
    }

    public CategoryModel getCategory() {
        return category;
    }

    public DetailModel getDetail() {
        return detail;
    }

    public String getImage() {
        return image;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public List<TagsModel> getTags() {
        return tags;
    }

    public TranslationModel getTranslation() {
        return translation;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getView() {
        return view;
    }

    public boolean isBookmarked() {
        return isBookmarked != 0;
    }
}
