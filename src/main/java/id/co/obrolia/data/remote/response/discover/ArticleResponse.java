/*
 * Describes one article through plain getters: identifiers, author, category, dates, rating, read
 * time, image, tags and translation. Category, date, tag and translation types come from the
 * general package, while the author reuses DiscoverAuthorResponse, whose getters never return
 * null.
 */
package id.co.obrolia.data.remote.response.discover;

import id.co.obrolia.data.remote.response.general.CategoryModel;
import id.co.obrolia.data.remote.response.general.DateModel;
import id.co.obrolia.data.remote.response.general.TagsModel;
import id.co.obrolia.data.remote.response.general.TranslationModel;

import java.io.Serializable;
import java.util.List;

public class ArticleResponse implements Serializable {
    private String articleId;
    private DiscoverAuthorResponse author;
    private CategoryModel category;
    /**
     * createdDate is a structured DateModel, while the event and published dates below stay raw
     * strings with no parsing.
     */
    private DateModel createdDate;
    private String eventEndDate;
    private String eventStartDate;
    /**
     * rating is a float here, while DiscoverArticleResponse.Article keeps rating as a string.
     */
    private float rating;
    /**
     * Kept as the raw string from the payload and returned unchanged by getMinRead.
     */
    private String minRead;
    private int highlight;
    private String image;
    private String status;
    private String publishedDate;
    /**
     * Raw int flag; DiscoverSearchResponse treats the value 1 as bookmarked.
     */
    private int isBookmarked;
    private List<TagsModel> tags;
    private TranslationModel translation;

    public String getArticleId() {
        return articleId;
    }

    public DiscoverAuthorResponse getAuthor() {
        return author;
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

    public String getImage() {
        return image;
    }

    public String getMinRead() {
        return minRead;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public float getRating() {
        return rating;
    }

    public List<TagsModel> getTags() {
        return tags;
    }

    public TranslationModel getTranslation() {
        return translation;
    }

    public boolean isBookmarked() {
        return false;
    }
}
