/*
 * Engagement details for one item: like, dislike, comment and share counts, progress, liked state
 * and view count. Only five fields have getters; isLiked is an int flag rather than a boolean, and
 * view is a string rather than a number.
 */
package id.co.obrolia.data.remote.response.discover;

import java.io.Serializable;

public class DiscoverInfoResponse implements Serializable {
    private int like;
    private int dislike;
    private int countComment;
    private int share;
    private int progress;
    private int isLiked;
    private int isInfluencer;
    private int isDisliked;
    private String view;
    private String location;

    public int getCountComment() {
        return countComment;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public int getLike() {
        return like;
    }

    public int getProgress() {
        return progress;
    }

    public String getView() {
        return view;
    }
}
