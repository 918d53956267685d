package presenter;

import java.util.List;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.referral.LeaderBoardResponse;

/** What LeaderBoardPresenter reports to the referral leaderboard screen (LeaderBoardActivity). */
public interface LeaderBoardView extends BasePresenterViewApi {
    void showLeaderBoard(List<LeaderBoardResponse> response);
}
