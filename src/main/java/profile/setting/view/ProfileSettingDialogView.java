package profile.setting.view;

/**
 * Interface for the view component related to the profile settings dialog.
 */
public interface ProfileSettingDialogView {
    /**
     * Displays a dialog to the user with a specified title and message.
     *
     * @param title   The title of the dialog.
     * @param message The message to be displayed in the dialog.
     */
    void showDialog(String title, String message);

    /**
     * Hides any loading indicators shown in the UI.
     */
    void hideLoading();

    /**
     * Displays an error related to the name.
     *
     * @param message The error message to be displayed.
     */
    void showNameError(String message);

    /**
     * Displays a validation error message.
     *
     * @param message The validation error message to be displayed.
     */
    void showValidationError(String message);
}
