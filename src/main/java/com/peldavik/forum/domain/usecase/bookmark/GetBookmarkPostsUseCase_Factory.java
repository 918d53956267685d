/*
 * Supplies GetBookmarkPostsUseCase objects by holding providers for the repository, the
 * CompositeDisposable and the two executors, and turning them into arguments only when get is
 * called. The static create mirrors the constructor. newInstance is the one spot that invokes the
 * use case constructor, and it is also the route for callers with ready-made dependencies.
 */
package com.peldavik.forum.domain.usecase.bookmark;

import com.peldavik.forum.domain.repository.BookmarkRepository;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class GetBookmarkPostsUseCase_Factory implements Provider {
   /**
    * Held as a provider rather than a value, so building this factory does not resolve a
    * BookmarkRepository.
    */
   private final Provider<BookmarkRepository> repositoryProvider;

   private final Provider<CompositeDisposable> compositeDisposableProvider;

   private final Provider<ThreadExecutor> threadExecutorProvider;

   private final Provider<PostThreadExecutor> postThreadExecutorProvider;

   public GetBookmarkPostsUseCase_Factory(Provider<BookmarkRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * Each call yields a distinct use case object, because newInstance uses new. The four provider
   * calls run in argument order, repository first.
   */
  @Override
  public GetBookmarkPostsUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static GetBookmarkPostsUseCase_Factory create(
      Provider<BookmarkRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new GetBookmarkPostsUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  public static GetBookmarkPostsUseCase newInstance(BookmarkRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new GetBookmarkPostsUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
