package id.co.obrolia.base;

import android.content.SharedPreferences;

/**
 * Base of the app's preference stores: each subclass names its own preferences file in
 * getSharedPreference(), and reads and writes typed values through these helpers.
 */
public abstract class BasePreference {

  public abstract SharedPreferences getSharedPreference();

  /** Stores a String, Boolean, Integer, Long or Float; a null value removes the key. */
  public void putData(String key, Object value) {
    SharedPreferences.Editor editor = getSharedPreference().edit();
    if (value == null) {
      editor.remove(key);
    } else if (value instanceof String) {
      editor.putString(key, (String) value);
    } else if (value instanceof Boolean) {
      editor.putBoolean(key, (Boolean) value);
    } else if (value instanceof Integer) {
      editor.putInt(key, (Integer) value);
    } else if (value instanceof Long) {
      editor.putLong(key, (Long) value);
    } else if (value instanceof Float) {
      editor.putFloat(key, (Float) value);
    } else {
      editor.putString(key, value.toString());
    }
    editor.apply();
  }

  public String getStringData(String key, String defValue) {
    return getSharedPreference().getString(key, defValue);
  }

  public boolean getBooleanData(String key, boolean defValue) {
    return getSharedPreference().getBoolean(key, defValue);
  }

  public int getIntegerData(String key, int defValue) {
    return getSharedPreference().getInt(key, defValue);
  }

  public long getLongValue(String key, long defValue) {
    return getSharedPreference().getLong(key, defValue);
  }

  public void removeData(String key) {
    getSharedPreference().edit().remove(key).apply();
  }
}
