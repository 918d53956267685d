package talvarel.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostTagsResponse;

/**
 * Receives tag results, called only after HTTP 200 with status code 0.
 */
public interface PreferredPostTagsView extends BasePresenterViewApi {
    void showTags(PreferredPostTagsResponse data);

    void onTagsSaved(PreferredPostTagsResponse data);
}
