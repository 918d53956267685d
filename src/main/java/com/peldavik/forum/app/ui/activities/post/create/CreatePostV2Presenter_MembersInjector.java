/*
 * Sets four dependencies on a CreatePostV2Presenter that already exists, through Dagger's
 * MembersInjector contract. The constructor, or create, stores one Provider per dependency.
 * injectMembers then takes one value from each provider and passes it to a static setter that
 * writes the presenter's field directly. compositeDisposable is set through
 * BasePresenter_MembersInjector, which UpdatePostPresenter_MembersInjector also calls.
 */
package com.peldavik.forum.app.ui.activities.post.create;

import com.peldavik.commons.ui.base.BasePresenter_MembersInjector;
import com.peldavik.forum.app.infrastructures.sharedpref.GameFeedConfigPref;
import com.peldavik.forum.domain.usecase.post.CreatePostV2UseCase;
import com.peldavik.forum.domain.usecase.post.ValidateMediaAttachmentUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public final class CreatePostV2Presenter_MembersInjector implements MembersInjector<CreatePostV2Presenter> {
  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<CreatePostV2UseCase> createPostUseCaseProvider;

  private final Provider<ValidateMediaAttachmentUseCase> validationAttachmentUseCaseProvider;

  private final Provider<GameFeedConfigPref> gameFeedConfigPrefProvider;

  public CreatePostV2Presenter_MembersInjector(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CreatePostV2UseCase> createPostUseCaseProvider,
      Provider<ValidateMediaAttachmentUseCase> validationAttachmentUseCaseProvider,
      Provider<GameFeedConfigPref> gameFeedConfigPrefProvider) {
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.createPostUseCaseProvider = createPostUseCaseProvider;
    this.validationAttachmentUseCaseProvider = validationAttachmentUseCaseProvider;
    this.gameFeedConfigPrefProvider = gameFeedConfigPrefProvider;
  }

  /**
   * Does the same as the constructor but returns the injector as the MembersInjector interface
   * type.
   */
  public static MembersInjector<CreatePostV2Presenter> create(
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<CreatePostV2UseCase> createPostUseCaseProvider,
      Provider<ValidateMediaAttachmentUseCase> validationAttachmentUseCaseProvider,
      Provider<GameFeedConfigPref> gameFeedConfigPrefProvider) {
    return new CreatePostV2Presenter_MembersInjector(compositeDisposableProvider, createPostUseCaseProvider, validationAttachmentUseCaseProvider, gameFeedConfigPrefProvider);
  }

  @Override
  public void injectMembers(CreatePostV2Presenter instance) {
    // The compositeDisposable handled by the base injector is set first, then the presenter's own
    // fields. Because the setters are static, other injectors can reuse this step.
    BasePresenter_MembersInjector.injectCompositeDisposable(instance, compositeDisposableProvider.get());
    injectCreatePostUseCase(instance, createPostUseCaseProvider.get());
    injectValidationAttachmentUseCase(instance, validationAttachmentUseCaseProvider.get());
    injectGameFeedConfigPref(instance, gameFeedConfigPrefProvider.get());
  }

  /**
   * Public and static, so the field can be set without a Provider. The field must not be private,
   * and must be visible from this package, for the plain assignment to compile.
   */
  public static void injectCreatePostUseCase(CreatePostV2Presenter instance,
      CreatePostV2UseCase createPostUseCase) {
    instance.createPostUseCase = createPostUseCase;
  }

  public static void injectGameFeedConfigPref(CreatePostV2Presenter instance,
      GameFeedConfigPref gameFeedConfigPref) {
    instance.gameFeedConfigPref = gameFeedConfigPref;
  }

  public static void injectValidationAttachmentUseCase(CreatePostV2Presenter instance,
      ValidateMediaAttachmentUseCase validationAttachmentUseCase) {
    instance.validationAttachmentUseCase = validationAttachmentUseCase;
  }
}
