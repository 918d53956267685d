/*
 * Builds a ReactionRepositoryImpl on demand. It pulls a remote reaction source, a local emoji
 * source, a reaction mapper and a post mapper from their providers and passes them to
 * RepositoryModule.provideLikeRepository. The module and the four providers are fixed at
 * construction, and every get() call asks each provider again. Whether the repository or its
 * inputs are shared therefore depends on those providers and the module, not on this class. The
 * static provideLikeRepository can be called directly with ready-made dependencies, and it rejects
 * a null result from the module.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.data.datasource.emojis.EmojisLocalDataSource;
import com.peldavik.forum.data.datasource.reaction.ReactionRemoteDataSource;
import com.peldavik.forum.data.mapper.PostMapper;
import com.peldavik.forum.data.mapper.ReactionMapper;
import com.peldavik.forum.data.repository.ReactionRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLikeRepositoryFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<ReactionRemoteDataSource> remoteDataSourceProvider;

  private final Provider<EmojisLocalDataSource> localDataSourceProvider;

  private final Provider<ReactionMapper> mapperProvider;

  private final Provider<PostMapper> postMapperProvider;

  public RepositoryModule_ProvideLikeRepositoryFactory(RepositoryModule module,
      Provider<ReactionRemoteDataSource> remoteDataSourceProvider,
      Provider<EmojisLocalDataSource> localDataSourceProvider, Provider<ReactionMapper> mapperProvider,
      Provider<PostMapper> postMapperProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.mapperProvider = mapperProvider;
    this.postMapperProvider = postMapperProvider;
  }

  @Override
  public ReactionRepositoryImpl get() {
    // Java evaluates the arguments left to right, so the providers are resolved in the order
    // remote source, local source, reaction mapper, post mapper. A provider that throws stops the
    // build before the module method is reached.
    return provideLikeRepository(module, remoteDataSourceProvider.get(), localDataSourceProvider.get(), mapperProvider.get(), postMapperProvider.get());
  }

  public static RepositoryModule_ProvideLikeRepositoryFactory create(RepositoryModule module,
      Provider<ReactionRemoteDataSource> remoteDataSourceProvider,
      Provider<EmojisLocalDataSource> localDataSourceProvider, Provider<ReactionMapper> mapperProvider,
      Provider<PostMapper> postMapperProvider) {
    return new RepositoryModule_ProvideLikeRepositoryFactory(module, remoteDataSourceProvider, localDataSourceProvider, mapperProvider, postMapperProvider);
  }

  public static ReactionRepositoryImpl provideLikeRepository(RepositoryModule instance,
      ReactionRemoteDataSource remoteDataSource, EmojisLocalDataSource localDataSource,
      ReactionMapper mapper, PostMapper postMapper) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers of get() never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideLikeRepository(remoteDataSource, localDataSource, mapper, postMapper));
  }
}
