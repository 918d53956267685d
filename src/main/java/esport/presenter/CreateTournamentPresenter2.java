/*
 * Runs the tournament creation flow against the esport repository. Step one creates the tournament
 * with media; later calls update step two, save the mechanism and publish, each addressed by slug.
 * Every call attaches the stored access token, toggles the view's loading state and reports to a
 * CreateTournamentView2 through its own pair of response and error handlers. The four response
 * handlers share one ladder: HTTP 200 with status code 0 is success, a non-zero status reports the
 * body's message, and a non-200 response is parsed from its error body. The class keeps no state
 * between calls, so the caller must supply the slug for each later step.
 */
package esport.presenter;

import app.auth3.EsportTournamentRepository;
import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.CreateTournamentMechanismRequest;
import id.co.obrolia.data.remote.response.esport.CreateTournamentResponse;
import id.co.obrolia.data.remote.response.esport.CreateTournamentStepOneRequest;
import id.co.obrolia.data.remote.response.esport.CreateTournamentStepTwoRequest;

import retrofit2.Response;

import org.reactivestreams.Subscription;

public class CreateTournamentPresenter2 extends BasePresenter {

	private Auth0Preference session = AppApplication.getAppComponent().getAuth0Preference();
	private EsportTournamentRepository esportApi = AppApplication.getAppComponent().getEsportTournamentRepository();
	private CreateTournamentView2 view;

	public CreateTournamentPresenter2(CreateTournamentView2 view) {
		this.view = view;
	}

	/**
	 * Step one goes through createTournamentStepOneWithMedia and needs no slug. On success the
	 * created tournament's data goes to onStepOneSuccess.
	 */
	public void createTournamentStepOne(CreateTournamentStepOneRequest request) {
		applyDisposable(esportApi.createTournamentStepOneWithMedia(session.getAccessToken(), request)
				.doOnSubscribe(this::showStepOneLoading)
				.doFinally(this::hideStepOneLoading)
				.subscribe(this::handleStepOneResponse, this::handleStepOneError));
	}

	public void updateTournamentStepTwo(String slug,
										CreateTournamentStepTwoRequest request) {
		applyDisposable(esportApi.createTournamentStepTwo(session.getAccessToken(), slug, request)
				.doOnSubscribe(this::showStepTwoLoading)
				.doFinally(this::hideStepTwoLoading)
				.subscribe(this::handleStepTwoResponse, this::handleStepTwoError));
	}

	public void updateMechanism(String slug, CreateTournamentMechanismRequest request) {
		applyDisposable(esportApi.saveTournamentMechanism(session.getAccessToken(), slug, request)
				.doOnSubscribe(this::showMechanismLoading)
				.doFinally(this::hideMechanismLoading)
				.subscribe(this::handleMechanismResponse, this::handleMechanismError));
	}

	public void confirmTournament(String slug) {
		applyDisposable(esportApi.publishTournament(session.getAccessToken(), slug)
				.doOnSubscribe(this::showConfirmLoading)
				.doFinally(this::hideConfirmLoading)
				.subscribe(this::handleConfirmResponse, this::handleConfirmError));
	}

	// ================================= //
	// =============== MAIN ============ //
	// ================================= //

	private void handleStepOneResponse(Response<BaseResponse<CreateTournamentResponse>> response) throws Exception {
		// The cases run in this order. A 200 with a body and status code 0 forwards the data only
		// if it is non-null; otherwise nothing is called. A 200 with a non-zero status, for
		// example 2, passes that status message, and a 200 with no status passes an empty string.
		// Any other code with an error body passes the message parsed from it, and anything else
		// passes an empty string.
		if (response.code() == 200 && response.body() != null) {
			if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
				if (response.body().getData() != null) {
					view.onStepOneSuccess(response.body().getData());
				}
			} else if (response.body().getStatus() != null) {
				view.onFailure(response.body().getStatus().getMessage());
			} else {
				view.onFailure("");
			}
		} else if (response.errorBody() != null) {
			// errorBody().string() reads the whole error body as text and consumes it, so it can
			// be read only once. The status of the parsed result supplies the message.
			view.onFailure(getErrorResponse(response.errorBody().string()).getStatus().getMessage());
		} else {
			view.onFailure("");
		}
	}

	private void handleStepOneError(Throwable throwable) throws Exception {
		// A network failure passes the throwable's message with false as the second argument; all
		// four error handlers in this class do the same.
		view.onNetworkFailure(throwable.getMessage(), false);
	}

	private void handleStepTwoResponse(Response<BaseResponse<CreateTournamentResponse>> response) throws Exception {
		if (response.code() == 200 && response.body() != null) {
			if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
				if (response.body().getData() != null) {
					view.onStepTwoSuccess(response.body().getData());
				}
			} else if (response.body().getStatus() != null) {
				view.onFailure(response.body().getStatus().getMessage());
			} else {
				view.onFailure("");
			}
		} else if (response.errorBody() != null) {
			view.onFailure(getErrorResponse(response.errorBody().string()).getStatus().getMessage());
		} else {
			view.onFailure("");
		}
	}

	private void handleStepTwoError(Throwable throwable) throws Exception {
		view.onNetworkFailure(throwable.getMessage(), false);
	}

	private void handleMechanismResponse(Response<BaseResponse<Object>> response) throws Exception {
		// Success here does not look at the data, because the response type is Object and
		// onMechanismSaved takes no argument.
		if (response.code() == 200 && response.body() != null) {
			if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
				view.onMechanismSaved();
			} else if (response.body().getStatus() != null) {
				view.onFailure(response.body().getStatus().getMessage());
			} else {
				view.onFailure("");
			}
		} else if (response.errorBody() != null) {
			view.onFailure(getErrorResponse(response.errorBody().string()).getStatus().getMessage());
		} else {
			view.onFailure("");
		}
	}

	private void handleMechanismError(Throwable throwable) throws Exception {
		view.onNetworkFailure(throwable.getMessage(), false);
	}

	private void handleConfirmResponse(Response<BaseResponse<CreateTournamentResponse>> response) throws Exception {
		if (response.code() == 200 && response.body() != null) {
			if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
				// A confirmed publish forwards the data even when it is null. Steps one and two
				// instead skip their callback when the data is null.
				view.onTournamentConfirmed(response.body().getData());
			} else if (response.body().getStatus() != null) {
				view.onFailure(response.body().getStatus().getMessage());
			} else {
				view.onFailure("");
			}
		} else if (response.errorBody() != null) {
			view.onFailure(getErrorResponse(response.errorBody().string()).getStatus().getMessage());
		} else {
			view.onFailure("");
		}
	}

	private void handleConfirmError(Throwable throwable) throws Exception {
		view.onNetworkFailure(throwable.getMessage(), false);
	}

	// ================================= //
	// =========== LOAD STATUS ========= //
	// ================================= //

	private void showStepOneLoading(Subscription subscription) throws Exception {
		view.onLoading(true);
	}

	private void hideStepOneLoading() throws Exception {
		view.onLoading(false);
	}

	private void showStepTwoLoading(Subscription subscription) throws Exception {
		view.onLoading(true);
	}

	private void hideStepTwoLoading() throws Exception {
		view.onLoading(false);
	}

	private void showMechanismLoading(Subscription subscription) throws Exception {
		view.onLoading(true);
	}

	private void hideMechanismLoading() throws Exception {
		view.onLoading(false);
	}

	private void showConfirmLoading(Subscription subscription) throws Exception {
		view.onLoading(true);
	}

	private void hideConfirmLoading() throws Exception {
		view.onLoading(false);
	}

}
