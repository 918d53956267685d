/*
 * Turns a Context into SharedPreferences: get asks its Context provider, passes that Context to
 * AndroidModule.provideUserSharedPreferences and fails with a NullPointerException on a null
 * result.
 */
package com.peldavik.friend.app.infrastructures.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideUserSharedPreferencesFactory implements Provider<SharedPreferences> {
  private final AndroidModule module;

  /**
   * The Context comes from another provider at call time, so this factory never keeps a Context of
   * its own.
   */
  private final Provider<Context> contextProvider;

  public AndroidModule_ProvideUserSharedPreferencesFactory(AndroidModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // A fresh Context lookup happens on every get call.
    return provideUserSharedPreferences(module, contextProvider.get());
  }

  public static AndroidModule_ProvideUserSharedPreferencesFactory create(AndroidModule module,
      Provider<Context> contextProvider) {
    return new AndroidModule_ProvideUserSharedPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideUserSharedPreferences(AndroidModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserSharedPreferences(context));
  }
}
