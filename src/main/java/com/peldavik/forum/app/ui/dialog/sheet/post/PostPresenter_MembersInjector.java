/*
 * Sets seven dependencies on an existing PostPresenter: the constructor stores one provider per
 * dependency, and injectMembers asks each provider once and passes the result to a static setter
 * that writes the matching field. The CompositeDisposable field is written through
 * BasePresenter_MembersInjector, so it lives on the base presenter, while the other six fields are
 * written by this class's own setters. Code that already holds a value can call the static setters
 * on their own.
 */
package com.peldavik.forum.app.ui.dialog.sheet.post;

import com.peldavik.commons.ui.base.BasePresenter_MembersInjector;
import com.peldavik.forum.domain.usecase.auth.AuthValidationUseCase;
import com.peldavik.forum.domain.usecase.block.GetBlockUserStatusUseCase;
import com.peldavik.forum.domain.usecase.bookmark.BookmarkPostUseCase;
import com.peldavik.forum.domain.usecase.bookmark.UnBookmarkPostUseCase;

import executor.PostThreadExecutor;
import executor.ThreadExecutor;

import javax.inject.Provider;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public final class PostPresenter_MembersInjector implements MembersInjector<PostPresenter> {
   /**
    * Providers are held rather than values, so nothing is resolved until injectMembers runs.
    */
   private final Provider<CompositeDisposable> compositeDisposableProvider;

   private final Provider<AuthValidationUseCase> authValidationUseCaseProvider;

   private final Provider<BookmarkPostUseCase> bookmarkPostUseCaseProvider;

   private final Provider<UnBookmarkPostUseCase> unBookmarkPostUseCaseProvider;

   private final Provider<GetBlockUserStatusUseCase> getBlockUserStatusUseCaseProvider;

   private final Provider<ThreadExecutor> threadExecutorProvider;

   private final Provider<PostThreadExecutor> postThreadExecutorProvider;

   /**
    * Every parameter has a distinct type, so passing providers in the wrong order fails to compile
    * rather than mixing fields up.
    */
   public PostPresenter_MembersInjector(Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthValidationUseCase> authValidationUseCaseProvider,
      Provider<BookmarkPostUseCase> bookmarkPostUseCaseProvider,
      Provider<UnBookmarkPostUseCase> unBookmarkPostUseCaseProvider,
      Provider<GetBlockUserStatusUseCase> getBlockUserStatusUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.authValidationUseCaseProvider = authValidationUseCaseProvider;
    this.bookmarkPostUseCaseProvider = bookmarkPostUseCaseProvider;
    this.unBookmarkPostUseCaseProvider = unBookmarkPostUseCaseProvider;
    this.getBlockUserStatusUseCaseProvider = getBlockUserStatusUseCaseProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postThreadExecutorProvider = postThreadExecutorProvider;
   }

   @Override
   public void injectMembers(PostPresenter instance) {
     // The base-class member is set first, then this class's own members in the order the
     // providers are declared. If any get() throws, the fields set before it keep their new values
     // and the later ones stay as they were, so the presenter can be left partly injected.
     BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectAuthValidationUseCase(instance, authValidationUseCaseProvider.get());
    injectBookmarkPostUseCase(instance, bookmarkPostUseCaseProvider.get());
    injectUnBookmarkPostUseCase(instance, unBookmarkPostUseCaseProvider.get());
    injectGetBlockUserStatusUseCase(instance, getBlockUserStatusUseCaseProvider.get());
    // ThreadExecutor and PostThreadExecutor come from separate providers, so the presenter
    // receives whatever instance each binding supplies; nothing here ties the two together.
    injectThreadExecutor(instance, threadExecutorProvider.get());
    injectPostThreadExecutor(instance, postThreadExecutorProvider.get());
   }

   /**
    * Static factory that forwards all seven providers unchanged to the constructor; no provider is
    * called here, so lookups wait until injectMembers.
    */
   public static MembersInjector<PostPresenter> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<AuthValidationUseCase> authValidationUseCaseProvider,
      Provider<BookmarkPostUseCase> bookmarkPostUseCaseProvider,
      Provider<UnBookmarkPostUseCase> unBookmarkPostUseCaseProvider,
      Provider<GetBlockUserStatusUseCase> getBlockUserStatusUseCaseProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostThreadExecutor> postThreadExecutorProvider) {
    return new PostPresenter_MembersInjector(compositeDisposableProvider, authValidationUseCaseProvider, bookmarkPostUseCaseProvider, unBookmarkPostUseCaseProvider, getBlockUserStatusUseCaseProvider, threadExecutorProvider, postThreadExecutorProvider);
   }

   /**
    * Each setter stores its argument as is, with no null check, so a provider that returns null
    * leaves a null field.
    */
   public static void injectAuthValidationUseCase(PostPresenter instance,
      AuthValidationUseCase authValidationUseCase) {
    instance.authValidationUseCase = authValidationUseCase;
   }

   public static void injectBookmarkPostUseCase(PostPresenter instance,
      BookmarkPostUseCase bookmarkPostUseCase) {
    instance.bookmarkPostUseCase = bookmarkPostUseCase;
   }

   public static void injectUnBookmarkPostUseCase(PostPresenter instance,
      UnBookmarkPostUseCase unBookmarkPostUseCase) {
    instance.unBookmarkPostUseCase = unBookmarkPostUseCase;
   }

   public static void injectGetBlockUserStatusUseCase(PostPresenter instance,
      GetBlockUserStatusUseCase getBlockUserStatusUseCase) {
    instance.getBlockUserStatusUseCase = getBlockUserStatusUseCase;
   }

   public static void injectThreadExecutor(PostPresenter instance, ThreadExecutor threadExecutor) {
    instance.threadExecutor = threadExecutor;
   }

   public static void injectPostThreadExecutor(PostPresenter instance,
      PostThreadExecutor postThreadExecutor) {
    instance.postThreadExecutor = postThreadExecutor;
   }
}
