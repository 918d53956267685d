package privacy;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.content.ContentResponse;

/** What PrivacyPresenter reports to the privacy policy screen (PrivacyActivity). */
public interface PrivacyView extends BasePresenterViewApi {
    void showPrivacyPolicy(ContentResponse response);
}
