/*
 * Loads one page of a tournament's participants, using the inherited pageLimit and page values. It
 * hands the raw BaseResponse to a ParticipantView2 without checking its status code.
 */
package esport.presenter;

import app.auth3.EsportTournamentRepository;
import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;

import retrofit2.Response;

import timber.log.Timber;

public class TournamentDetailPresenter extends BasePresenter {

    private EsportTournamentRepository esportApi;
    private Auth0Preference session;
    private ParticipantView2 view;

    public TournamentDetailPresenter(ParticipantView2 view){
        esportApi = AppApplication.getAppComponent().getEsportTournamentRepository();
        session = AppApplication.getAppComponent().getAuth0Preference();
        this.view = view;
    }

    /**
     * Hooked to doOnNext, so the loading flag is set when a response arrives, just before
     * onTournamentResponse handles it, not when the request starts.
     */
    private void onTournamentStart(Response response) throws Exception {
        view.onLoading(true);
    }

    /**
     * Runs only on normal completion, after the response has been delivered. It clears loading and
     * calls onParticipantsEmpty each time; errors skip it and go to onTournamentError.
     */
    private void onTournamentDone() throws Exception {
        view.onLoading(false);
        view.onParticipantsEmpty();
    }

    public void loadTournament(String tournamentId){
        applyDisposable(esportApi.getTournamentDetailParticipants(session.getAccessToken(), tournamentId, pageLimit, page)
        .doOnNext(this::onTournamentStart)
        .doOnComplete(this::onTournamentDone)
        .subscribe(this::onTournamentResponse, this::onTournamentError));
    }

    private void onTournamentResponse(Response response) throws Exception {
        if (response.code() == 200 && response.body() != null) {
            view.onParticipantsLoaded((BaseResponse) response.body());
        } else {
            // A non-200 code or an empty body reports the HTTP reason phrase.
            view.onFailure(response.message());
            view.onRequestFinished();
        }
    }

    private void onTournamentError(Throwable e) throws Exception {
        // Transport errors are only logged; the view is told the request finished but gets no
        // failure message.
        Timber.e(e);
        view.onRequestFinished();
    }

}
