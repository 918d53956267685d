/*
 * Builds a BlockDataSource from a BlockService, the type that ApiModule_ProvideBlockApiFactory
 * supplies, by calling DataSourceModule.provideBlockDataSource and throwing a NullPointerException
 * on a null result.
 */
package com.peldavik.friend.app.infrastructures.di.module;

import com.peldavik.friend.app.infrastructures.api.BlockService;
import com.peldavik.friend.data.datasource.block.BlockDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideBlockDataSourceFactory implements Provider<BlockDataSource> {
  private final DataSourceModule module;

  /**
   * This is not resolved at construction; each get first asks this provider for a BlockService.
   */
  private final Provider<BlockService> apiServiceProvider;

  public DataSourceModule_ProvideBlockDataSourceFactory(DataSourceModule module,
      Provider<BlockService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BlockDataSource get() {
    // Every get call makes a new lookup and a new module call, and this class caches nothing.
    return provideBlockDataSource(module, apiServiceProvider.get());
  }

  public static DataSourceModule_ProvideBlockDataSourceFactory create(DataSourceModule module,
      Provider<BlockService> apiServiceProvider) {
    return new DataSourceModule_ProvideBlockDataSourceFactory(module, apiServiceProvider);
  }

  public static BlockDataSource provideBlockDataSource(DataSourceModule instance,
      BlockService apiService) {
    // This can be called directly when a BlockService is already in hand.
    return Preconditions.checkNotNullFromProvides(instance.provideBlockDataSource(apiService));
  }
}
