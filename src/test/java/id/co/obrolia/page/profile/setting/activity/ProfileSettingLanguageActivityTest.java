package id.co.obrolia.page.profile.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import id.co.obrolia.AppApplication;
import id.co.obrolia.R;
import id.co.obrolia.page.MainV3Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The language setting: it lists Indonesian and English with a check on the stored one (English by
 * default); picking Indonesian stores its code, drops the cached translations and restarts at the main
 * screen on a fresh task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ProfileSettingLanguageActivityTest {

    @Test
    public void listsTheLanguagesAndStoresThePickedOne() {
        Application app = RuntimeEnvironment.getApplication();
        AppApplication.getAppComponent().getAppPreference().getSharedPreference().edit()
                .putString("id.co.obrolia.translation_content", "{}").commit();
        ProfileSettingLanguageActivity activity =
                Robolectric.buildActivity(ProfileSettingLanguageActivity.class).setup().get();

        RecyclerView list = activity.findViewById(R.id.list_language);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        View indonesian = list.getChildAt(0);
        View english = list.getChildAt(1);
        assertEquals(app.getString(R.string.profile_setting_label_language_indonesia), text(indonesian));
        assertEquals(app.getString(R.string.profile_setting_label_language_english), text(english));

        // English is the stored language by default: only its row carries the check.
        assertEquals(View.GONE, indonesian.findViewById(R.id.image_checklist).getVisibility());
        assertEquals(View.VISIBLE, english.findViewById(R.id.image_checklist).getVisibility());

        indonesian.performClick();

        // Indonesian's code is Locale("in").getLanguage(): "in" on Android, "id" on this JVM (Java 17).
        assertEquals(id.co.obrolia.helper.view.LocaleHelper.LANGUAGE_INDONESIAN, PreferenceManager.getDefaultSharedPreferences(app)
                .getString("id.co.obrolia.language", null));
        assertFalse(AppApplication.getAppComponent().getAppPreference().getSharedPreference()
                .contains("id.co.obrolia.translation_content"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("picking a language opened no screen", next);
        assertEquals(MainV3Activity.class.getName(), next.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, next.getFlags() & flags);
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.text_language_name)).getText().toString();
    }
}
