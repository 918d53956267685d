/*
 * Reads and applies the user's app language: getSavedLanguage returns the code stored in default
 * preferences, falling back to "en", and createLocalizedContext turns a code into a context whose
 * resources use that locale.
 */
package id.co.obrolia.helper.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;

import androidx.preference.PreferenceManager;

import java.util.Locale;

public class LocaleHelper {
    public static final String LANGUAGE_INDONESIAN = new Locale("in", "ID").getLanguage();

    private Context context;
    private SharedPreferences preferences;

    public LocaleHelper(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public Locale getCurrentLocale() {
        // API 24 and newer expose a locale list, and its first entry is the primary locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            return context.getResources().getConfiguration().locale;
        }
    }

    public Context createLocalizedContext(String languageCode) {
        Locale locale = new Locale(languageCode);
        // This also changes the process-wide default locale, so formatting everywhere in the app
        // follows it, not only the returned context.
        Locale.setDefault(locale);

        // Copies the configuration so the wrapped context's own configuration stays unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());

        configuration.setLocale(locale);

        return context.createConfigurationContext(configuration);
    }

    public String getSavedLanguage() {
        return preferences.getString("id.co.obrolia.language", "en");
    }

    public Context createSavedLanguageContext() {
        return createLocalizedContext(getSavedLanguage());
    }
}
