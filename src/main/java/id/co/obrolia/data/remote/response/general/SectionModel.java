/*
 * Describes one section item with id, category, type, image, author, content, slug, published
 * date, title and video URL. It has no accessors, and isBookmarked and highlight are int flags.
 */
package id.co.obrolia.data.remote.response.general;

import id.co.obrolia.data.remote.response.discover.DiscoverAuthorResponse;

import java.io.Serializable;

public class SectionModel implements Serializable {

    private int id;

    private CategoryModel category;

    private String type;

    private String image;

    private int isBookmarked;

    private int highlight;

    private DiscoverAuthorResponse author;

    private String content;

    private String slug;

    private String publishedDate;

    private String title;

    private String videoUrl;
}
