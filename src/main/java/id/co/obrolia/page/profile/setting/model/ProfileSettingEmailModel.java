/*
 * Serializable data for the email entry of the profile settings: an email string plus two header
 * flags, all set through setters and left null or false until then.
 */
package id.co.obrolia.page.profile.setting.model;

import java.io.Serializable;

public class ProfileSettingEmailModel implements Serializable {
    private String email;
    private boolean verificationHeader;
    private boolean emailHeader;

    public String getEmail() {
        return email;
    }

    public boolean getEmailHeader() {
        return emailHeader;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailHeader(boolean emailHeader) {
        this.emailHeader = emailHeader;
    }

    public void setVerificationHeader(boolean verificationHeader) {
        this.verificationHeader = verificationHeader;
    }
}
