/*
 * Supplies a Gson instance from AndroidModule.provideGson and fails with a NullPointerException if
 * that method returns null.
 */
package com.peldavik.friend.app.infrastructures.di.module;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideGsonFactory implements Provider<Gson> {
  private final AndroidModule module;

  public AndroidModule_ProvideGsonFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // The module method runs on every get call, so any reuse of one Gson object is up to the
    // module.
    return provideGson(module);
  }

  public static AndroidModule_ProvideGsonFactory create(AndroidModule module) {
    return new AndroidModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
