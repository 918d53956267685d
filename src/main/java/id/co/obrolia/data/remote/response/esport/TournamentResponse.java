/*
 * Pairs a list of tournament records with a meta block from the same response. Both getters return
 * the stored references.
 */
package id.co.obrolia.data.remote.response.esport;

import id.co.obrolia.data.remote.response.BaseMetaResponse;

import java.io.Serializable;
import java.util.List;

public class TournamentResponse implements Serializable {
    private List<EsportTournamentResponse> data;
    private BaseMetaResponse meta;

    public List<EsportTournamentResponse> getData() {
        return data;
    }

    public BaseMetaResponse getMeta() {
        return meta;
    }
}
