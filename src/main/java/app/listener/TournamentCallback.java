package app.listener;

import id.co.obrolia.data.remote.response.esport.MyTournamentResponse;

public interface TournamentCallback {
  /**
   * Called with a single tournament entry taken from a MyTournamentResponse.
   */
  void onTournament(MyTournamentResponse.MyTournament tournament);
}
