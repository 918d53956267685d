/*
 * Builds the AuthDataSource by handing an AuthService to DataSourceModule.provideAuthDataSource.
 * get() asks apiServiceProvider for the service and then calls the module, so resolving the data
 * source always resolves the service first. The static method accepts a service directly for
 * callers that already have one. A null from the module is rejected with an exception.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.api.AuthService;
import com.peldavik.forum.data.datasource.auth.AuthDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideAuthDataSourceFactory implements Provider<AuthDataSource> {
  private final DataSourceModule module;

  /**
   * Queried on every get(); its result is passed straight to the module and not kept.
   */
  private final Provider<AuthService> apiServiceProvider;

  public DataSourceModule_ProvideAuthDataSourceFactory(DataSourceModule module,
      Provider<AuthService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static DataSourceModule_ProvideAuthDataSourceFactory create(DataSourceModule module,
      Provider<AuthService> apiServiceProvider) {
    return new DataSourceModule_ProvideAuthDataSourceFactory(module, apiServiceProvider);
  }

  @Override
  public AuthDataSource get() {
    return Preconditions.checkNotNullFromProvides(module.provideAuthDataSource(apiServiceProvider.get()));
  }

  public static AuthDataSource provideAuthDataSource(DataSourceModule module,
      AuthService service) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthDataSource(service));
  }
}
