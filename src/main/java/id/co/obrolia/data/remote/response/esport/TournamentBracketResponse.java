/*
 * Wraps a list of bracket entries under data, and getData returns that list, or null when the key
 * is absent.
 */
package id.co.obrolia.data.remote.response.esport;

import java.io.Serializable;
import java.util.List;

public class TournamentBracketResponse implements Serializable {
    private List<EsportBracketResponse> data;

    public List<EsportBracketResponse> getData() {
        return data;
    }
}
