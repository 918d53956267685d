/*
 * Wraps the argument-free AndroidModule.provideUserPreferences as a Provider of UserPreferences.
 * It depends on no other provider. Each get() repeats the module call and rejects a null result
 * with an exception.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.sharedpref.UserPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideUserPreferencesFactory implements Provider<UserPreferences> {
  private final AndroidModule module;

  public AndroidModule_ProvideUserPreferencesFactory(AndroidModule module) {
    this.module = module;
  }

  public static AndroidModule_ProvideUserPreferencesFactory create(AndroidModule module) {
    return new AndroidModule_ProvideUserPreferencesFactory(module);
  }

  @Override
  public UserPreferences get() {
    return Preconditions.checkNotNullFromProvides(module.provideUserPreferences());
  }

  /**
   * Lets a caller that already holds the module get the same null-checked result without creating
   * a factory.
   */
  public static UserPreferences provideUserPreferences(AndroidModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideUserPreferences());
  }
}
