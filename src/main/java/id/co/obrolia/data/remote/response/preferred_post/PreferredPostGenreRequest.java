package id.co.obrolia.data.remote.response.preferred_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreferredPostGenreRequest implements Serializable {

    @SerializedName("genre_preference") private String preferredPost;

    /**
     * Returns void, unlike the games request setter, so it cannot be chained.
     */
    public void setPreferredPost(String preferredPost) {
        this.preferredPost = preferredPost;
    }

}
