/*
 * Loads a tournament's watch detail and leaves the view showing either that detail or its empty
 * state. Loading starts on subscribe. It ends in onWatchDone, which runs on normal completion
 * through doOnComplete and is also called directly from the error handler.
 */
package esport.presenter;

import app.auth3.EsportTournamentRepository;
import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.TournamentDetailWatchResponse;

import retrofit2.Response;

import org.reactivestreams.Subscription;

public class TournamentWatchPresenter extends BasePresenter{

    private EsportTournamentRepository esportApi;
    private Auth0Preference session;
    private TournamentWatchView view;

    public TournamentWatchPresenter(TournamentWatchView view){
        esportApi = AppApplication.getAppComponent().getEsportTournamentRepository();
        session = AppApplication.getAppComponent().getAuth0Preference();
        this.view = view;
    }

    public void loadWatch(String slug){
        applyDisposable(esportApi.getTournamentDetailWatch(session.getAccessToken(), slug)
                .doOnSubscribe(this::onWatchStart)
                .doOnComplete(this::onWatchDone)
                .subscribe(this::onWatchResponse, this::onWatchError));
    }

    private void onWatchStart(Subscription subscription) throws Exception
    {
        view.onLoading(true);
    }

    private void onWatchDone() throws Exception
    {
        view.onLoading(false);
        view.finishWatchLoad();
    }

    /**
     * Any HTTP code other than 200, or a missing body, shows the empty state with no failure
     * message.
     */
    private void onWatchResponse(Response response) throws Exception {
        if (response.code() == 200 && response.body() != null)
        {
            view.showWatch((TournamentDetailWatchResponse)((BaseResponse) response.body()).getData());
        } else
        {
            view.showWatchEmpty();
        }
    }

    /**
     * Errors skip doOnComplete, so onWatchDone is called here to clear loading and finish the
     * watch load.
     */
    private void onWatchError(Throwable e) throws Exception
    {
        view.showWatchEmpty();
        onWatchDone();
    }

}
