package profile.setting.view;

import id.co.obrolia.page.profile.setting.model.ProfileSettingPhoneNumberModel;

/**
 * Interface defining the view component for the phone number settings of the profile.
 */
public interface PhoneNumberSettingView {
    /**
     * Displays the user's phone number settings.
     *
     * @param message The phone number settings to be displayed, encapsulated in a ProfileSettingPhoneNumberModel object.
     */
    void showPhoneNumberSettings(ProfileSettingPhoneNumberModel message);
}
