/*
 * Sets up an UpdatePostPresenter that already exists, in the same way as the create-post injector.
 * It uses UpdatePostUseCase in place of CreatePostV2UseCase and keeps the attachment validator,
 * the GameFeedConfigPref and the base compositeDisposable. Each provider is stored when the
 * injector is built and read once per injectMembers call. Each value read is written straight into
 * a presenter field by a static setter.
 */
package com.peldavik.forum.app.ui.activities.post.update;

import com.peldavik.commons.ui.base.BasePresenter_MembersInjector;
import com.peldavik.forum.app.infrastructures.sharedpref.GameFeedConfigPref;
import com.peldavik.forum.domain.usecase.post.UpdatePostUseCase;
import com.peldavik.forum.domain.usecase.post.ValidateMediaAttachmentUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public final class UpdatePostPresenter_MembersInjector implements MembersInjector<UpdatePostPresenter> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<UpdatePostUseCase> updatePostUseCaseProvider;

  private final Provider<ValidateMediaAttachmentUseCase> validationAttachmentUseCaseProvider;

  private final Provider<GameFeedConfigPref> gameFeedConfigPrefProvider;

  public UpdatePostPresenter_MembersInjector(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<UpdatePostUseCase> updatePostUseCaseProvider,
      Provider<ValidateMediaAttachmentUseCase> validationAttachmentUseCaseProvider,
      Provider<GameFeedConfigPref> gameFeedConfigPrefProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.updatePostUseCaseProvider = updatePostUseCaseProvider;
    this.validationAttachmentUseCaseProvider = validationAttachmentUseCaseProvider;
    this.gameFeedConfigPrefProvider = gameFeedConfigPrefProvider;
  }

  public static MembersInjector<UpdatePostPresenter> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<UpdatePostUseCase> updatePostUseCaseProvider,
      Provider<ValidateMediaAttachmentUseCase> validationAttachmentUseCaseProvider,
      Provider<GameFeedConfigPref> gameFeedConfigPrefProvider) {
    return new UpdatePostPresenter_MembersInjector(compositeDisposableProvider, updatePostUseCaseProvider, validationAttachmentUseCaseProvider, gameFeedConfigPrefProvider);
  }

  @Override
  public void injectMembers(UpdatePostPresenter instance) {
    // The compositeDisposable is set first, through BasePresenter_MembersInjector, and the
    // update-specific fields follow. If a get() throws, the sequence stops with the earlier fields
    // already assigned.
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectUpdatePostUseCase(instance, updatePostUseCaseProvider.get());
    injectValidationAttachmentUseCase(instance, validationAttachmentUseCaseProvider.get());
    injectGameFeedConfigPref(instance, gameFeedConfigPrefProvider.get());
  }

  /**
   * The setters are declared in alphabetical order, not in injectMembers call order. Where they
   * sit in the class has no effect on when they run.
   */
  public static void injectGameFeedConfigPref(UpdatePostPresenter instance,
      GameFeedConfigPref gameFeedConfigPref) {
    instance.gameFeedConfigPref = gameFeedConfigPref;
  }

  public static void injectUpdatePostUseCase(UpdatePostPresenter instance,
      UpdatePostUseCase updatePostUseCase) {
    instance.updatePostUseCase = updatePostUseCase;
  }

  /**
   * Assigns the field directly, so UpdatePostPresenter must declare validationAttachmentUseCase as
   * non-private for this class to compile.
   */
  public static void injectValidationAttachmentUseCase(UpdatePostPresenter instance,
      ValidateMediaAttachmentUseCase validationAttachmentUseCase) {
    instance.validationAttachmentUseCase = validationAttachmentUseCase;
  }
}
