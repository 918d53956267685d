package profile.setting.view;

/**
 * Interface defining the view contract for the name in the profile settings.
 */
public interface NameSettingView {
    /**
     * Displays the given name.
     *
     * @param name The name to be displayed.
     */
    void showName(String name);
}
