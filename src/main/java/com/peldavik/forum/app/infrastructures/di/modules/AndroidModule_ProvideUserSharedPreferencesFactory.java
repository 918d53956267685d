/*
 * Produces SharedPreferences by passing a Context into AndroidModule.provideUserSharedPreferences.
 * get() first asks the Context provider and then the module, so a Context must be obtainable
 * whenever these preferences are requested. The static method takes a Context directly. A null
 * return becomes an exception.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideUserSharedPreferencesFactory implements Provider<SharedPreferences> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideUserSharedPreferencesFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AndroidModule_ProvideUserSharedPreferencesFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideUserSharedPreferencesFactory(module, contextProvider);
  }

  @Override
  public SharedPreferences get() {
    // If contextProvider.get() throws, the module method is never reached.
    return Preconditions.checkNotNullFromProvides(module.provideUserSharedPreferences(contextProvider.get()));
  }

  public static SharedPreferences provideUserSharedPreferences(AndroidModule module,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideUserSharedPreferences(context));
  }
}
