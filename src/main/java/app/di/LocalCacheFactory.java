/*
 * Produces a ProfileSource for injection by passing the provided Context to
 * LocalServiceModule.provideProfileLocalService. get resolves the Context anew on each call, and a
 * null result from the module throws NullPointerException.
 */
package app.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import profile.ProfileSource;

public final class LocalCacheFactory implements Provider {
  private final LocalServiceModule module;

  private final Provider<Context> contextProvider;

  public LocalCacheFactory(LocalServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileSource get() {
    return provideLocalCache(module, contextProvider.get());
  }

  public static LocalCacheFactory create(LocalServiceModule module,
      Provider<Context> contextProvider) {
    return new LocalCacheFactory(module, contextProvider);
  }

  /**
   * Usable without a factory instance when the Context is already at hand.
   */
  public static ProfileSource provideLocalCache(LocalServiceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileLocalService(context));
  }
}
