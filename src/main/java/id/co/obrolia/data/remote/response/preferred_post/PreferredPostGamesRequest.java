package id.co.obrolia.data.remote.response.preferred_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreferredPostGamesRequest implements Serializable {

    /**
     * Sent as one string under "games_preference".
     */
    @SerializedName("games_preference") private String preferredPost;

    /**
     * Returns this, so the setter can be chained while building the request.
     */
    public PreferredPostGamesRequest setPreferredPost(String preferredPost) {
        this.preferredPost = preferredPost;
        return this;
    }
}
