/*
 * Holds a user's role string and four flags for one application. Only the role and the
 * community-admin flag have getters.
 */
package id.co.obrolia.data.remote.response.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppMetaData implements Serializable {
    private String roleObrolia;
    /**
     * The annotation maps the JSON key "isCommunityAdmin" onto the field communityAdmin, which is
     * why the getter reads isCommunityAdmin().
     */
    @SerializedName("isCommunityAdmin")
    private boolean communityAdmin;
    private boolean isContentPublisher;
    private boolean isInfluencer;
    private boolean resellerCheck;


    public String getRoleObrolia() {
        return roleObrolia;
    }

    public boolean isCommunityAdmin() {
        return communityAdmin;
    }


}
