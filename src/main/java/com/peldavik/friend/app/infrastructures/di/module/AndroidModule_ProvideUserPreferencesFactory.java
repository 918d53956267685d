/*
 * Supplies UserPreferences from AndroidModule.provideUserPreferences, which takes no inputs, and
 * turns a null result into a NullPointerException.
 */
package com.peldavik.friend.app.infrastructures.di.module;

import com.peldavik.friend.app.infrastructures.sharedpref.UserPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideUserPreferencesFactory implements Provider<UserPreferences> {
  private final AndroidModule module;

  public AndroidModule_ProvideUserPreferencesFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public UserPreferences get() {
    // get and the static provideUserPreferences give the same result, and the static form lets a
    // caller that already holds the module skip building a factory.
    return provideUserPreferences(module);
  }

  public static AndroidModule_ProvideUserPreferencesFactory create(AndroidModule module) {
    return new AndroidModule_ProvideUserPreferencesFactory(module);
  }

  public static UserPreferences provideUserPreferences(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserPreferences());
  }
}
