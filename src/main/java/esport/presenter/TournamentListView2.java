/*
 * Callbacks TournamentSearchPresenter uses for search results, an empty search, a tournament
 * detail and the end of each search.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.esport.TournamentResponse;

public interface TournamentListView2 extends BasePresenterViewApi{

    void showSearchResults(TournamentResponse response);
    void showEmpty();
    void showDetail(EsportTournamentResponse response);
    void finishSearch();

}
