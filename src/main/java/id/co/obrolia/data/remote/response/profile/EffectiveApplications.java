/*
 * Describes one application entry on a user profile: its metadata string, app type, first-login
 * marker and identifier list. The first-login marker is stored as a string and converted to a
 * boolean on read.
 */
package id.co.obrolia.data.remote.response.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class EffectiveApplications implements Serializable {
    private String appMetadata;
    private String appType;
    private String firstTimeLogin;

    /**
     * The JSON key "identifierIDs" is mapped onto the field identifierID.
     */
    @SerializedName("identifierIDs")
    private ArrayList<String> identifierID;

    /**
     * Returns true only for the exact, case-sensitive string "true". A null value, "TRUE" and "1"
     * all give false.
     */
    public boolean isFirstTimeLogin() {
        if (firstTimeLogin != null){
            return firstTimeLogin.equals("true");
        }
        return false;
    }

    public String getAppMetadata() {
        return appMetadata;
    }

    public String getAppType() {
        return appType;
    }

}
