/*
 * Holds a handful of remote settings: two package-name strings, a product count kept as text, two
 * peldavik size limits and one telco-dropdown flag, each read through its own getter. Absent keys
 * leave the strings null, the ints 0 and the flag false.
 */
package id.co.obrolia.data.remote.response.firebase;

import java.io.Serializable;

public class RemoteConfigurable implements Serializable {

    private String gojekPackageName;
    /**
     * A String, not an int, so callers must parse it and handle null or non-numeric text
     * themselves.
     */
    private String homeProductCount;
    private String linkAjaPackageName;
    /**
     * Defaults to 0 when the key is missing; the unit is whatever the payload uses, since no
     * conversion happens here.
     */
    private int peldavikPostImageSizeLimit;
    private int peldavikPostVideoSizeLimit;
    private boolean showTelcoDropdownDescription;

    public String getGojekPackageName() {
        return gojekPackageName;
    }

    public String getHomeProductCount() {
        return homeProductCount;
    }

    public String getLinkAjaPackageName() {
        return linkAjaPackageName;
    }

    public int getPeldavikPostImageSizeLimit() {
        return peldavikPostImageSizeLimit;
    }

    public int getPeldavikPostVideoSizeLimit() {
        return peldavikPostVideoSizeLimit;
    }

    public boolean getShowTelcoDropdownDescription() {
        return showTelcoDropdownDescription;
    }
}
