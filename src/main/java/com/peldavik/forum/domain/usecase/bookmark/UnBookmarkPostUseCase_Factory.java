/*
 * Produces UnBookmarkPostUseCase instances on demand from four providers kept in final fields.
 * Values flow from the providers through get into newInstance, then into the use case constructor
 * in the order repository, CompositeDisposable, ThreadExecutor, PostThreadExecutor.
 */
package com.peldavik.forum.domain.usecase.bookmark;

import com.peldavik.forum.domain.repository.BookmarkRepository;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class UnBookmarkPostUseCase_Factory implements Provider {
   private final Provider<BookmarkRepository> repositoryProvider;

   private final Provider<CompositeDisposable> compositeDisposableProvider;

   private final Provider<ThreadExecutor> threadExecutorProvider;

   private final Provider<PostThreadExecutor> postThreadExecutorProvider;

   /**
    * Nothing is resolved here. The providers are kept as given, including null, which would fail
    * only once get dereferences it.
    */
   public UnBookmarkPostUseCase_Factory(Provider<BookmarkRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * Resolves all four providers again on every call, so repeated calls build fresh use cases that
   * share dependencies only if the providers return the same objects.
   */
  @Override
  public UnBookmarkPostUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameter order; it adds no checks or
   * caching.
   */
  public static UnBookmarkPostUseCase_Factory create(
      Provider<BookmarkRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new UnBookmarkPostUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static UnBookmarkPostUseCase newInstance(BookmarkRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new UnBookmarkPostUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
