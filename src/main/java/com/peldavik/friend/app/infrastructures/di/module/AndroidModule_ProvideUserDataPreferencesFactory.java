/*
 * Builds the UserData object from SharedPreferences: get first pulls SharedPreferences from its
 * provider, then passes them to AndroidModule.provideUserDataPreferences and rejects a null
 * result.
 */
package com.peldavik.friend.app.infrastructures.di.module;

import android.content.SharedPreferences;

import com.peldavik.friend.app.misc.UserData;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideUserDataPreferencesFactory implements Provider<UserData> {
  private final AndroidModule module;

  /**
   * This upstream dependency is resolved on each get call rather than when the factory is
   * constructed.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AndroidModule_ProvideUserDataPreferencesFactory(AndroidModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserData get() {
    // The provider is asked before the module method runs, so a failure to obtain
    // SharedPreferences surfaces before any UserData is built.
    return provideUserDataPreferences(module, sharedPreferencesProvider.get());
  }

  public static AndroidModule_ProvideUserDataPreferencesFactory create(AndroidModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AndroidModule_ProvideUserDataPreferencesFactory(module, sharedPreferencesProvider);
  }

  public static UserData provideUserDataPreferences(AndroidModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserDataPreferences(sharedPreferences));
  }
}
