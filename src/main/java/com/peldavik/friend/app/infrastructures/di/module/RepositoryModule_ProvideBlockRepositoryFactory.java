/*
 * Wraps a BlockDataSource in a BlockRepositoryImpl through
 * RepositoryModule.provideBlockRepository, taking the data source from a provider at call time and
 * rejecting a null repository.
 */
package com.peldavik.friend.app.infrastructures.di.module;

import com.peldavik.friend.data.datasource.block.BlockDataSource;
import com.peldavik.friend.data.repository.BlockRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBlockRepositoryFactory implements Provider<BlockRepositoryImpl> {
  private final RepositoryModule module;

  /**
   * This matches the output type of DataSourceModule_ProvideBlockDataSourceFactory, and nothing is
   * resolved until get runs.
   */
  private final Provider<BlockDataSource> dataSourceProvider;

  public RepositoryModule_ProvideBlockRepositoryFactory(RepositoryModule module,
      Provider<BlockDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public BlockRepositoryImpl get() {
    // The data source is fetched first and the module is called after; this repeats on every get
    // with no caching here.
    return provideBlockRepository(module, dataSourceProvider.get());
  }

  public static RepositoryModule_ProvideBlockRepositoryFactory create(RepositoryModule module,
      Provider<BlockDataSource> dataSourceProvider) {
    return new RepositoryModule_ProvideBlockRepositoryFactory(module, dataSourceProvider);
  }

  public static BlockRepositoryImpl provideBlockRepository(RepositoryModule instance,
      BlockDataSource dataSource) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBlockRepository(dataSource));
  }
}
