/*
 * Turns AndroidModule.provideGson into a Provider of Gson. Each get() asks the module again and
 * throws if it returns null, rather than handing null to the object being built.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideGsonFactory implements Provider<Gson> {
  private final AndroidModule module;

  public AndroidModule_ProvideGsonFactory(AndroidModule module) {
    this.module = module;
  }

  public static AndroidModule_ProvideGsonFactory create(AndroidModule module) {
    return new AndroidModule_ProvideGsonFactory(module);
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNullFromProvides(module.provideGson());
  }

  public static Gson provideGson(AndroidModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGson());
  }
}
