package changepassword;

import id.co.obrolia.base.BasePresenterViewApi;

/** What ProfileChangePasswordPresenter reports to the change-password screen. */
public interface ProfileChangePasswordView extends BasePresenterViewApi {
    void showError(String message);

    void onPasswordChanged(boolean isSuccessfully);
}
