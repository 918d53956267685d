package profile.setting.view;

/**
 * Interface defining the view operations for the password settings of the profile.
 */
public interface PasswordSettingView {
    /**
     * Displays the user ID.
     *
     * @param userId The user ID to be displayed.
     */
    void showUserId(String userId);

    /**
     * Hides any loading indicators that may be present in the view.
     */
    void hideLoading();

    /**
     * Displays an error message related to password settings to the user.
     *
     * @param message The error message to be displayed.
     */
    void showPasswordError(String message);

    /**
     * Displays a success message.
     *
     * @param message The success message to be displayed.
     */
    void showSuccess(String message);
}
