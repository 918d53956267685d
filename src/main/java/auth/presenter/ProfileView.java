package auth.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;

public interface ProfileView extends BasePresenterViewApi {

    /**
     * Called only with a non-null body from a 200 response.
     */
    void onProfileLoaded(ProfileCiamResponse pProfileResponse);

}
