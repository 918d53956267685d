/*
 * Supplies CallEncrypter objects by calling the AppModule's provideCallEncrypter each time get()
 * runs, with no further inputs.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.encrypters.CallEncrypter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCallEncrypterFactory implements Provider<CallEncrypter> {
  private final AppModule module;

  public AppModule_ProvideCallEncrypterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CallEncrypter get() {
    return provideCallEncrypter(module);
  }

  public static AppModule_ProvideCallEncrypterFactory create(AppModule module) {
    return new AppModule_ProvideCallEncrypterFactory(module);
  }

  public static CallEncrypter provideCallEncrypter(AppModule instance) {
    // A null from the module throws NullPointerException; nothing is cached, so reuse across calls
    // depends on the module.
    return Preconditions.checkNotNullFromProvides(instance.provideCallEncrypter());
  }
}
