/*
 * Fills seven use-case fields on a DetailPostPresenter that already exists. One Provider per use
 * case is stored when the injector is built. injectMembers reads each provider once and writes the
 * result into the matching field through a public static setter. Unlike the create and update post
 * injectors, this one sets nothing through BasePresenter_MembersInjector.
 */
package com.peldavik.forum.app.ui.activities.post.detail;

import com.peldavik.forum.domain.usecase.comment.CreateCommentUseCase;
import com.peldavik.forum.domain.usecase.comment.DeleteCommentUseCase;
import com.peldavik.forum.domain.usecase.comment.GetCommentsUseCase;
import com.peldavik.forum.domain.usecase.post.DeletePostUseCase;
import com.peldavik.forum.domain.usecase.post.GetPostUseCase;
import com.peldavik.forum.domain.usecase.reaction.CreateOrDeletePostReactionUseCase;
import com.peldavik.forum.domain.usecase.reaction.GetEmojisUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DetailPostPresenter_MembersInjector implements MembersInjector<DetailPostPresenter> {
  private final Provider<GetCommentsUseCase> getCommentsUseCaseProvider;

  private final Provider<CreateCommentUseCase> createCommentUseCaseProvider;

  private final Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider;

  private final Provider<GetPostUseCase> getPostUseCaseProvider;

  private final Provider<DeletePostUseCase> deletePostUseCaseProvider;

  private final Provider<GetEmojisUseCase> getEmojisUseCaseProvider;

  private final Provider<CreateOrDeletePostReactionUseCase> createOrDeletePostReactionUseCaseProvider;

  /**
   * The seven providers are only stored here, not called, so building the injector creates no use
   * case. A null provider is accepted at this point and fails only when injectMembers calls get()
   * on it.
   */
  public DetailPostPresenter_MembersInjector(
      Provider<GetCommentsUseCase> getCommentsUseCaseProvider,
      Provider<CreateCommentUseCase> createCommentUseCaseProvider,
      Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider,
      Provider<GetPostUseCase> getPostUseCaseProvider,
      Provider<DeletePostUseCase> deletePostUseCaseProvider,
      Provider<GetEmojisUseCase> getEmojisUseCaseProvider,
      Provider<CreateOrDeletePostReactionUseCase> createOrDeletePostReactionUseCaseProvider) {
    this.getCommentsUseCaseProvider = getCommentsUseCaseProvider;
    this.createCommentUseCaseProvider = createCommentUseCaseProvider;
    this.deleteCommentUseCaseProvider = deleteCommentUseCaseProvider;
    this.getPostUseCaseProvider = getPostUseCaseProvider;
    this.deletePostUseCaseProvider = deletePostUseCaseProvider;
    this.getEmojisUseCaseProvider = getEmojisUseCaseProvider;
    this.createOrDeletePostReactionUseCaseProvider = createOrDeletePostReactionUseCaseProvider;
  }

  /**
   * Passes its arguments straight to the constructor in the same order. That order also matches
   * the sequence of setter calls in injectMembers.
   */
  public static MembersInjector<DetailPostPresenter> create(
      Provider<GetCommentsUseCase> getCommentsUseCaseProvider,
      Provider<CreateCommentUseCase> createCommentUseCaseProvider,
      Provider<DeleteCommentUseCase> deleteCommentUseCaseProvider,
      Provider<GetPostUseCase> getPostUseCaseProvider,
      Provider<DeletePostUseCase> deletePostUseCaseProvider,
      Provider<GetEmojisUseCase> getEmojisUseCaseProvider,
      Provider<CreateOrDeletePostReactionUseCase> createOrDeletePostReactionUseCaseProvider) {
    return new DetailPostPresenter_MembersInjector(getCommentsUseCaseProvider, createCommentUseCaseProvider, deleteCommentUseCaseProvider, getPostUseCaseProvider, deletePostUseCaseProvider, getEmojisUseCaseProvider, createOrDeletePostReactionUseCaseProvider);
  }

  @Override
  public void injectMembers(DetailPostPresenter instance) {
    // The setters run in a fixed order, from the comments use case to the reaction use case. If a
    // provider's get() throws, the fields before it are already set and the fields after it keep
    // their old values.
    injectGetCommentsUseCase(instance, getCommentsUseCaseProvider.get());
    injectCreateCommentUseCase(instance, createCommentUseCaseProvider.get());
    injectDeleteCommentUseCase(instance, deleteCommentUseCaseProvider.get());
    injectGetPostUseCase(instance, getPostUseCaseProvider.get());
    injectDeletePostUseCase(instance, deletePostUseCaseProvider.get());
    injectGetEmojisUseCase(instance, getEmojisUseCaseProvider.get());
    injectCreateOrDeletePostReactionUseCase(instance, createOrDeletePostReactionUseCaseProvider.get());
  }

  /**
   * Each public static setter writes one reference and does nothing else. There is no null check,
   * so passing null leaves the field null.
   */
  public static void injectGetCommentsUseCase(DetailPostPresenter instance,
      GetCommentsUseCase getCommentsUseCase) {
    instance.getCommentsUseCase = getCommentsUseCase;
  }

  public static void injectCreateCommentUseCase(DetailPostPresenter instance,
      CreateCommentUseCase createCommentUseCase) {
    instance.createCommentUseCase = createCommentUseCase;
  }

  public static void injectDeleteCommentUseCase(DetailPostPresenter instance,
      DeleteCommentUseCase deleteCommentUseCase) {
    instance.deleteCommentUseCase = deleteCommentUseCase;
  }

  public static void injectGetPostUseCase(DetailPostPresenter instance,
      GetPostUseCase getPostUseCase) {
    instance.getPostUseCase = getPostUseCase;
  }

  public static void injectDeletePostUseCase(DetailPostPresenter instance,
      DeletePostUseCase deletePostUseCase) {
    instance.deletePostUseCase = deletePostUseCase;
  }

  public static void injectGetEmojisUseCase(DetailPostPresenter instance,
      GetEmojisUseCase getEmojisUseCase) {
    instance.getEmojisUseCase = getEmojisUseCase;
  }

  /**
   * Same plain assignment as the other setters. Because the setters are static, a test can set a
   * single use case on a presenter without building the whole injector.
   */
  public static void injectCreateOrDeletePostReactionUseCase(DetailPostPresenter instance,
      CreateOrDeletePostReactionUseCase createOrDeletePostReactionUseCase) {
    instance.createOrDeletePostReactionUseCase = createOrDeletePostReactionUseCase;
  }
}
