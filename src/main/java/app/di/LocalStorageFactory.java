package app.di;

import android.content.Context;

import javax.inject.Provider;

import app.preference.Auth0Preference;
import dagger.internal.Preconditions;

/**
 * Supplies the Auth0Preference that ContextModule builds from a Context. Each get() invokes the
 * module again.
 */
public final class LocalStorageFactory implements Provider {
  private final ContextModule module;

  private final Provider<Context> contextProvider;

  public LocalStorageFactory(ContextModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocalStorageFactory create(ContextModule module,
      Provider<Context> contextProvider) {
    return new LocalStorageFactory(module, contextProvider);
  }

  /**
   * Named for local storage, but it returns the module's Auth0Preference.
   */
  public static Auth0Preference provideLocalStorage(ContextModule instance, Context context) {
    return Preconditions.d(instance.provideAuth0Preference(context));
  }

  @Override
  public Auth0Preference get() {
    return provideLocalStorage(module, contextProvider.get());
  }
}
