/*
 * Drives the tournament creation screens: each public method sends one request through the esport
 * repository with the stored access token and reports the outcome to a CreateTournamentView. Every
 * request has the same shape. Subscribing turns the loading indicator on, doFinally turns it off
 * on success, failure or cancellation, and the disposable is handed to applyDisposable from
 * BasePresenter. Responses are checked in layers: HTTP 200 with a body, then a status whose code
 * is 0, then non-null data for the creation and load calls. A miss at any layer ends in onFailure
 * with the server message or an empty string, while transport errors go to onNetworkFailure.
 */
package esport.presenter;

import app.auth3.EsportTournamentRepository;
import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.CreateTournamentBasicRequest;
import id.co.obrolia.data.remote.response.esport.CreateTournamentResponse;
import id.co.obrolia.data.remote.response.esport.CreateTournamentStepOneRequest;
import id.co.obrolia.data.remote.response.esport.CreateTournamentStepTwoRequest;

import retrofit2.Response;

import org.reactivestreams.Subscription;

public class CreateTournamentPresenter extends BasePresenter{

    /**
     * Source of the access token sent with every request; it is read on each call, so a token
     * refreshed after construction is still the one used.
     */
    private Auth0Preference session;
    private EsportTournamentRepository esportApi;
    /**
     * Receives the loading, success and failure callbacks for the presenter's whole lifetime.
     */
    private CreateTournamentView view;

    /**
     * Both dependencies come from the application component, so that component must already exist
     * when a presenter is created.
     */
    public CreateTournamentPresenter(CreateTournamentView view){
        session = AppApplication.getAppComponent().getAuth0Preference();
        esportApi = AppApplication.getAppComponent().getEsportTournamentRepository();
        this.view = view;
    }

    /**
     * The Subscription argument is not used; the signature only matches what doOnSubscribe
     * expects.
     */
    private void onUpdateStart(Subscription subscription) throws Exception {
        view.onLoading(true);
    }

    private void onUpdateDone() throws Exception {
        view.onLoading(false);
    }

    /**
     * Saves the basic section of the tournament named by slug. Success needs only status code 0
     * and the body's data is never read, which is why showUpdateSuccess takes no argument.
     */
    public void updateTournamentBasic(String slug, CreateTournamentBasicRequest request){
        applyDisposable(esportApi.saveBasicTournament(session.getAccessToken(), slug, request)
                .doOnSubscribe(this::onUpdateStart)
                .doFinally(this::onUpdateDone)
                .subscribe(this::onUpdateResponse, this::onUpdateError));
    }

    /**
     * Example: HTTP 200 with status code 3 and message M calls onFailure(M), and HTTP 200 with no
     * status calls onFailure(""). For any non-200 code the error body is read as a string and
     * parsed by getErrorResponse to reach its status message.
     */
    private void onUpdateResponse(Response response) throws Exception {
        if (response.code() == 200){
            if (response.body()!=null){
                if (((BaseResponse) response.body()).getStatus() != null &&
                        ((BaseResponse) response.body()).getStatus().getCode() == 0)
                {
                    view.showUpdateSuccess();
                }else {
                    if (((BaseResponse) response.body()).getStatus() != null) {
                        view.onFailure(((BaseResponse) response.body()).getStatus().getMessage());
                    } else {
                        view.onFailure("");
                    }
                }
            }else {
                view.onFailure("");
            }
        } else {
            view.onFailure(getErrorResponse(response.errorBody().string()).getStatus().getMessage());
        }
    }

    /**
     * The throwable's message can be null and is passed on unchanged; every network failure path
     * in this presenter sends the same false flag.
     */
    private void onUpdateError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    private void onStepOneStart(Subscription subscription) throws Exception {
        view.onLoading(true);
    }

    private void onStepOneDone() throws Exception {
        view.onLoading(false);
    }

    /**
     * Creates the tournament from the first step's fields; unlike the other three calls, no slug
     * is sent. The returned data is cast to CreateTournamentResponse for showStepOneSuccess.
     */
    public void submitStepOne(CreateTournamentStepOneRequest request){
        applyDisposable(esportApi.createTournamentStepOne(session.getAccessToken(), request)
                .doOnSubscribe(this::onStepOneStart)
                .doFinally(this::onStepOneDone)
                .subscribe(this::onStepOneResponse, this::onStepOneError));
    }

    /**
     * The HTTP and body checks are combined, so a 200 with an empty body falls into the else
     * branch. A status code 0 with null data is also reported as a failure.
     */
    private void onStepOneResponse(Response response) throws Exception {
        if (response.code() == 200 && response.body() != null){
            if (((BaseResponse) response.body()).getStatus() != null &&
                    ((BaseResponse) response.body()).getStatus().getCode() == 0) {
                if (((BaseResponse) response.body()).getData() != null) {
                    view.showStepOneSuccess((CreateTournamentResponse) ((BaseResponse) response.body()).getData());
                } else {
                    view.onFailure("");
                }
            } else {
                if (((BaseResponse) response.body()).getStatus() != null) {
                    view.onFailure(((BaseResponse) response.body()).getStatus().getMessage());
                } else {
                    view.onFailure("");
                }
            }
        } else {
            // Retrofit leaves errorBody null for successful responses, so this check is what sends
            // the 200-without-body case to onFailure("").
            if (response.errorBody() != null) {
                view.onFailure(getErrorResponse(response.errorBody().string()).getStatus().getMessage());
            } else {
                view.onFailure("");
            }
        }
    }

    private void onStepOneError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    /**
     * Sends the second step for the tournament named by slug, with the same loading handling as
     * the other requests.
     */
    public void submitStepTwo(String slug, CreateTournamentStepTwoRequest request){
        applyDisposable(esportApi.createSimplifiedTournamentStepTwo(session.getAccessToken(), slug, request)
                .doOnSubscribe(this::onStepTwoStart)
                .doFinally(this::onStepTwoDone)
                .subscribe(this::onStepTwoResponse, this::onStepTwoError));
    }

    private void onStepTwoStart(Subscription subscription) throws Exception {
        view.onLoading(true);
    }

    private void onStepTwoDone() throws Exception {
        view.onLoading(false);
    }

    /**
     * Follows the same decision tree as onStepOneResponse; the two handlers differ only in calling
     * showStepTwoSuccess.
     */
    private void onStepTwoResponse(Response response) throws Exception {
        if (response.code() == 200 && response.body() != null){
            if (((BaseResponse) response.body()).getStatus() != null &&
                    ((BaseResponse) response.body()).getStatus().getCode() == 0) {
                if (((BaseResponse) response.body()).getData() != null) {
                    view.showStepTwoSuccess((CreateTournamentResponse) ((BaseResponse) response.body()).getData());
                } else {
                    view.onFailure("");
                }
            } else {
                if (((BaseResponse) response.body()).getStatus() != null) {
                    view.onFailure(((BaseResponse) response.body()).getStatus().getMessage());
                } else {
                    view.onFailure("");
                }
            }
        } else {
            if (response.errorBody() != null) {
                view.onFailure(getErrorResponse(response.errorBody().string()).getStatus().getMessage());
            } else {
                view.onFailure("");
            }
        }
    }

    private void onStepTwoError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    private void onLoadStart(Subscription subscription) throws Exception {
        view.onLoading(true);
    }

    private void onLoadDone() throws Exception {
        view.onLoading(false);
    }

    public void loadTournament(String slug){
        // Calls publishTournament for slug and passes the returned CreateTournamentResponse to
        // showLoadSuccess.
        applyDisposable(esportApi.publishTournament(session.getAccessToken(), slug)
                .doOnSubscribe(this::onLoadStart)
                .doFinally(this::onLoadDone)
                .subscribe(this::onLoadResponse, this::onLoadError));
    }

    /**
     * The 200 and body checks are nested here, so a 200 with no body gives onFailure("") directly
     * without consulting errorBody.
     */
    private void onLoadResponse(Response response) throws Exception {
        if (response.code() == 200){
            if (response.body() != null) {
                if (((BaseResponse) response.body()).getStatus() != null &&
                        ((BaseResponse) response.body()).getStatus().getCode() == 0){
                    if (((BaseResponse) response.body()).getData() != null) {
                        view.showLoadSuccess((CreateTournamentResponse) ((BaseResponse) response.body()).getData());
                    } else {
                        view.onFailure("");
                    }
                } else {
                    if (((BaseResponse) response.body()).getStatus() != null) {
                        view.onFailure(((BaseResponse) response.body()).getStatus().getMessage());
                    } else {
                        view.onFailure("");
                    }
                }
            } else {
                view.onFailure("");
            }
        } else {
            if (response.errorBody() != null) {
                view.onFailure(getErrorResponse(response.errorBody().string()).getStatus().getMessage());
            } else {
                view.onFailure("");
            }
        }
    }

    private void onLoadError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }
}
