package auth.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.profile.ProfileCiamResponse;

public interface ProfileView extends BasePresenterViewApi {

    /**
     * Called only with a non-null body from a 200 response.
     */
    void onProfileLoaded(ProfileCiamResponse pProfileResponse);

    // The profile edit screen's callbacks (ProfileEditActivity; ProfilePresenter.updateProfile and
    // uploadProfileImage report through them). The settings fragments never get them.
    default void onProfileSaved(id.co.obrolia.data.remote.response.profile.ProfileResponse profile) {
    }

    default void onImageFileReady(java.io.File file) {
    }

    default void onAuthError(id.co.obrolia.data.remote.response.auth0_v2.ErrorAuthResponse response) {
    }

}
