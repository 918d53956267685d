/*
 * Bridges LocalServiceModule's Auth0Preference method to a Provider, so dependents receive the
 * preference object built from a Context supplied by another Provider.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import app.preference.Auth0Preference;
import dagger.internal.Preconditions;

/**
 * Supplies the Auth0Preference that LocalServiceModule builds from a Context. Each get() invokes the
 * module again.
 */
public final class LocalStorageFactory implements Provider {
  private final LocalServiceModule module;

  private final Provider<Context> contextProvider;

  public LocalStorageFactory(LocalServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocalStorageFactory create(LocalServiceModule module,
      Provider<Context> contextProvider) {
    return new LocalStorageFactory(module, contextProvider);
  }

  /**
   * Static entry point that needs no factory instance; a null from the module triggers a
   * NullPointerException through checkNotNullFromProvides.
   */
  public static Auth0Preference provideLocalStorage(LocalServiceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuth0Preference(context));
  }

  @Override
  public Auth0Preference get() {
    // contextProvider.get() runs before the module call, so a failing Context provider stops
    // construction.
    return provideLocalStorage(module, contextProvider.get());
  }
}
