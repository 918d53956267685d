/*
 * Builds the BlockDataSource from a BlockService via DataSourceModule.provideBlockDataSource. On
 * each get(), the service is taken from apiServiceProvider and then passed to the module. An
 * exception from that provider stops the call before the module runs. The static
 * provideBlockDataSource takes the service directly. Either path throws if the module returns
 * null.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.api.BlockService;
import com.peldavik.forum.data.datasource.block.BlockDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideBlockDataSourceFactory implements Provider<BlockDataSource> {
  private final DataSourceModule module;

  /**
   * Read once per get(); the service is not stored in this factory.
   */
  private final Provider<BlockService> apiServiceProvider;

  public DataSourceModule_ProvideBlockDataSourceFactory(DataSourceModule module,
      Provider<BlockService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static DataSourceModule_ProvideBlockDataSourceFactory create(DataSourceModule module,
      Provider<BlockService> apiServiceProvider) {
    return new DataSourceModule_ProvideBlockDataSourceFactory(module, apiServiceProvider);
  }

  @Override
  public BlockDataSource get() {
    return Preconditions.checkNotNullFromProvides(module.provideBlockDataSource(apiServiceProvider.get()));
  }

  public static BlockDataSource provideBlockDataSource(DataSourceModule module,
      BlockService service) {
    return Preconditions.checkNotNullFromProvides(module.provideBlockDataSource(service));
  }
}
