/*
 * Reads a boolean from a static SharedPreferences field, returning defValue when the key has no
 * stored entry.
 */
package app.prefs;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class PrefsHelper {

    private static SharedPreferences preferences;


    //get boolean data
    public static boolean getBoolean(@NonNull String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

}
