/*
 * Receives the game search result when at least one game matched.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse;

public interface GamesView extends BasePresenterViewApi {

	void onGamesLoaded(EsportGamesResponse response);

}
