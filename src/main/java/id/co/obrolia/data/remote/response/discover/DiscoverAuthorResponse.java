/*
 * Author name and picture strings whose three getters never return null and substitute an empty
 * string for a missing value.
 */
package id.co.obrolia.data.remote.response.discover;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

public class DiscoverAuthorResponse implements Serializable {
    private String userName;
    private String fullName;
    private String profilePicture;

    public String getFullName() {
        // Only null is replaced here, so an empty fullName comes back as it is.
        return fullName == null ? "" : fullName;
    }

    public String getProfilePicture() {
        // StringUtils.isEmpty is true for both null and an empty string, so either input gives the
        // same empty result.
        return StringUtils.isEmpty(profilePicture) ? "" : profilePicture;
    }

    public String getUserName() {
        return StringUtils.isNotEmpty(userName) ? userName : "";
    }
}
