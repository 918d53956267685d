package talvarel.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.preferred_post.PreferredPostPlatformResponse;

/**
 * Receives platform results, called only after HTTP 200 with status code 0.
 */
public interface PreferredPostPlatformView extends BasePresenterViewApi {
    void showPlatforms(PreferredPostPlatformResponse data);

    void onPlatformsSaved(PreferredPostPlatformResponse data);
}
