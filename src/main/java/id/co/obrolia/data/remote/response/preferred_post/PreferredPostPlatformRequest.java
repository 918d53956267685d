package id.co.obrolia.data.remote.response.preferred_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreferredPostPlatformRequest implements Serializable {

    @SerializedName("platform_preference") private String preferredPost;

    /**
     * Sent under "platform_preference". This setter returns void, so it cannot be chained.
     */
    public void setPreferredPost(String preferredPost) {
        this.preferredPost = preferredPost;
    }

}
