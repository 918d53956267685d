/*
 * Supplies ActivityHandler objects from the stored AppModule; unlike the Retrofit-based factories
 * it takes no other input, so get() simply calls provideActivityHandler.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.handlers.ActivityHandler;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideActivityHandlerFactory implements Provider<ActivityHandler> {
  private final AppModule module;

  public AppModule_ProvideActivityHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ActivityHandler get() {
    return provideActivityHandler(module);
  }

  public static AppModule_ProvideActivityHandlerFactory create(AppModule module) {
    return new AppModule_ProvideActivityHandlerFactory(module);
  }

  public static ActivityHandler provideActivityHandler(AppModule instance) {
    // The module method runs on each call, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityHandler());
  }
}
