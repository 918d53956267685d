/*
 * Applies an app language by saving it and returning a context whose configuration uses that
 * locale, and getSavedLocaleContext reapplies the stored choice. Callers must use the returned
 * context, because the context they pass in keeps its old configuration.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleHelper {
    public static final Map<String, String> LANGUAGE_ALIASES = new HashMap<String, String>() {{
        put("zt", "zh-Hant-TW");
    }};

    public static Context getSavedLocaleContext(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        String language = prefs.getString("language", "");
        return setLocale(context, language);
    }

    public static Context setLocale(Context context, String language) {
        //save the selected language
        SharedPreferences.Editor editor = context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        editor.putString("language", language);
        // commit writes synchronously, so the choice is stored before the new context is built.
        editor.commit();

        Locale locale;
        if (!language.isEmpty()) {
            locale = new Locale(language);
        } else {
            // An empty language keeps the current process default, which may be a locale set by an
            // earlier call.
            locale = Locale.getDefault();
        }
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        context = context.createConfigurationContext(configuration);

        return context;
    }
}
