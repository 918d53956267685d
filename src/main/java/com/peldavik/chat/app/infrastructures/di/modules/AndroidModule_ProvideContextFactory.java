/*
 * Exposes AndroidModule.provideContext as a Provider<Context>. A null result is turned into a
 * NullPointerException, both through the bound get and through the static provideContext.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideContextFactory implements Provider<Context> {
  private final AndroidModule module;

  public AndroidModule_ProvideContextFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNullFromProvides(module.provideContext());
  }

  public static AndroidModule_ProvideContextFactory create(AndroidModule module) {
    return new AndroidModule_ProvideContextFactory(module);
  }

  /**
   * DaggerAndroidComponent calls this static form each time it builds preferences, so every call
   * reaches the module again.
   */
  public static Context provideContext(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
