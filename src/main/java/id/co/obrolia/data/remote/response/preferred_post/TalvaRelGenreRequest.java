package id.co.obrolia.data.remote.response.preferred_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TalvaRelGenreRequest implements Serializable {

    @SerializedName("genre_preference") private String talvaRel;

    /**
     * Returns void, unlike the games request setter, so it cannot be chained.
     */
    public void setTalvaRel(String talvaRel) {
        this.talvaRel = talvaRel;
    }

}
