/*
 * Carries the parameters for setting up a secure channel: partner and app ids, an auth name and
 * password, acceleration and upload server URLs, a duration, an OS type and a version. Both
 * constructors fill in the same defaults, so a new instance starts with a non-zero duration and
 * non-null version, OS type and app id.
 */
package com.huawei.eturboutils.model;

public class SecureChannel {
    private int AccDuration;
    private String AccServerUrl;
    private String AuthName;
    private String AuthPass;
    private String OSType;
    private String PartnerAppId;
    private String PartnerId;
    private String UpServerUrl;
    private String Version;

    public SecureChannel() {
        // 3 * 60 * 60 evaluates to 10800, and the unit is whatever the reader of getAccDuration
        // assumes.
        this.AccDuration = 3 * 60 * 60;
        this.Version = "2.0";
        this.OSType = "Android";
        // OSType and PartnerAppId have no setters, so these defaults are the only values they can
        // hold.
        this.PartnerAppId = "ALL";
    }

    /**
     * Sets the same defaults as the no-argument constructor and then the four given values;
     * UpServerUrl stays null until setUpServerUrl is called.
     */
    public SecureChannel(String partnerId, String authName, String authPass, String accServerUrl) {
        this.AccDuration = 3 * 60 * 60;
        this.Version = "2.0";
        this.OSType = "Android";
        this.PartnerAppId = "ALL";
        this.PartnerId = partnerId;
        this.AuthName = authName;
        this.AuthPass = authPass;
        this.AccServerUrl = accServerUrl;
    }

    public int getAccDuration() {
        return AccDuration;
    }

    public String getAccServerUrl() {
        return AccServerUrl;
    }

    public String getAuthName() {
        return AuthName;
    }

    public String getAuthPass() {
        return AuthPass;
    }

    public String getOSType() {
        return OSType;
    }

    public String getPartnerAppId() {
        return PartnerAppId;
    }

    public String getPartnerId() {
        return PartnerId;
    }

    public String getUpServerUrl() {
        return UpServerUrl;
    }

    public String getVersion() {
        return Version;
    }

    public void setAccDuration(int accDuration) {
        AccDuration = accDuration;
    }

    public void setAccServerUrl(String accServerUrl) {
        AccServerUrl = accServerUrl;
    }

    public void setAuthName(String authName) {
        AuthName = authName;
    }

    public void setAuthPass(String authPass) {
        AuthPass = authPass;
    }

    public void setPartnerId(String partnerId) {
        PartnerId = partnerId;
    }

    public void setUpServerUrl(String upServerUrl) {
        UpServerUrl = upServerUrl;
    }

    public void setVersion(String version) {
        Version = version;
    }
}
