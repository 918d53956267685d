/*
 * Requests getTournamentDetailMyTeam for a slug with the stored access token and maps the HTTP
 * result onto a TournamentMyTeamView. A 200 with a body shows the team, a 400 goes to
 * showNotRegistered, and anything else is a failure.
 */
package esport.presenter;

import app.auth3.EsportTournamentRepository;
import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.TournamentDetailMyTeamResponse;

import retrofit2.Response;

import org.reactivestreams.Subscription;

public class TournamentMyTeamPresenter extends BasePresenter {

    private EsportTournamentRepository esportApi;
    private TournamentMyTeamView view;
    private Auth0Preference session;

    public TournamentMyTeamPresenter(TournamentMyTeamView view){
        esportApi = AppApplication.getAppComponent().getEsportTournamentRepository();
        session = AppApplication.getAppComponent().getAuth0Preference();
        this.view = view;
    }


    public void loadMyTeam(String slug){
        // On normal completion loading is cleared twice, first by doOnComplete and then by
        // doFinally. On error or cancellation only doFinally runs, and both handlers just call
        // onLoading(false).
        applyDisposable(esportApi.getTournamentDetailMyTeam(session.getAccessToken(), slug)
                .doOnSubscribe(this::onRequestStart)
                .doFinally(this::onRequestDone)
                .doOnComplete(this::onRequestFinally)
                .subscribe(this::onMyTeamResponse, this::onMyTeamError));
    }

    private void onRequestStart(Subscription subscription) throws Exception {
        view.onLoading(true);
    }

    private void onRequestDone() throws Exception {
        view.onLoading(false);
    }

    private void onRequestFinally() throws Exception {
        view.onLoading(false);
    }

    private void onMyTeamResponse(Response response) throws Exception {
        if (response.code() == 200){
            // The status code inside the body is not checked; the data is cast and shown as is,
            // even when it is null.
            if (response.body() != null){
                view.showMyTeam((TournamentDetailMyTeamResponse)((BaseResponse) response.body()).getData());
            }else {
                view.onFailure(response.message());
            }
        } else if (response.code() == 400){
            view.showNotRegistered();
        } else {
            view.onFailure(response.message());
        }
    }

    private void onMyTeamError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

}
