/*
 * Callback receiving a tournament response either when it has loaded or when loading failed; both
 * paths pass the response.
 */
package app.esport.callback;

import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;

public interface TournamentListener {

    void onTournamentLoaded(EsportTournamentResponse tournament);

    void onTournamentError(EsportTournamentResponse tournament);
}
