package talvarel.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.preferred_post.TalvaRelGamesResponse;
import id.co.obrolia.data.remote.response.preferred_post.TalvaRelGenreResponse;
import id.co.obrolia.data.remote.response.preferred_post.TalvaRelPlatformResponse;
import id.co.obrolia.data.remote.response.preferred_post.TalvaRelSaveCollectiveResponse;
import id.co.obrolia.data.remote.response.preferred_post.TalvaRelTagsResponse;

/**
 * Callbacks for TalvaRelSaveCollectivePresenter: one for each section load, plus one for the
 * combined save. Each is called only after HTTP 200 with status code 0.
 */
public interface TalvaRelSaveCollectiveView extends BasePresenterViewApi {
    void onSaveCollectiveSuccess(TalvaRelSaveCollectiveResponse data);

    void showGames(TalvaRelGamesResponse data);

    void showGenres(TalvaRelGenreResponse data);

    void showTags(TalvaRelTagsResponse data);

    void showPlatforms(TalvaRelPlatformResponse data);
}
