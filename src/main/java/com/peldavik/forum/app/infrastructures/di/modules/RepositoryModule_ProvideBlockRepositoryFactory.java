/*
 * Builds a BlockRepositoryImpl from a BlockDataSource via RepositoryModule.provideBlockRepository.
 * The factory holds the module and one provider; get resolves the data source and delegates, while
 * the static method accepts a data source the caller already has.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.data.datasource.block.BlockDataSource;
import com.peldavik.forum.data.repository.BlockRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBlockRepositoryFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<BlockDataSource> remoteDataSourceProvider;

  public RepositoryModule_ProvideBlockRepositoryFactory(RepositoryModule module,
      Provider<BlockDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public BlockRepositoryImpl get() {
    // Nothing is cached, so repeated calls reach the module repeatedly.
    return provideBlockRepository(module, remoteDataSourceProvider.get());
  }

  public static RepositoryModule_ProvideBlockRepositoryFactory create(RepositoryModule module,
      Provider<BlockDataSource> remoteDataSourceProvider) {
    return new RepositoryModule_ProvideBlockRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static BlockRepositoryImpl provideBlockRepository(RepositoryModule instance,
      BlockDataSource remoteDataSource) {
    // NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideBlockRepository(remoteDataSource));
  }
}
