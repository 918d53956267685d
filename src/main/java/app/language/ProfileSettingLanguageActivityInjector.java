package app.language;

import id.co.obrolia.page.profile.setting.activity.ProfileSettingLanguageActivity;

import ql.a_2;

public final class ProfileSettingLanguageActivityInjector implements a_2<ProfileSettingLanguageActivity> {

    /**
     * Assigns the given AppLanguageSaver to the activity's languageManager field.
     */
    public static void injectPresenter(
            ProfileSettingLanguageActivity instance,
            AppLanguageSaver presenter) {
        instance.languageManager = presenter;
    }
}
