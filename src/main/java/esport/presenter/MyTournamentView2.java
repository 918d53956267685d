/*
 * Callbacks for the tournament list: a non-empty page, a request that ended without data, and the
 * end of every request.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.MyTournamentResponse;

public interface MyTournamentView2 extends BasePresenterViewApi {

    void onTournamentsLoaded(MyTournamentResponse data);

    void onRequestFinished();

    void onListRefreshed();

}
