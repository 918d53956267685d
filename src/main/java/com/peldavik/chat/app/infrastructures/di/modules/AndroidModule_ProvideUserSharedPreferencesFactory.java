/*
 * Turns AndroidModule.provideUserSharedPreferences into a Provider fed by a separate Context
 * provider. Each get resolves the Context, passes it to the module, and throws
 * NullPointerException if the module hands back null.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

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

  @Override
  public SharedPreferences get() {
    // The Context is fetched anew on every get, so this factory keeps no state beyond its two
    // constructor arguments.
    return Preconditions.checkNotNullFromProvides(module.provideUserSharedPreferences(contextProvider.get()));
  }

  public static AndroidModule_ProvideUserSharedPreferencesFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideUserSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * DaggerAndroidComponent uses this static path with a Context it has just obtained, bypassing
   * any Provider.
   */
  public static SharedPreferences provideUserSharedPreferences(AndroidModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserSharedPreferences(context));
  }
}
