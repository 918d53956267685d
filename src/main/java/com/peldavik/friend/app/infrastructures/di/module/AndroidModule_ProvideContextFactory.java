/*
 * Hands out the Android Context that AndroidModule.provideContext returns, and rejects a null one.
 */
package com.peldavik.friend.app.infrastructures.di.module;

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
    // Each get call goes back to the module, and the module decides whether the same Context comes
    // back.
    return provideContext(module);
  }

  public static AndroidModule_ProvideContextFactory create(AndroidModule module) {
    return new AndroidModule_ProvideContextFactory(module);
  }

  public static Context provideContext(AndroidModule instance) {
    // A null from provideContext raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
