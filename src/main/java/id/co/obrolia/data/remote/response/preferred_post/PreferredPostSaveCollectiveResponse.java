package id.co.obrolia.data.remote.response.preferred_post;

import java.io.Serializable;

/**
 * Field names are the JSON keys. Each preference comes back as one string.
 */
public class PreferredPostSaveCollectiveResponse implements Serializable {

    private String userId;
    private String userTags;
    private String userGenre;
    private String userGames;
    private String userPlatform;

}
