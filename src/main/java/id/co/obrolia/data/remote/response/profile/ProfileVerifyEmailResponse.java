/*
 * Profile snapshot returned after email verification. It has the same string defaults as
 * ProfileResponse ("", and false for havePin) but no accessors.
 */
package id.co.obrolia.data.remote.response.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileVerifyEmailResponse implements Serializable {
    private String fullName = "";
    private String userName = "";
    private String phoneNumber = "";
    private String email = "";
    /**
     * Read from the lowercase JSON key "postalcode".
     */
    @SerializedName("postalcode")
    private String postalCode = "";
    private String emailSecond = "";
    private String coverPicture = "";
    private String profilePicture = "";
    private String aboutMe = "";
    private String country = "";
    private String city = "";
    private boolean havePin = false;
}
