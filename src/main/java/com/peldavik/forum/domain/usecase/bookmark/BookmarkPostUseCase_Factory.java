/*
 * Creates BookmarkPostUseCase instances from four stored providers: a BookmarkRepository, a
 * CompositeDisposable, a ThreadExecutor and a PostThreadExecutor. Construction only keeps the
 * providers. get resolves all four on demand and passes them to newInstance, the one place in this
 * class that calls the use case constructor.
 */
package com.peldavik.forum.domain.usecase.bookmark;

import com.peldavik.forum.domain.repository.BookmarkRepository;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class BookmarkPostUseCase_Factory implements Provider {
   private final Provider<BookmarkRepository> repositoryProvider;

   private final Provider<CompositeDisposable> compositeDisposableProvider;

   private final Provider<ThreadExecutor> threadExecutorProvider;

   private final Provider<PostThreadExecutor> postThreadExecutorProvider;

   /**
    * Stores the providers without checking them, so a null one fails only later, with a
    * NullPointerException, when get calls it.
    */
   public BookmarkPostUseCase_Factory(Provider<BookmarkRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
  }

  /**
   * Asks every provider for a value on each call, left to right, and returns a new use case each
   * time. Whether the dependencies are shared across calls depends on the providers themselves.
   */
  @Override
  public BookmarkPostUseCase get() {
    return newInstance(repositoryProvider.get(), compositeDisposableProvider.get(), threadExecutorProvider.get(), postThreadExecutorProvider.get());
  }

  public static BookmarkPostUseCase_Factory create(Provider<BookmarkRepository> repositoryProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new BookmarkPostUseCase_Factory(repositoryProvider, compositeDisposableProvider, threadExecutorProvider, postThreadExecutorProvider);
  }

  /**
   * Usable without providers when the caller already holds the four dependencies.
   */
  public static BookmarkPostUseCase newInstance(BookmarkRepository repository,
      CompositeDisposable compositeDisposable, ThreadExecutor threadExecutor,
      PostThreadExecutor postThreadExecutor) {
    return new BookmarkPostUseCase(repository, compositeDisposable, threadExecutor, postThreadExecutor);
  }
}
