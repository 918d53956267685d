package talvarel.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostGenreResponse;

/**
 * Receives genre results, called only after HTTP 200 with status code 0.
 */
public interface PreferredPostGenreView extends BasePresenterViewApi {
    void showGenres(PreferredPostGenreResponse data);

    void onGenresSaved(PreferredPostGenreResponse data);
}
