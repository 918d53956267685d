/*
 * User attributes, each held as a string array so it can carry several values. Only cn has a
 * getter.
 */
package id.co.obrolia.data.remote.response.profile;

import java.io.Serializable;

public class UserInfoV2Response implements Serializable
{
    private String[] cn;
    private String[] givenName;
    private String[] identType;
    private String[] identifierId;
    private String[] mail;
    private String[] picture;
    private String[] sn;

    /**
     * May return null or an empty array, so check the length before reading element 0.
     */
    public String[] getCn()
    {
        return cn;
    }

}
