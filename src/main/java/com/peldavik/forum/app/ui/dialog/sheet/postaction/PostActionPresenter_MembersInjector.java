/*
 * Sets four dependencies on an existing PostActionPresenter: the constructor keeps one provider
 * per dependency, and injectMembers calls each provider's get() once and stores the result through
 * a matching static setter. Unlike the PostPresenter injector, this class writes the
 * CompositeDisposable field with its own setter, directly on PostActionPresenter, instead of going
 * through a base-class injector.
 */
package com.peldavik.forum.app.ui.dialog.sheet.postaction;

import com.peldavik.forum.domain.usecase.block.GetBlockUserStatusUseCase;
import com.peldavik.forum.domain.usecase.bookmark.BookmarkPostUseCase;
import com.peldavik.forum.domain.usecase.bookmark.UnBookmarkPostUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public final class PostActionPresenter_MembersInjector implements MembersInjector<PostActionPresenter> {
   /**
    * Read once per injectMembers call; whether repeated calls yield the same disposable depends on
    * how the provider is bound.
    */
   private final Provider<CompositeDisposable> compositeDisposableProvider;

   private final Provider<BookmarkPostUseCase> bookmarkPostUseCaseProvider;

   private final Provider<UnBookmarkPostUseCase> unBookmarkPostUseCaseProvider;

   private final Provider<GetBlockUserStatusUseCase> getBlockUserStatusUseCaseProvider;

   /**
    * All four parameters have distinct types, so a misordered argument fails to compile instead of
    * landing in the wrong field.
    */
   public PostActionPresenter_MembersInjector(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<BookmarkPostUseCase> bookmarkPostUseCaseProvider,
      Provider<UnBookmarkPostUseCase> unBookmarkPostUseCaseProvider,
      Provider<GetBlockUserStatusUseCase> getBlockUserStatusUseCaseProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.bookmarkPostUseCaseProvider = bookmarkPostUseCaseProvider;
    this.unBookmarkPostUseCaseProvider = unBookmarkPostUseCaseProvider;
    this.getBlockUserStatusUseCaseProvider = getBlockUserStatusUseCaseProvider;
   }

   @Override
   public void injectMembers(PostActionPresenter instance) {
    // Fields are set one by one in this order with no rollback: if a get() throws, earlier fields
    // stay set and later ones keep their prior values.
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectBookmarkPostUseCase(instance, bookmarkPostUseCaseProvider.get());
    injectUnBookmarkPostUseCase(instance, unBookmarkPostUseCaseProvider.get());
    injectGetBlockUserStatusUseCase(instance, getBlockUserStatusUseCaseProvider.get());
   }

   /**
    * Forwards the providers unchanged to the constructor without calling any of them.
    */
   public static MembersInjector<PostActionPresenter> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<BookmarkPostUseCase> bookmarkPostUseCaseProvider,
      Provider<UnBookmarkPostUseCase> unBookmarkPostUseCaseProvider,
      Provider<GetBlockUserStatusUseCase> getBlockUserStatusUseCaseProvider) {
    return new PostActionPresenter_MembersInjector(compositeDisposableProvider, bookmarkPostUseCaseProvider, unBookmarkPostUseCaseProvider, getBlockUserStatusUseCaseProvider);
   }

   /**
    * Assigns the argument directly, null included; a caller that already has the value can use it
    * without an injector instance.
    */
   public static void injectCompositeDisposable(PostActionPresenter instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
   }

   public static void injectBookmarkPostUseCase(PostActionPresenter instance,
      BookmarkPostUseCase bookmarkPostUseCase) {
    instance.bookmarkPostUseCase = bookmarkPostUseCase;
   }

   public static void injectUnBookmarkPostUseCase(PostActionPresenter instance,
      UnBookmarkPostUseCase unBookmarkPostUseCase) {
    instance.unBookmarkPostUseCase = unBookmarkPostUseCase;
   }

   public static void injectGetBlockUserStatusUseCase(PostActionPresenter instance,
      GetBlockUserStatusUseCase getBlockUserStatusUseCase) {
    instance.getBlockUserStatusUseCase = getBlockUserStatusUseCase;
   }
}
