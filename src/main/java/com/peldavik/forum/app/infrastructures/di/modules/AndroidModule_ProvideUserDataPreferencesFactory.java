/*
 * Builds UserData from SharedPreferences through AndroidModule.provideUserDataPreferences. get()
 * queries the SharedPreferences provider first and then the module, so resolving UserData also
 * resolves SharedPreferences in the same call. The static variant skips that provider and takes
 * the preferences directly.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import android.content.SharedPreferences;

import com.peldavik.forum.app.misc.UserData;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideUserDataPreferencesFactory implements Provider<UserData> {
  private final AndroidModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AndroidModule_ProvideUserDataPreferencesFactory(AndroidModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static AndroidModule_ProvideUserDataPreferencesFactory create(AndroidModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AndroidModule_ProvideUserDataPreferencesFactory(module, sharedPreferencesProvider);
  }

  @Override
  public UserData get() {
    // A null from the module raises an exception here, so the object being injected never receives
    // a null UserData.
    return Preconditions.checkNotNullFromProvides(module.provideUserDataPreferences(sharedPreferencesProvider.get()));
  }

  public static UserData provideUserDataPreferences(AndroidModule module,
      SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(module.provideUserDataPreferences(preferences));
  }
}
