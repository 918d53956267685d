/*
 * Private holder for version-check values: a numeric code, a force-update flag, a forceLogout int,
 * a userConfig string and paired En/Id maintenance and message texts, with no accessors or
 * setters.
 */
package id.co.obrolia.data.remote.response.firebase;

import java.io.Serializable;

public class AppVersion implements Serializable {

    private int versionCode;
    private String version;
    private boolean forceUpdate;
    private String userConfig;
    private boolean underMaintenance;
    private String underMaintenanceEn;
    private String underMaintenanceId;
    private String messageEn;
    private String messageId;
    private int forceLogout;

}
