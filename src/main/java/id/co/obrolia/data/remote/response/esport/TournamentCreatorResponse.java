/*
 * Holds a creator's full name, user name and profile picture. The picture has no getter.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;

public class TournamentCreatorResponse implements Serializable {
    private String fullName;
    private String userName;
    private String profilePicture;

    public String getFullName() {
        return fullName;
    }

    public String getUserName() {
        return userName;
    }
}
