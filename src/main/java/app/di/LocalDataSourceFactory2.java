package app.di;

import android.content.Context;

import javax.inject.Provider;

import authtoken.AuthLocalService;
import dagger.internal.Preconditions;

/**
 * Supplies the AuthLocalService that ContextModule builds from a Context. Despite this class's
 * name, the module method called is provideAuthenticationLocalService.
 */
public final class LocalDataSourceFactory2 implements Provider {
  private final ContextModule module;

  private final Provider<Context> contextProvider;

  public LocalDataSourceFactory2(ContextModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocalDataSourceFactory2 create(ContextModule module,
      Provider<Context> contextProvider) {
    return new LocalDataSourceFactory2(module, contextProvider);
  }

  public static AuthLocalService provideLocalDataSource(ContextModule instance, Context context) {
    return Preconditions.d(instance.provideAuthenticationLocalService(context));
  }

  @Override
  public AuthLocalService get() {
    return provideLocalDataSource(module, contextProvider.get());
  }
}
