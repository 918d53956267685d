/*
 * Pairs a joined tournament with a view type for a list. The tournament constructor sets type 11,
 * and the no-argument constructor sets type 10.
 */
package id.co.obrolia.page.profile.tournament.model;

import id.co.obrolia.data.remote.response.esport.MyJoinedTournamentResponse;
import id.co.obrolia.data.remote.response.esport.TournamentDetailMyTeamResponse;

public class ProfileJoinedTournamentModel {
    private MyJoinedTournamentResponse.MyJoinedTournament tournaments;
    private TournamentDetailMyTeamResponse myTeam;
    private int viewType;

    public ProfileJoinedTournamentModel(MyJoinedTournamentResponse.MyJoinedTournament tournaments) {
        this.tournaments = tournaments;
        this.viewType = 11;
    }

    /**
     * Type-10 rows carry no tournament, so getTournaments returns null for them.
     */
    public ProfileJoinedTournamentModel() {
        this.viewType = 10;
    }

    public MyJoinedTournamentResponse.MyJoinedTournament getTournaments() {
        return tournaments;
    }

    public int getViewType() {
        return viewType;
    }
}
