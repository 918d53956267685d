/*
 * Supplies UserData objects from the stored AppModule's provideUserData; get() takes no other
 * input.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.misc.UserData;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserDataFactory implements Provider<UserData> {
  private final AppModule module;

  public AppModule_ProvideUserDataFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserData get() {
    return provideUserData(module);
  }

  public static AppModule_ProvideUserDataFactory create(AppModule module) {
    return new AppModule_ProvideUserDataFactory(module);
  }

  public static UserData provideUserData(AppModule instance) {
    // A null from the module throws NullPointerException; each call reaches the module anew.
    return Preconditions.checkNotNullFromProvides(instance.provideUserData());
  }
}
