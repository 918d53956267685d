/*
 * Builds a FriendsDataSource from a FriendsService through
 * DataSourceModule.provideFriendsDataSource; its output is what
 * RepositoryModule_ProvideFriendRepositoryFactory takes as its data source.
 */
package com.peldavik.friend.app.infrastructures.di.module;

import com.peldavik.friend.app.infrastructures.api.FriendsService;
import com.peldavik.friend.data.datasource.friends.FriendsDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideFriendsDataSourceFactory implements Provider<FriendsDataSource> {
  private final DataSourceModule module;

  /**
   * The service is pulled from this provider on each get, so the data source is built around
   * whatever service the provider returns then.
   */
  private final Provider<FriendsService> apiServiceProvider;

  public DataSourceModule_ProvideFriendsDataSourceFactory(DataSourceModule module,
      Provider<FriendsService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FriendsDataSource get() {
    return provideFriendsDataSource(module, apiServiceProvider.get());
  }

  public static DataSourceModule_ProvideFriendsDataSourceFactory create(DataSourceModule module,
      Provider<FriendsService> apiServiceProvider) {
    return new DataSourceModule_ProvideFriendsDataSourceFactory(module, apiServiceProvider);
  }

  public static FriendsDataSource provideFriendsDataSource(DataSourceModule instance,
      FriendsService apiService) {
    // A null from the module is turned into a NullPointerException before it reaches any caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFriendsDataSource(apiService));
  }
}
