package profile.setting.view;

import id.co.obrolia.page.profile.setting.model.ProfileSettingEmailModel;

/**
 * Interface defining the view contract for the email settings of the profile.
 */
public interface EmailSettingView {
    /**
     * Displays the email settings of the user.
     *
     * @param email The email-related settings to be displayed, encapsulated in a ProfileSettingEmailModel object.
     */
    void showEmailSettings(ProfileSettingEmailModel email);
}
