/*
 * Screen callbacks for the joined-tournaments list: the data, an empty state, and a signal that
 * the request stream completed.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.MyJoinedTournamentResponse;

public interface MyTournamentView extends BasePresenterViewApi {
    void showMyTournaments(MyJoinedTournamentResponse response);
    void showEmpty();
    void onRequestComplete();
}
