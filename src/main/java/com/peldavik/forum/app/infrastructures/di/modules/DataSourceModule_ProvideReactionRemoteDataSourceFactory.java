/*
 * Builds a ReactionRemoteDataSource from a ReactionService via
 * DataSourceModule.provideReactionRemoteDataSource. The factory holds only the module and the
 * service provider, so it is cheap to create and defers all work to get.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.api.ReactionService;
import com.peldavik.forum.data.datasource.reaction.ReactionRemoteDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideReactionRemoteDataSourceFactory implements Provider {
  private final DataSourceModule module;

  private final Provider<ReactionService> apiServiceProvider;

  public DataSourceModule_ProvideReactionRemoteDataSourceFactory(DataSourceModule module,
      Provider<ReactionService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ReactionRemoteDataSource get() {
    // Each call pulls the service from its provider before invoking the module, and the result is
    // not stored.
    return provideReactionRemoteDataSource(module, apiServiceProvider.get());
  }

  public static DataSourceModule_ProvideReactionRemoteDataSourceFactory create(
      DataSourceModule module, Provider<ReactionService> apiServiceProvider) {
    return new DataSourceModule_ProvideReactionRemoteDataSourceFactory(module, apiServiceProvider);
  }

  public static ReactionRemoteDataSource provideReactionRemoteDataSource(DataSourceModule instance,
      ReactionService apiService) {
    // Fails with NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideReactionRemoteDataSource(apiService));
  }
}
