/*
 * Screen callbacks for game search, receiving either a result page or an empty state.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.EsportGamesResponse;

public interface GameListView extends BasePresenterViewApi {
    void showGames(EsportGamesResponse response);
    void showEmpty();
}
