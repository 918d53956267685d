/*
 * Turns AndroidModule.provideObroLiaAuthSharedPreferences into a Provider whose only input is a
 * Context from another Provider. On each get the context is fetched first and passed to the
 * module, and a null preferences result raises NullPointerException.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideObroLiaAuthSharedPreferencesFactory implements Provider<SharedPreferences> {
  private final AndroidModule module;

  /**
   * Queried on every get, so whether the Context is shared or new depends on the provider supplied
   * here.
   */
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideObroLiaAuthSharedPreferencesFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNullFromProvides(module.provideObroLiaAuthSharedPreferences(contextProvider.get()));
  }

  public static AndroidModule_ProvideObroLiaAuthSharedPreferencesFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideObroLiaAuthSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Takes an already resolved Context; DaggerAndroidComponent uses this form and passes a Context
   * it has just obtained from the module.
   */
  public static SharedPreferences provideObroLiaAuthSharedPreferences(AndroidModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideObroLiaAuthSharedPreferences(context));
  }
}
