/*
 * Holds one row of a tournament-related list, carrying either a games entry or a tournament entry
 * and tagged with an int view type. It is Serializable so a row can travel inside an Intent or
 * Bundle.
 */
package id.co.obrolia.page.esport.detail.model;

import id.co.obrolia.data.remote.response.esport.EsportGamesResponse;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;

import java.io.Serializable;

public class TournamentListModel implements Serializable {
    /**
     * Stays 12 only for the no-argument constructor; each of the other constructors overwrites it
     * and leaves the other payload field null.
     */
    private int viewType = 12;
    private EsportTournamentResponse tournament;
    private EsportGamesResponse.Games games;

    public TournamentListModel() {
    }

    public TournamentListModel(int viewType, EsportGamesResponse.Games games) {
        this.viewType = viewType;
        this.games = games;
    }

    public TournamentListModel(int viewType, EsportTournamentResponse tournament) {
        this.viewType = viewType;
        this.tournament = tournament;
    }

    public EsportGamesResponse.Games getGames() {
        return games;
    }

    public EsportTournamentResponse getTournament() {
        return tournament;
    }

    public int getViewType() {
        return viewType;
    }
}
