/*
 * Supplies a PostRepositoryImpl by fetching a V1 remote post source, a V2 remote post source and a
 * post mapper from providers, then handing them to RepositoryModule.providePostRepository. The
 * module and providers are assigned once in the constructor. Each get() resolves all three
 * providers again before calling the module. The static providePostRepository lets a caller pass
 * dependencies directly and guards against the module returning null.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.data.datasource.post.PostRemoteV1DataSource;
import com.peldavik.forum.data.datasource.post.PostRemoteV2DataSource;
import com.peldavik.forum.data.mapper.PostMapper;
import com.peldavik.forum.data.repository.PostRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePostRepositoryFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<PostRemoteV1DataSource> remoteDataSourceProvider;

  private final Provider<PostRemoteV2DataSource> remoteDataSourceV2Provider;

  private final Provider<PostMapper> mapperProvider;

  public RepositoryModule_ProvidePostRepositoryFactory(RepositoryModule module,
      Provider<PostRemoteV1DataSource> remoteDataSourceProvider,
      Provider<PostRemoteV2DataSource> remoteDataSourceV2Provider,
      Provider<PostMapper> mapperProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.remoteDataSourceV2Provider = remoteDataSourceV2Provider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PostRepositoryImpl get() {
    // The argument order matches the module method's parameters: V1 source, then V2 source, then
    // mapper. Each provider is queried once per call.
    return providePostRepository(module, remoteDataSourceProvider.get(), remoteDataSourceV2Provider.get(), mapperProvider.get());
  }

  public static RepositoryModule_ProvidePostRepositoryFactory create(RepositoryModule module,
      Provider<PostRemoteV1DataSource> remoteDataSourceProvider,
      Provider<PostRemoteV2DataSource> remoteDataSourceV2Provider,
      Provider<PostMapper> mapperProvider) {
    return new RepositoryModule_ProvidePostRepositoryFactory(module, remoteDataSourceProvider, remoteDataSourceV2Provider, mapperProvider);
  }

  public static PostRepositoryImpl providePostRepository(RepositoryModule instance,
      PostRemoteV1DataSource remoteDataSource, PostRemoteV2DataSource remoteDataSourceV2,
      PostMapper mapper) {
    // If the module method returns null, a NullPointerException is thrown here instead of passing
    // null on to whatever receives the repository.
    return Preconditions.checkNotNullFromProvides(instance.providePostRepository(remoteDataSource, remoteDataSourceV2, mapper));
  }
}
