/*
 * Resolves display text for a resource key in the user's chosen language. getTranslation first
 * reads the Android string resource under a locale built from the stored language preference. An
 * entry with a matching key in a bundled JSON translation list then overrides that value. The JSON
 * list is chosen by the stored language code, only for en or id, and is parsed again on every
 * call. hasTranslation checks only the resource side and records misses as a Crashlytics custom
 * key.
 */
package id.co.obrolia.helper.view;

import android.content.Context;
import android.content.res.Configuration;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.reflect.TypeToken;

import app.auth3.ContextHolder;
import app.common.toast.ErrorLogger;
import app.preference.AppPreference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BaseConfig;
import id.co.obrolia.data.remote.response.content.ContentLanguageModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

public class ContentHelper {

    /**
     * Both dependencies are fetched once when the class loads, so the app component must exist
     * before any member is first used.
     */
    private static ContextHolder contextHolder = AppApplication.getAppComponent().getContextHolder();
    private static AppPreference preferences = AppApplication.getAppComponent().getAppPreference();

    public static String getTranslation(String key) {
        List<ContentLanguageModel> contentLanguages = loadTranslations();

        Context context = contextHolder.getContext();
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        // A copy of the current configuration with the preferred locale gives a localized context
        // without changing the app's global configuration.
        configuration.setLocale(new Locale(preferences.getLanguage()));
        context = context.createConfigurationContext(configuration);

        // key must name an existing string resource. getIdentifier returns 0 on a miss, and
        // getString then throws Resources.NotFoundException; hasTranslation reports that case.
        int stringResource = context.getResources().getIdentifier(key, "string", context.getPackageName());
        String value = context.getString(stringResource);
        if (contentLanguages != null) {
            for (ContentLanguageModel contentLanguage : contentLanguages) {
                // Keys are compared without regard to case, and the first matching entry wins.
                if (contentLanguage.getKey().equalsIgnoreCase(key)) {
                    value = contentLanguage.getValue();
                    break;
                }
            }
        }

        return value;
    }

    private static List<ContentLanguageModel> loadTranslations() {
        Type arrayListType = new TypeToken<List<ContentLanguageModel>>() {}.getType();
        String jsonString = null;

        // The JSON file is chosen by getLanguageCode, while the locale above comes from
        // getLanguage. Any code other than en or id yields null, which leaves the resource value
        // in place.
        if(preferences.getLanguageCode().equals("en")){
            jsonString = BaseConfig.translationEn();
        } else if(preferences.getLanguageCode().equals("id")){
            jsonString = BaseConfig.translationId();
        }

        if (jsonString != null) {
            try {
                return JsonHelper.gson.fromJson(jsonString, arrayListType);
            } catch (Exception e){
                ErrorLogger.INSTANCE.log(e);
            }
        }
        return null;
    }

    public static boolean hasTranslation(String key) {
        Context context = contextHolder.getContext();
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(preferences.getLanguage()));
        context = context.createConfigurationContext(configuration);

        int stringResource = context.getResources().getIdentifier(key, "string", context.getPackageName());
        boolean hasKey = true;
        if (stringResource == 0) {
            String log = "Translation key for : '" + key + "' not found";
            // Each miss overwrites the same custom key, so only the latest missing key is attached
            // to later crash reports.
            FirebaseCrashlytics.getInstance().setCustomKey("ContentHelper", log);
            hasKey = false;
        }
        return hasKey;
    }

}
