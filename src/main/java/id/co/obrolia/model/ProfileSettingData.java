/*
 * Builds the fixed list of language choices for profile settings, each entry pairing a language
 * code with a flag drawable and a label string, and marking it selected when that code equals the
 * language stored in the app preference.
 */
package id.co.obrolia.model;

import app.preference.AppPreference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.helper.view.LocaleHelper;
import id.co.obrolia.page.profile.setting.model.ProfileSettingLanguageModel;

import java.util.ArrayList;
import java.util.List;

public class ProfileSettingData {

    public static List<ProfileSettingLanguageModel> getLanguageOptions() {

        // The stored language is read once and compared with each entry's code, so a stored value
        // that matches neither code leaves both entries unselected.
        AppPreference appPreference = AppApplication.getAppComponent().getAppPreference();
        List<ProfileSettingLanguageModel> languageModels = new ArrayList<>();
        languageModels.add(new ProfileSettingLanguageModel(LocaleHelper.LANGUAGE_INDONESIAN,
                R.drawable.image_flag_language_bahasa,
                R.string.profile_setting_label_language_indonesia,
                appPreference.getLanguage().equals(LocaleHelper.LANGUAGE_INDONESIAN)));
        languageModels.add(new ProfileSettingLanguageModel("en",
                R.drawable.image_flag_language_english,
                R.string.profile_setting_label_language_english,
                appPreference.getLanguage().equals("en")));
        return languageModels;
    }
}
