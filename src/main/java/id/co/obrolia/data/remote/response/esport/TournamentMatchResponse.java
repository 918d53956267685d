/*
 * Wraps a list of match entries under data, which getData returns as it is.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;
import java.util.List;

public class TournamentMatchResponse implements Serializable {
    private List<EsportMatchResponse> data;

    public List<EsportMatchResponse> getData() {
        return data;
    }
}
