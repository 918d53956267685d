/*
 * Builds an AppInstalledSource from an Android Context through LocalServiceModule's
 * provideAppConfigAppInstalledLocalService, and reads the Context from its provider only inside
 * get().
 */
package app.di;

import android.content.Context;

import app.config3.AppInstalledSource;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModuleFactory implements Provider {
  private final LocalServiceModule module;

  private final Provider<Context> contextProvider;

  public ContextModuleFactory(LocalServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextModuleFactory create(LocalServiceModule module,
      Provider<Context> contextProvider) {
    return new ContextModuleFactory(module, contextProvider);
  }

  public static AppInstalledSource provideContextModule(LocalServiceModule module,
      Context context) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideAppConfigAppInstalledLocalService(context));
  }

  @Override
  public AppInstalledSource get() {
    // Each call fetches the Context again and asks the module for a new result.
    return provideContextModule(module, contextProvider.get());
  }
}
