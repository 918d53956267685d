/*
 * Screen callbacks for the tournament list and detail: list data, detail data, an empty state, and
 * onListLoaded once the list request has completed.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.EsportTournamentResponse;
import id.co.obrolia.data.remote.response.esport.TournamentResponse;

public interface TournamentListView extends BasePresenterViewApi {
    void showEmpty();

    void showTournamentDetail(EsportTournamentResponse response);

    void showTournamentList(TournamentResponse response);
    void onListLoaded();
}
