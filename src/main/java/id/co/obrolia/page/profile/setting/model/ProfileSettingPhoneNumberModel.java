/*
 * Serializable data for the phone number entry of the profile settings, holding the number and two
 * header flags; fields start as null and false and change only through the setters.
 */
package id.co.obrolia.page.profile.setting.model;

import java.io.Serializable;

public class ProfileSettingPhoneNumberModel implements Serializable {

    private String phoneNumber;
    private boolean verificationHeader;
    private boolean phoneNumberHeader;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean getPhoneNumberHeader() {
        return phoneNumberHeader;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneNumberHeader(boolean phoneNumberHeader) {
        this.phoneNumberHeader = phoneNumberHeader;
    }

    public void setVerificationHeader(boolean verificationHeader) {
        this.verificationHeader = verificationHeader;
    }
}
