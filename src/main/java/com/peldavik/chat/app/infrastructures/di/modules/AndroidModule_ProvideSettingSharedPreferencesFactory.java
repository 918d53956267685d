/*
 * Turns AndroidModule.provideSettingSharedPreferences into a Provider that depends on a Context
 * provider. On each get the Context is resolved first and handed to the module, and a null
 * preferences object raises NullPointerException.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideSettingSharedPreferencesFactory implements Provider<SharedPreferences> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideSettingSharedPreferencesFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // contextProvider.get runs before the module call on every get; no result is kept between
    // calls.
    return Preconditions.checkNotNullFromProvides(module.provideSettingSharedPreferences(contextProvider.get()));
  }

  public static AndroidModule_ProvideSettingSharedPreferencesFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideSettingSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Used by DaggerAndroidComponent with a Context it fetched just before, so no Provider is
   * involved on that path.
   */
  public static SharedPreferences provideSettingSharedPreferences(AndroidModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSettingSharedPreferences(context));
  }
}
