/*
 * Holds one comment with its vote counts, like and dislike flags, author data and nested replies.
 * setLiked, setDisliked and updateVotes each overwrite both counts and then set the two flags
 * together. After any of the three, the flags never show liked and disliked at once. Counts are
 * stored as ints but returned as strings, and setViewType returns the same object so it can be
 * chained.
 */
package id.co.obrolia.data.remote.response.general;

import com.google.gson.annotations.SerializedName;

import id.co.obrolia.data.remote.response.discover.DiscoverAuthorResponse;

import java.io.Serializable;

public class CommentModel implements Serializable {

    private String articleId;
    private String articleTitle;
    private DateModel createdDate;
    private int dislike;
    private String videoId;
    /**
     * Both flags are ints; isLiked and isDisliked treat any nonzero value as set, e.g. 2 reads as
     * true.
     */
    private int isLiked;
    private int isDisliked;
    private String comment;
    private String commentId;
    private String id;
    private int like;
    private DateModel updatedDate;
    private String profileImage;
    /**
     * The JSON key userId carries an author object, which is kept apart from the user field.
     */
    @SerializedName("userId")
    private DiscoverAuthorResponse userData;
    private DiscoverAuthorResponse user;
    private int commentReplyCount;
    private String username;
    /**
     * Starts as an empty ReplyModel, so a new instance returns a non-null reply with an empty data
     * list.
     */
    private ReplyModel reply = new ReplyModel();
    private int viewType;
    private boolean enableButtonSubmit;

    /**
     * Stores the new counts, marks the comment disliked and clears the like flag; e.g.
     * setDisliked(4, 2) leaves like 4, dislike 2, isLiked false and isDisliked true.
     */
    public void setDisliked(int like, int dislike) {
        this.dislike = dislike;
        this.like = like;

        this.isLiked = 0;
        this.isDisliked = 1;
    }

    public void setUserInfo(String username, String profileImage, String articleTitle) {
        this.articleTitle = articleTitle;
        this.profileImage = profileImage;
        this.username = username;
    }

    public void setLiked(int like, int dislike) {
        this.like = like;
        this.dislike = dislike;

        this.isLiked = 1;
        this.isDisliked = 0;
    }

    /**
     * Stores the counts and clears whichever flag is set, so both flags end at 0; e.g. after
     * setLiked(5, 1), updateVotes(4, 1) leaves neither flag set.
     */
    public void updateVotes(int like, int dislike) {
        this.like = like;
        this.dislike = dislike;
        if (isLiked())
            this.isLiked = 0;

        if (isDisliked())
            this.isDisliked = 0;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentId() {
        return commentId;
    }

    public int getCommentReplyCount() {
        return commentReplyCount;
    }

    public DateModel getCreatedDate() {
        return createdDate;
    }

    /**
     * Returns the count as text, e.g. 3 gives "3", and never returns null.
     */
    public String getDislike() {
        return String.valueOf(dislike);
    }

    public String getId() {
        return id;
    }

    public String getLike() {
        return String.valueOf(like);
    }

    public String getProfileImage() {
        return profileImage;
    }

    public ReplyModel getReply() {
        return reply;
    }

    public DiscoverAuthorResponse getUser() {
        return user;
    }

    public DiscoverAuthorResponse getUserData() {
        return userData;
    }

    public String getUsername() {
        return username;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isDisliked() {
        return isDisliked != 0;
    }

    public boolean isLiked() {
        return isLiked != 0;
    }

    public void setCommentReplyCount(int commentReplyCount) {
        this.commentReplyCount = commentReplyCount;
    }

    public void setEnableButtonSubmit(boolean enableButtonSubmit) {
        this.enableButtonSubmit = enableButtonSubmit;
    }

    /**
     * Returns this, so it can be chained, e.g. new CommentModel().setViewType(1).
     */
    public CommentModel setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }
}
