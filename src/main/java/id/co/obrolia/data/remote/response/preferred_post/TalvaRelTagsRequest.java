package id.co.obrolia.data.remote.response.preferred_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TalvaRelTagsRequest implements Serializable {

    /**
     * Sent under "tags_preference", the same key the collective save request uses.
     */
    @SerializedName("tags_preference") private String talvaRel;

    public void setTalvaRel(String talvaRel) {
        this.talvaRel = talvaRel;
    }



}
