package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;

public class EsportMemberResponse implements Serializable {

    private String description;
    private Integer isCaptain;
    private Integer isSubtitute;
    private String logo;
    private String name;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    /**
     * Only the value 1 counts as captain. A missing or null isCaptain is treated as not
     * captain.
     */
    public boolean isCaptain() {
        return isCaptain != null && isCaptain==1;
    }
}
