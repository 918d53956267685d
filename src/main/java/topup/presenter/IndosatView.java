package topup.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;

/**
 * Callbacks the content presenter drives: a successful profile body, or the data from a successful
 * content response.
 */
public interface IndosatView extends BasePresenterViewApi {
    void showProfile(ProfileCiamResponse profile);
    void showContent(ContentResponse content);
}
