/*
 * Combines a FriendsDataSource and a FriendsMapper into a FriendsRepositoryImpl through
 * RepositoryModule.provideFriendRepository. get pulls both inputs from their providers, and a null
 * result throws a NullPointerException. The data source and mapper types match what the friends
 * factories of DataSourceModule and MapperModule produce.
 */
package com.peldavik.friend.app.infrastructures.di.module;

import com.peldavik.friend.data.datasource.friends.FriendsDataSource;
import com.peldavik.friend.data.mapper.FriendsMapper;
import com.peldavik.friend.data.repository.FriendsRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideFriendRepositoryFactory implements Provider<FriendsRepositoryImpl> {
  private final RepositoryModule module;

  private final Provider<FriendsDataSource> dataSourceProvider;

  private final Provider<FriendsMapper> mapperProvider;

  public RepositoryModule_ProvideFriendRepositoryFactory(RepositoryModule module,
      Provider<FriendsDataSource> dataSourceProvider, Provider<FriendsMapper> mapperProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public FriendsRepositoryImpl get() {
    // Java evaluates arguments left to right, so the data source provider is called before the
    // mapper provider. If the first call fails, the mapper is never requested.
    return provideFriendRepository(module, dataSourceProvider.get(), mapperProvider.get());
  }

  public static RepositoryModule_ProvideFriendRepositoryFactory create(RepositoryModule module,
      Provider<FriendsDataSource> dataSourceProvider, Provider<FriendsMapper> mapperProvider) {
    return new RepositoryModule_ProvideFriendRepositoryFactory(module, dataSourceProvider, mapperProvider);
  }

  public static FriendsRepositoryImpl provideFriendRepository(RepositoryModule instance,
      FriendsDataSource dataSource, FriendsMapper mapper) {
    // The static form applies the same null check.
    return Preconditions.checkNotNullFromProvides(instance.provideFriendRepository(dataSource, mapper));
  }
}
