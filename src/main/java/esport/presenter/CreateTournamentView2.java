/*
 * Callbacks for each stage of tournament creation: step one, step two and publish return the
 * tournament data, while saving the mechanism only signals success.
 */
package esport.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.esport.CreateTournamentResponse;

public interface CreateTournamentView2 extends BasePresenterViewApi {

	void onStepOneSuccess(CreateTournamentResponse create);

	void onStepTwoSuccess(CreateTournamentResponse create);

	void onMechanismSaved();

	void onTournamentConfirmed(CreateTournamentResponse create);

}
