/*
 * Creates an AuthRepositoryImpl around an AuthDataSource: get obtains the data source from its
 * provider and passes it to RepositoryModule.provideAuthRepository, throwing a
 * NullPointerException on a null result.
 */
package com.peldavik.friend.app.infrastructures.di.module;

import com.peldavik.friend.data.datasource.auth.AuthDataSource;
import com.peldavik.friend.data.repository.AuthRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAuthRepositoryFactory implements Provider<AuthRepositoryImpl> {
  private final RepositoryModule module;

  /**
   * This is the same type that DataSourceModule_ProvideAuthDataSourceFactory produces, and it is
   * resolved on each get.
   */
  private final Provider<AuthDataSource> dataSourceProvider;

  public RepositoryModule_ProvideAuthRepositoryFactory(RepositoryModule module,
      Provider<AuthDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Each call builds on a fresh data source lookup, and no repository is cached here.
    return provideAuthRepository(module, dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideAuthRepositoryFactory create(RepositoryModule module,
      Provider<AuthDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideAuthRepositoryFactory(module, dataSourceProvider);
  }

  public static AuthRepositoryImpl provideAuthRepository(RepositoryModule instance,
      AuthDataSource dataSource) {
    // A null from the module stops here.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(dataSource));
  }
}
