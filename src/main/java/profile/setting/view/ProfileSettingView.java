package profile.setting.view;

/**
 * Interface defining the view methods for the profile settings page.
 */
public interface ProfileSettingView {
    /**
     * Displays a message to the user.
     *
     * @param message The message to display.
     */
    void showMessage(String message);

    /**
     * Displays an error message.
     *
     * @param s The error message to display.
     */
    void showErrorMessage(String s);

    /**
     * Displays a success message.
     *
     * @param s The success message to display.
     */
    void showSuccessMessage(String s);

    /**
     * Hides any loading indicators shown to the user.
     */
    void hideLoading();

    /**
     * Displays a loading indicator to the user along with a message.
     *
     * @param s The message shown with the loading indicator.
     */
    void showLoading(String s);

    /**
     * Called when a save operation has been completed.
     */
    void onSaveComplete();
}
