/*
 * Exposes AndroidModule.provideContext as a Provider of Context. get() uses the module stored at
 * construction. The static provideContext runs the same null-checked call on a module passed in by
 * the caller.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideContextFactory implements Provider<Context> {
  private final AndroidModule module;

  public AndroidModule_ProvideContextFactory(AndroidModule module) {
    this.module = module;
  }

  public static AndroidModule_ProvideContextFactory create(AndroidModule module) {
    return new AndroidModule_ProvideContextFactory(module);
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNullFromProvides(module.provideContext());
  }

  public static Context provideContext(AndroidModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideContext());
  }
}
