package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;

/**
 * Creator summary with full name, profile picture and user name strings; the picture and user name
 * have getters.
 */
public class EsportCreatedByResponse implements Serializable {

    private String fullName;
    private String profilePicture;
    private String userName;

    public String getProfilePicture() {
        return profilePicture;
    }

    public String getUserName() {
        return userName;
    }
}
