package topup.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;

/**
 * Callbacks for the content presenter: a successful profile body, or the data from a successful
 * content response.
 */
public interface SmartfrenView extends BasePresenterViewApi {
    void showProfile(ProfileCiamResponse profile);
    void showContent(ContentResponse content);
}
