/*
 * Version entry: a version code, a force-update flag, a forceLogout int and a nested feature
 * configuration, with no accessors.
 */
package id.co.obrolia.data.remote.response.firebase;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Version implements Serializable {

    private int versionCode;
    private boolean forceUpdate;
    private int forceLogout;

    /**
     * Maps the capitalised JSON key "Configuration"; null when the key is absent.
     */
    @SerializedName("Configuration")
    private VersionConfigurable configuration;
}
