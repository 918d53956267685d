/*
 * One identifier linked to a user account. It holds the identifier's type, its primary and
 * verified flags, an older id, an email address and a nested UserInfoV2Response.
 */
package id.co.obrolia.data.remote.response.profile;

import java.io.Serializable;

public class IdentifierV2Response implements Serializable
{

    private String identifierID;

    /**
     * Boxed Boolean, so it is null when absent. Testing isPrimary() directly in an if statement
     * would then throw NullPointerException on unboxing.
     */
    private Boolean isPrimary;
    private String oldUidDG;
    private String idenType;
    private UserInfoV2Response userInfo;
    private String emailAddr;
    private Boolean isVerified;


    public Boolean isPrimary()
    {
        return isPrimary;
    }

    public String getIdenType()
    {
        return idenType;
    }


    /**
     * The getter is named getIdentifierId, although the field is spelled identifierID.
     */
    public String getIdentifierId() {
        return identifierID;
    }

    public UserInfoV2Response getUserInfo()
    {
        return userInfo;
    }

    public String getOldUidDG() {
        return oldUidDG;
    }
}
