/*
 * Builds the BookmarkRemoteDataSource by passing a BookMarkService to
 * DataSourceModule.provideBookmarkDataSource. get() resolves the service from apiServiceProvider
 * on every call, then invokes the module, and keeps neither object. The static method serves
 * callers that already hold a service. If the module returns null, checkNotNullFromProvides throws
 * instead of letting null reach a consumer.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.app.infrastructures.api.BookMarkService;
import com.peldavik.forum.data.datasource.bookmark.BookmarkRemoteDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideBookmarkDataSourceFactory implements Provider<BookmarkRemoteDataSource> {
  private final DataSourceModule module;

  /**
   * Queried on each get(); the resolved service is handed to the module and then dropped.
   */
  private final Provider<BookMarkService> apiServiceProvider;

  public DataSourceModule_ProvideBookmarkDataSourceFactory(DataSourceModule module,
      Provider<BookMarkService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static DataSourceModule_ProvideBookmarkDataSourceFactory create(DataSourceModule module,
      Provider<BookMarkService> apiServiceProvider) {
    return new DataSourceModule_ProvideBookmarkDataSourceFactory(module, apiServiceProvider);
  }

  @Override
  public BookmarkRemoteDataSource get() {
    return Preconditions.checkNotNullFromProvides(module.provideBookmarkDataSource(apiServiceProvider.get()));
  }

  public static BookmarkRemoteDataSource provideBookmarkDataSource(DataSourceModule module,
      BookMarkService service) {
    return Preconditions.checkNotNullFromProvides(module.provideBookmarkDataSource(service));
  }
}
