/*
 * Wraps the list of team members held under data, returned as is by getData.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;
import java.util.List;

public class EsportTeamMemberResponse implements Serializable {

    private List<EsportMemberResponse> data;

    public List<EsportMemberResponse> getData() {
        return data;
    }
}
