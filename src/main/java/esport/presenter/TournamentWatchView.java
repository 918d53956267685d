/*
 * Callbacks TournamentWatchPresenter uses for a loaded watch detail, the empty state and the end
 * of each watch load.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.TournamentDetailWatchResponse;

public interface TournamentWatchView extends BasePresenterViewApi {

    void showWatch(TournamentDetailWatchResponse watchResponse);
    void showWatchEmpty();
    void finishWatchLoad();

}
