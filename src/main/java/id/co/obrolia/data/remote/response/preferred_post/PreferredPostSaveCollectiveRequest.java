package id.co.obrolia.data.remote.response.preferred_post;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Combines the four single-kind preference bodies under the same snake_case keys. Each value is
 * one string, and any setter left uncalled leaves its field null.
 */
public class PreferredPostSaveCollectiveRequest implements Serializable {

    @SerializedName("games_preference") private String gamesPreference;
    @SerializedName("genre_preference") private String genrePreference;
    @SerializedName("platform_preference") private String platformPreference;
    @SerializedName("tags_preference") private String tagsPreference;

    public void setGamesPreference(String gamesPreference) {
        this.gamesPreference = gamesPreference;
    }

    public void setGenrePreference(String genrePreference) {
        this.genrePreference = genrePreference;
    }

    public void setPlatformPreference(String platformPreference) {
        this.platformPreference = platformPreference;
    }

    public void setTagsPreference(String tagsPreference) {
        this.tagsPreference = tagsPreference;
    }
}
