/*
 * Callbacks for the tournament detail view: the loaded details, or a server error message parsed
 * from the response.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;

public interface TournamentDetailView extends BasePresenterViewApi {

	void onTournamentLoaded(EsportTournamentResponse response);

	void onTournamentError(String message);

}
