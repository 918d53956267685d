/*
 * Turns a list of tournament responses into search-result rows, each tagged with view type 11.
 * Unlike the other models in this package, it does not implement Serializable.
 */
package id.co.obrolia.page.esport.detail.model;

import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;

import java.util.ArrayList;
import java.util.List;

public class TournamentSearchModel {
    private EsportTournamentResponse tournament;

    /**
     * 12 remains only on instances from the public no-argument constructor; rows from toModelList
     * always carry 11 because the private constructor overwrites it.
     */
    private int viewType = 12;

    public TournamentSearchModel() {
    }

    /**
     * Keeps the input order. An empty list yields an empty result, and a null list throws
     * NullPointerException.
     */
    public List<TournamentSearchModel> toModelList(List<EsportTournamentResponse> tournamentResponseList) {
        List<TournamentSearchModel> list = new ArrayList<>();
        for (EsportTournamentResponse tournament : tournamentResponseList) {
            list.add(new TournamentSearchModel(tournament));
        }
        return list;
    }

    private TournamentSearchModel(EsportTournamentResponse tournament) {
        this.viewType = 11;
        this.tournament = tournament;
    }

    public EsportTournamentResponse getTournament() {
        return tournament;
    }

    public int getViewType() {
        return viewType;
    }
}
