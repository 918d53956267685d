/*
 * Callbacks CreateTournamentPresenter uses to report each request's success; the loading and
 * failure callbacks come from BasePresenterViewApi.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.CreateTournamentResponse;

public interface CreateTournamentView extends BasePresenterViewApi{

    void showUpdateSuccess();
    void showStepOneSuccess(CreateTournamentResponse response);
    void showStepTwoSuccess(CreateTournamentResponse response);
    void showLoadSuccess(CreateTournamentResponse response);

}
