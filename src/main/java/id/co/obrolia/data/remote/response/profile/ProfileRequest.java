/*
 * Builds an outgoing profile update. All setters except setProgress return this, so calls can be
 * chained, for example new ProfileRequest().setCity("A").setCountry("B"). Four getters (aboutMe,
 * city, country and postalCode) turn null or empty into "". The other getters return the stored
 * value as it is, so they may return null.
 */
package id.co.obrolia.data.remote.response.profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.StringUtils;

public class ProfileRequest implements Serializable
{

    private String userName;
    private String fullName;
    private String phoneNumber;
    private String city;
    private String country;
    /**
     * Serialized under the lowercase key "postalcode".
     */
    @SerializedName("postalcode")
    private String postalCode;
    private String aboutMe;
    private String email;

    /**
     * progress has a getter and setter but no default, so it starts at 0.0.
     */
    private float progress;

    public String getAboutMe()
    {
        // StringUtils.isNotEmpty is false for both null and "", so each case returns "".
        // Whitespace is not trimmed, so " " is returned unchanged.
        if (StringUtils.isNotEmpty(aboutMe))
        {
            return aboutMe;
        }
        return "";
    }

    public String getCity()
    {
        if (StringUtils.isNotEmpty(city))
        {
            return city;
        }
        return "";
    }

    public String getCountry()
    {
        if (StringUtils.isNotEmpty(country))
        {
            return country;
        }
        return "";
    }

    public String getPostalCode()
    {
        if (StringUtils.isNotEmpty(postalCode))
        {
            return postalCode;
        }
        return "";
    }


    /**
     * Unlike the four getters above, this one has no empty-string fallback and can return null.
     */
    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public float getProgress() {
        return progress;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns this so several fields can be set in one expression.
     */
    public ProfileRequest setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
        return this;
    }

    public ProfileRequest setCity(String city) {
        this.city = city;
        return this;
    }

    public ProfileRequest setCountry(String country) {
        this.country = country;
        return this;
    }

    public ProfileRequest setEmail(String email) {
        this.email = email;
        return this;
    }

    public ProfileRequest setFullName(String fullName) {
        this.fullName = fullName;
        return this;
    }

    public ProfileRequest setPostalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    /**
     * Returns void, so it cannot sit inside a setter chain and must be a separate statement.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public ProfileRequest setUserName(String userName) {
        this.userName = userName;
        return this;
    }




}
