/*
 * Builds an AuthDataSource from an AuthService: get obtains the service from its provider, passes
 * it to DataSourceModule.provideAuthDataSource and rejects a null result. Its input is the type
 * that ApiModule_ProvideAuthApiFactory produces.
 */
package com.peldavik.friend.app.infrastructures.di.module;

import com.peldavik.friend.app.infrastructures.api.AuthService;
import com.peldavik.friend.data.datasource.auth.AuthDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideAuthDataSourceFactory implements Provider<AuthDataSource> {
  private final DataSourceModule module;

  /**
   * This is held as a provider so the service is resolved only when get runs, not when the factory
   * is created.
   */
  private final Provider<AuthService> apiServiceProvider;

  public DataSourceModule_ProvideAuthDataSourceFactory(DataSourceModule module,
      Provider<AuthService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AuthDataSource get() {
    return provideAuthDataSource(module, apiServiceProvider.get());
  }

  public static DataSourceModule_ProvideAuthDataSourceFactory create(DataSourceModule module,
      Provider<AuthService> apiServiceProvider) {
    return new DataSourceModule_ProvideAuthDataSourceFactory(module, apiServiceProvider);
  }

  public static AuthDataSource provideAuthDataSource(DataSourceModule instance,
      AuthService apiService) {
    // A null data source from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthDataSource(apiService));
  }
}
