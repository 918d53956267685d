/*
 * Dagger members injector that fills the appLanguageSaver field of a
 * ProfileSettingLanguageActivity. injectMembers asks the provider for an AppLanguageSaver each
 * time it runs and passes it to the static injectPresenter, which can also be called directly with
 * a saver built elsewhere.
 */
package app.language;

import id.co.obrolia.page.profile.setting.activity.ProfileSettingLanguageActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileSettingLanguageActivityInjector implements MembersInjector<ProfileSettingLanguageActivity> {
    private final Provider<AppLanguageSaver> presenterProvider;

    public ProfileSettingLanguageActivityInjector(Provider<AppLanguageSaver> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ProfileSettingLanguageActivity> create(Provider<AppLanguageSaver> presenterProvider) {
        return new ProfileSettingLanguageActivityInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ProfileSettingLanguageActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(
            ProfileSettingLanguageActivity instance,
            AppLanguageSaver presenter) {
        // The field is written directly from another package, so it must stay public on the
        // activity; no null check is made.
        instance.appLanguageSaver = presenter;
    }
}
