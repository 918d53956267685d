package listener;

import id.co.obrolia.data.remote.response.esport.MyJoinedTournamentResponse;

/** A tap on a joined tournament in the my-tournaments lists. */
public interface TournamentClickListener {

    void onTournamentClick(MyJoinedTournamentResponse.MyJoinedTournament myTournament);
}
