/*
 * Mutable holder for one participant's entered details: contact fields, in-game name and game id,
 * the chosen district and an identity file. Boolean flags record the role (captain, substitute or
 * coach), whether identity or district input is required, and whether the username has been
 * checked. Values are filled in through setters one by one, so any field never set stays null or
 * false. It holds a File reference, which is a path, not the file's contents.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.File;
import java.io.Serializable;

public class ParticipantModel implements Serializable {
    private String name;
    private String phone;
    private String username;
    private String email;
    private String credential;
    private String ign;
    private String gameId;
    private EsportRegionResponse.Region district;
    /**
     * These explicit false values match Java's defaults and only make the starting state visible.
     */
    private boolean isSubstitute = false;
    private boolean isCaptain = false;
    private boolean isCoach = false;
    private boolean requiredIdentity = false;
    private boolean needDistrict = false;
    private File identity;
    private int index;
    /**
     * Starts false, and only setCheckedUsername changes it.
     */
    private boolean checkedUsername = false;

    public String getCredential() {
        return credential;
    }

    public EsportRegionResponse.Region getDistrict() {
        return district;
    }

    public String getEmail() {
        return email;
    }

    public String getGameId() {
        return gameId;
    }

    /**
     * Returns the stored File object, and nothing here checks that the file exists.
     */
    public File getIdentity(){
        return identity;
    }

    public String getIgn() {
        return ign;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getUsername() {
        return username;
    }

    public boolean isCaptain() {
        return isCaptain;
    }

    public boolean isCheckedUsername() {
        return checkedUsername;
    }

    public boolean isCoach() {
        return isCoach;
    }

    public boolean isNeedDistrict() {
        return needDistrict;
    }

    public boolean isRequiredIdentity() {
        return requiredIdentity;
    }

    public boolean isSubstitute() {
        return isSubstitute;
    }

    public void setCaptain(boolean captain) {
        this.isCaptain = captain;
    }

    public void setCheckedUsername(boolean checked) {
        this.checkedUsername = checked;
    }

    public void setCoach(boolean coach) {
        this.isCoach = coach;
    }

    /**
     * Stores the value as given. This class does no validation or trimming in any of its setters.
     */
    public void setCredential(String result) {
        this.credential = result;

    }

    /**
     * The district object is stored by reference, so later changes to it show through getDistrict.
     */
    public void setDistrict(EsportRegionResponse.Region result){
        this.district = result;
    }

    public void setEmail(String result) {
        this.email = result;
    }

    public void setGameId(String result) {
        this.gameId = result;
    }

    public void setIdentity(File result) {
        this.identity = result;
    }

    public void setIgn(String result) {
        this.ign = result;
    }

    public void setName(String result) {
        this.name = result;
    }

    public void setNeedDistrict(boolean need) {
        this.needDistrict = need;
    }

    public void setPhone(String result) {
        this.phone = result;
    }

    public void setRequiredIdentity(boolean required) {
        this.requiredIdentity = required;
    }

    public void setSubstitute(boolean substitute) {
        this.isSubstitute = substitute;
    }

    public void setUsername(String result) {
        this.username = result;
    }
}
