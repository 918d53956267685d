package id.co.obrolia.data.remote.response.preferred_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TalvaRelGamesRequest implements Serializable {

    /**
     * Sent as one string under "games_preference".
     */
    @SerializedName("games_preference") private String talvaRel;

    /**
     * Returns this, so the setter can be chained while building the request.
     */
    public TalvaRelGamesRequest setTalvaRel(String talvaRel) {
        this.talvaRel = talvaRel;
        return this;
    }
}
