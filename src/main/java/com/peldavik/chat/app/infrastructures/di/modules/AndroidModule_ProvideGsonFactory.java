/*
 * Exposes AndroidModule.provideGson as a Provider<Gson>. Nothing is cached, and a null result from
 * the module becomes a NullPointerException.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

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
    return Preconditions.checkNotNullFromProvides(module.provideGson());
  }

  public static AndroidModule_ProvideGsonFactory create(AndroidModule module) {
    return new AndroidModule_ProvideGsonFactory(module);
  }

  /**
   * DaggerAndroidComponent uses this static form when injecting SettingData, so each injection
   * asks the module for its Gson again.
   */
  public static Gson provideGson(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
