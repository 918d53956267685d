/*
 * Read model of a user profile. Most string fields start as "", so a missing key leaves an empty
 * string rather than null. birthDate, dgId, regionId, regionName, both preference lists and the
 * two matchmaking Booleans have no initializer and stay null when absent. The PIN flag is read
 * through hasPin.
 */
package id.co.obrolia.data.remote.response.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProfileResponse implements Serializable
{

    /**
     * Each "" initializer applies only when the payload omits the key.
     */
    private String fullName = "";
    private String userName = "";
    private String birthDate;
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
    private String dgId;
    private boolean havePin = false;
    private String regionId;
    private String regionName;
    /**
     * Null when absent, not an empty list.
     */
    private List<String> preferenceTimePlayDay;
    private List<String> preferenceTimePlayHour;
    /**
     * Boxed Booleans can be null. Unboxing getFirstTimeMatchMaking() or getShowOnMatchMaking()
     * into a boolean then throws NullPointerException.
     */
    private Boolean firstTimeMatchMaking;
    private Boolean showOnMatchMaking;
    /**
     * Defaults to 0.0 when absent.
     */
    private float progress;

    public String getAboutMe()
    {
        return aboutMe;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCity()
    {
        return city;
    }

    public String getCountry()
    {
        return country;
    }

    public String getCoverPicture()
    {
        return coverPicture;
    }

    public String getDgId() {
        return dgId;
    }

    public String getEmail()
    {
        return email;
    }

    public Boolean getFirstTimeMatchMaking()
    {
        return firstTimeMatchMaking;
    }

    public String getFullName()
    {
        return fullName;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public String getPostalCode()
    {
        return postalCode;
    }

    public List<String> getPreferenceTimePlayDay()
    {
        return preferenceTimePlayDay;
    }

    public List<String> getPreferenceTimePlayHour()
    {
        return preferenceTimePlayHour;
    }

    public String getProfilePicture()
    {
        return profilePicture;
    }

    public float getProgress()
    {
        return progress;
    }

    public String getRegionId()
    {
        return regionId;
    }

    public String getRegionName()
    {
        return regionName;
    }

    public Boolean getShowOnMatchMaking()
    {
        return showOnMatchMaking;
    }

    public String getUserName()
    {
        return userName;
    }

    /**
     * The accessor is named hasPin, although the field is havePin, which defaults to false.
     */
    public boolean hasPin() {
        return havePin;
    }
}
