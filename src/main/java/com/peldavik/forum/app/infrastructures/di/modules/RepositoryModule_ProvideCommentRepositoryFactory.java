/*
 * Builds a CommentRepositoryImpl by resolving a CommentRemoteDataSource and a CommentMapper and
 * passing them to RepositoryModule.provideCommentRepository. Construction only stores the module
 * and the two providers; get does the resolving, and the static provideCommentRepository serves
 * callers that already hold both inputs.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.data.datasource.comment.CommentRemoteDataSource;
import com.peldavik.forum.data.mapper.CommentMapper;
import com.peldavik.forum.data.repository.CommentRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCommentRepositoryFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<CommentRemoteDataSource> remoteDataSourceProvider;

  /**
   * Supplies the CommentMapper given to the module as its mapper argument.
   */
  private final Provider<CommentMapper> mapperProvider;

  public RepositoryModule_ProvideCommentRepositoryFactory(RepositoryModule module,
      Provider<CommentRemoteDataSource> remoteDataSourceProvider,
      Provider<CommentMapper> mapperProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CommentRepositoryImpl get() {
    // Data source first, then mapper, per Java's left-to-right argument order; no result is
    // cached, so each call builds through the module again.
    return provideCommentRepository(module, remoteDataSourceProvider.get(), mapperProvider.get());
  }

  public static RepositoryModule_ProvideCommentRepositoryFactory create(RepositoryModule module,
      Provider<CommentRemoteDataSource> remoteDataSourceProvider,
      Provider<CommentMapper> mapperProvider) {
    return new RepositoryModule_ProvideCommentRepositoryFactory(module, remoteDataSourceProvider, mapperProvider);
  }

  public static CommentRepositoryImpl provideCommentRepository(RepositoryModule instance,
      CommentRemoteDataSource remoteDataSource, CommentMapper mapper) {
    // A null module result becomes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentRepository(remoteDataSource, mapper));
  }
}
