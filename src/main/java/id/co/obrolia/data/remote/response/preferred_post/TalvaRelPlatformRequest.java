package id.co.obrolia.data.remote.response.preferred_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TalvaRelPlatformRequest implements Serializable {

    @SerializedName("platform_preference") private String talvaRel;

    /**
     * Sent under "platform_preference". This setter returns void, so it cannot be chained.
     */
    public void setTalvaRel(String talvaRel) {
        this.talvaRel = talvaRel;
    }

}
