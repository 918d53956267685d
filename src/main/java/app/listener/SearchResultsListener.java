package app.listener;

import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;

/** Taps on a tournament row of the search results (SearchTournamentAdapter). */
public interface SearchResultsListener {

    void onTournamentSelected(EsportTournamentResponse tournament);

    void onJoinTournament(EsportTournamentResponse tournament);
}
