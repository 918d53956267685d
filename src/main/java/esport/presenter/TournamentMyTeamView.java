/*
 * Callbacks TournamentMyTeamPresenter uses for a loaded team and for an HTTP 400 reply.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.TournamentDetailMyTeamResponse;

public interface TournamentMyTeamView extends BasePresenterViewApi {

    void showMyTeam(TournamentDetailMyTeamResponse response);
    void showNotRegistered();

}
