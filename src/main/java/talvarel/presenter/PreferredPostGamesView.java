package talvarel.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGamesResponse;

/**
 * Receives game results, called only after HTTP 200 with status code 0.
 */
public interface PreferredPostGamesView extends BasePresenterViewApi {
    void showGames(PreferredPostGamesResponse data);

    void onGamesSaved(PreferredPostGamesResponse data);
}
