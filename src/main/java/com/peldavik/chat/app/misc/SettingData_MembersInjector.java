/*
 * Fills a SettingData with a SharedPreferences and a Gson: injectMembers fetches one value from
 * each stored provider, preferences first, and passes them to the static inject methods, which
 * assign the fields directly.
 */
package com.peldavik.chat.app.misc;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class SettingData_MembersInjector implements MembersInjector<SettingData> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  public SettingData_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SettingData> create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Gson> gsonProvider) {
    return new SettingData_MembersInjector(sharedPreferencesProvider, gsonProvider);
  }

  @Override
  public void injectMembers(SettingData instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  @Named("SettingDataPrefs")
  public static void injectSharedPreferences(SettingData instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectGson(SettingData instance, Gson gson) {
    instance.gson = gson;
  }
}
