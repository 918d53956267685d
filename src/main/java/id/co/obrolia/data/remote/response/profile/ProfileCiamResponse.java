/*
 * Holds the profile record of a user: identity, contact and location fields, social account ids,
 * integer status flags, and two nested lists of EffectiveApplications and IdentifierV2Response.
 * Only id and the two lists have getters.
 */
package id.co.obrolia.data.remote.response.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProfileCiamResponse implements Serializable
{

    private String userId;
    /**
     * The JSON key "_id" fills this field, so getId returns that value and not userId.
     */
    @SerializedName("_id")
    private String id;
    private String firstName;
    private String lastName;
    private String userName;
    private String phoneNumber;
    private String email;
    private String emailSecond;
    private String gender;
    private String birthday;
    private String coverPicture;
    private String profilePicture;
    private String aboutMe;
    private String fullName;
    private ArrayList<EffectiveApplications> effectiveApplications;
    private String city;
    private String country;
    private String postalcode;
    /**
     * These are ints rather than booleans, so an absent key reads as 0.
     */
    private int isVerified;
    private int pin;
    private String googleId;
    private String facebookId;
    private String twitterId;
    private int isReseller;
    private int isAdminReseller;

    /**
     * Null when the payload has no identifiers, so check it before iterating.
     */
    private ArrayList<IdentifierV2Response> identifiers;


    public String getId() {
        return id;
    }

    public ArrayList<EffectiveApplications> getEffectiveApplications() {
        return effectiveApplications;
    }

    public ArrayList<IdentifierV2Response> getIdentifiers() {
        return identifiers;
    }
}
