package talvarel.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.preferred_post.TalvaRelTagsResponse;

/**
 * Receives tag results, called only after HTTP 200 with status code 0.
 */
public interface TalvaRelTagsView extends BasePresenterViewApi {
    void showTags(TalvaRelTagsResponse data);

    void onTagsSaved(TalvaRelTagsResponse data);
}
