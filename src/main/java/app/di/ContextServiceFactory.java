/*
 * Builds an AppConfigLocalService from an Android Context through LocalServiceModule's
 * provideAppConfigLocalService. The Context is read from its provider only inside get(), and the
 * static method does the null check.
 */
package app.di;

import android.content.Context;

import app.config3.AppConfigLocalService;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextServiceFactory implements Provider {
  private final LocalServiceModule module;

  private final Provider<Context> contextProvider;

  public ContextServiceFactory(LocalServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextServiceFactory create(LocalServiceModule module,
      Provider<Context> contextProvider) {
    return new ContextServiceFactory(module, contextProvider);
  }

  public static AppConfigLocalService provideContextService(LocalServiceModule module,
      Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideAppConfigLocalService(context));
  }

  @Override
  public AppConfigLocalService get() {
    // The module method runs again on every call, with whatever Context the provider gives back.
    return provideContextService(module, contextProvider.get());
  }
}
