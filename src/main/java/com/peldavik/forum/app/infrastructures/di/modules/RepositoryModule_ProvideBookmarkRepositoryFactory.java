/*
 * Builds a BookmarkRepositoryImpl by resolving a BookmarkRemoteDataSource and a PostMapper and
 * handing both to RepositoryModule.provideBookmarkRepository. The mapper it receives is typed
 * PostMapper, not a bookmark-specific mapper, and both inputs are resolved only when get runs.
 */
package com.peldavik.forum.app.infrastructures.di.modules;

import com.peldavik.forum.data.datasource.bookmark.BookmarkRemoteDataSource;
import com.peldavik.forum.data.mapper.PostMapper;
import com.peldavik.forum.data.repository.BookmarkRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBookmarkRepositoryFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<BookmarkRemoteDataSource> remoteDataSourceProvider;

  /**
   * Supplies the PostMapper passed to the module as its mapper argument.
   */
  private final Provider<PostMapper> mapperProvider;

  public RepositoryModule_ProvideBookmarkRepositoryFactory(RepositoryModule module,
      Provider<BookmarkRemoteDataSource> remoteDataSourceProvider,
      Provider<PostMapper> mapperProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BookmarkRepositoryImpl get() {
    // The data source is resolved before the mapper, following left-to-right argument evaluation;
    // both are fetched again on every call.
    return provideBookmarkRepository(module, remoteDataSourceProvider.get(), mapperProvider.get());
  }

  public static RepositoryModule_ProvideBookmarkRepositoryFactory create(RepositoryModule module,
      Provider<BookmarkRemoteDataSource> remoteDataSourceProvider,
      Provider<PostMapper> mapperProvider) {
    return new RepositoryModule_ProvideBookmarkRepositoryFactory(module, remoteDataSourceProvider, mapperProvider);
  }

  public static BookmarkRepositoryImpl provideBookmarkRepository(RepositoryModule instance,
      BookmarkRemoteDataSource remoteDataSource, PostMapper mapper) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarkRepository(remoteDataSource, mapper));
  }
}
