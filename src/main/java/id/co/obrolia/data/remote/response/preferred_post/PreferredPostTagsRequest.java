package id.co.obrolia.data.remote.response.preferred_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreferredPostTagsRequest implements Serializable {

    /**
     * Sent under "tags_preference", the same key the collective save request uses.
     */
    @SerializedName("tags_preference") private String preferredPost;

    public void setPreferredPost(String preferredPost) {
        this.preferredPost = preferredPost;
    }



}
