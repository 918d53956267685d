/*
 * Wraps LocalServiceModule's auth-service method as a Provider of AuthLocalService, taking the
 * Context from a second Provider at each request.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import authtoken.AuthLocalService;
import dagger.internal.Preconditions;

/**
 * Supplies the AuthLocalService that LocalServiceModule builds from a Context. Despite this class's
 * name, the module method called is provideAuthenticationLocalService.
 */
public final class LocalDataSourceFactory2 implements Provider {
  private final LocalServiceModule module;

  private final Provider<Context> contextProvider;

  public LocalDataSourceFactory2(LocalServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocalDataSourceFactory2 create(LocalServiceModule module,
      Provider<Context> contextProvider) {
    return new LocalDataSourceFactory2(module, contextProvider);
  }

  /**
   * The module's result passes through checkNotNullFromProvides, which throws NullPointerException
   * on a null return instead of handing null to dependents.
   */
  public static AuthLocalService provideLocalDataSource(LocalServiceModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationLocalService(context));
  }

  @Override
  public AuthLocalService get() {
    // Nothing is cached here: every call fetches a Context and asks the module again, so any reuse
    // of the instance depends on the module.
    return provideLocalDataSource(module, contextProvider.get());
  }
}
