/*
 * Builds the CommentRemoteDataSource by passing a CommentService to
 * DataSourceModule.provideCommentApiDataSource. Each get() first obtains the service from
 * apiServiceProvider and then calls the module, so a comment data source can only be produced once
 * a CommentService resolves. The static method takes the service directly. A null module result
 * raises an exception rather than being injected.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.api.CommentService;
import com.peldavik.forum.data.datasource.comment.CommentRemoteDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideCommentApiDataSourceFactory implements Provider<CommentRemoteDataSource> {
  private final DataSourceModule module;

  /**
   * Read on every get(); nothing from it is cached between calls.
   */
  private final Provider<CommentService> apiServiceProvider;

  public DataSourceModule_ProvideCommentApiDataSourceFactory(DataSourceModule module,
      Provider<CommentService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static DataSourceModule_ProvideCommentApiDataSourceFactory create(DataSourceModule module,
      Provider<CommentService> apiServiceProvider) {
    return new DataSourceModule_ProvideCommentApiDataSourceFactory(module, apiServiceProvider);
  }

  @Override
  public CommentRemoteDataSource get() {
    return Preconditions.checkNotNullFromProvides(module.provideCommentApiDataSource(apiServiceProvider.get()));
  }

  public static CommentRemoteDataSource provideCommentApiDataSource(DataSourceModule module,
      CommentService service) {
    return Preconditions.checkNotNullFromProvides(module.provideCommentApiDataSource(service));
  }
}
