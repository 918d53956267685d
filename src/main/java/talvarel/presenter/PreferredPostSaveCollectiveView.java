package talvarel.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGamesResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGenreResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostPlatformResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostSaveCollectiveResponse;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostTagsResponse;

/**
 * Callbacks for PreferredPostSaveCollectivePresenter: one for each section load, plus one for the
 * combined save. Each is called only after HTTP 200 with status code 0.
 */
public interface PreferredPostSaveCollectiveView extends BasePresenterViewApi {
    void onSaveCollectiveSuccess(PreferredPostSaveCollectiveResponse data);

    void showGames(PreferredPostGamesResponse data);

    void showGenres(PreferredPostGenreResponse data);

    void showTags(PreferredPostTagsResponse data);

    void showPlatforms(PreferredPostPlatformResponse data);
}
