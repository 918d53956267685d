/*
 * Wraps one tournament with a list view type. The tournament constructor sets type 11. The
 * no-argument constructor sets type 12 and leaves the tournament null, so a type-12 row carries no
 * tournament. Both are Serializable.
 */
package id.co.obrolia.page.profile.tournament.model;

import id.co.obrolia.data.remote.response.esport.MyTournamentResponse;

import java.io.Serializable;

public class CreatedTournamentModel implements Serializable {
    private MyTournamentResponse.MyTournament tournament;
    private int viewType;

    public CreatedTournamentModel() {
        this.viewType = 12;
    }

    public CreatedTournamentModel(MyTournamentResponse.MyTournament tournament) {
        this.viewType = 11;
        this.tournament = tournament;
    }

    public MyTournamentResponse.MyTournament getTournament() {
        return tournament;
    }

    public int getViewType() {
        return viewType;
    }
}
