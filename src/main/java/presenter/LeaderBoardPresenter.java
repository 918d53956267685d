package presenter;

import java.util.List;

import app.auth3.ProfileApiClient;
import app.preference.Auth0Preference;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.referral.LeaderBoardResponse;
import retrofit2.Response;

/** Loads the referral leaderboard. Success is HTTP 200 with a body; else the HTTP reason phrase. */
public class LeaderBoardPresenter extends BasePresenter {

    private final ProfileApiClient apiService = AppApplication.getAppComponent().getProfileApiClient();
    private final Auth0Preference session = AppApplication.getAppComponent().getAuth0Preference();
    private final LeaderBoardView view;

    public LeaderBoardPresenter(LeaderBoardView view) {
        this.view = view;
    }

    public void getLeaderBoard() {
        applyDisposable(apiService.fetchLeaderBoard(session.getAccessToken())
                .doOnSubscribe(s -> view.onLoading(true))
                .doFinally(() -> view.onLoading(false))
                .subscribe(this::handleResponse, t -> view.onNetworkFailure(t.getMessage(), false)));
    }

    private void handleResponse(Response<BaseResponse<List<LeaderBoardResponse>>> response) {
        if (response != null && response.code() == STATUS_OK && response.body() != null) {
            view.showLeaderBoard(response.body().getData());
        } else {
            view.onFailure(response == null ? null : response.message());
        }
    }
}
