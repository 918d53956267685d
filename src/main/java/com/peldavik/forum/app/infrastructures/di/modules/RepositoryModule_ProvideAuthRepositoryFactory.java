/*
 * Builds an AuthRepositoryImpl by passing an AuthDataSource, resolved through its provider, to
 * RepositoryModule.provideAuthRepository; create stores the inputs and get performs the call.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.data.datasource.auth.AuthDataSource;
import com.peldavik.forum.data.repository.AuthRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAuthRepositoryFactory implements Provider {
  private final RepositoryModule module;

  /**
   * Resolved only inside get, so the data source is not created before the repository is
   * requested.
   */
  private final Provider<AuthDataSource> remoteDataSourceProvider;

  public RepositoryModule_ProvideAuthRepositoryFactory(RepositoryModule module,
      Provider<AuthDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Each call resolves the data source and invokes the module again; no repository instance is
    // held.
    return provideAuthRepository(module, remoteDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideAuthRepositoryFactory create(RepositoryModule module,
      Provider<AuthDataSource> remoteDataSourceProvider) {
    return new RepositoryModule_ProvideAuthRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static AuthRepositoryImpl provideAuthRepository(RepositoryModule instance,
      AuthDataSource remoteDataSource) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(remoteDataSource));
  }
}
