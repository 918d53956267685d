/*
 * Fills seven use-case fields of a PostPresenter after it has been built, through Dagger's
 * MembersInjector contract. The seven providers are captured once at construction and stay
 * unchanged. Each injectMembers call then pulls one value from every provider and hands it to a
 * matching static setter that writes the field directly. The static setters can also be called
 * alone, so one field can be set without the rest. Because the fields are assigned rather than
 * passed to a constructor, the presenter must already exist and those fields must be reachable
 * from this package.
 */
package com.peldavik.forum.app.ui.fragments.post.feed;

import com.peldavik.forum.domain.usecase.bookmark.GetBookmarkPostsUseCase;
import com.peldavik.forum.domain.usecase.post.DeletePostUseCase;
import com.peldavik.forum.domain.usecase.post.GetMyPostsUseCase;
import com.peldavik.forum.domain.usecase.post.GetPostsUseCase;
import com.peldavik.forum.domain.usecase.reaction.CreateOrDeletePostReactionUseCase;
import com.peldavik.forum.domain.usecase.reaction.GetEmojisUseCase;
import com.peldavik.forum.domain.usecase.report.post.GetReportsGameFeedUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PostPresenter_MembersInjector implements MembersInjector<PostPresenter> {
  /**
   * Each provider field is the source for one presenter field; all are final, so a given injector
   * always draws from the same seven providers.
   */
  private final Provider<GetMyPostsUseCase> getMyPostsUseCaseProvider;

  private final Provider<GetBookmarkPostsUseCase> getBookmarkPostsUseCaseProvider;

  private final Provider<GetPostsUseCase> getPostsUseCaseProvider;

  private final Provider<DeletePostUseCase> deletePostUseCaseProvider;

  private final Provider<GetReportsGameFeedUseCase> getReportsGameFeedUseCaseProvider;

  private final Provider<GetEmojisUseCase> getEmojisUseCaseProvider;

  private final Provider<CreateOrDeletePostReactionUseCase> createOrDeletePostReactionUseCaseProvider;

  /**
   * Stores the providers without calling them, so no use case is obtained until injectMembers
   * runs; a null provider is kept here and only fails later, when its get is called.
   */
  public PostPresenter_MembersInjector(Provider<GetMyPostsUseCase> getMyPostsUseCaseProvider,
      Provider<GetBookmarkPostsUseCase> getBookmarkPostsUseCaseProvider, Provider<GetPostsUseCase> getPostsUseCaseProvider, Provider<DeletePostUseCase> deletePostUseCaseProvider, Provider<GetReportsGameFeedUseCase> getReportsGameFeedUseCaseProvider, Provider<GetEmojisUseCase> getEmojisUseCaseProvider, Provider<CreateOrDeletePostReactionUseCase> createOrDeletePostReactionUseCaseProvider) {
    this.getMyPostsUseCaseProvider = getMyPostsUseCaseProvider;
    this.getBookmarkPostsUseCaseProvider = getBookmarkPostsUseCaseProvider;
    this.getPostsUseCaseProvider = getPostsUseCaseProvider;
    this.deletePostUseCaseProvider = deletePostUseCaseProvider;
    this.getReportsGameFeedUseCaseProvider = getReportsGameFeedUseCaseProvider;
    this.getEmojisUseCaseProvider = getEmojisUseCaseProvider;
    this.createOrDeletePostReactionUseCaseProvider = createOrDeletePostReactionUseCaseProvider;
  }

  /**
   * Static entry point that just wraps the constructor; it returns the interface type, so callers
   * depend only on MembersInjector.
   */
  public static MembersInjector<PostPresenter> create(
      Provider<GetMyPostsUseCase> getMyPostsUseCaseProvider,
      Provider<GetBookmarkPostsUseCase> getBookmarkPostsUseCaseProvider, Provider<GetPostsUseCase> getPostsUseCaseProvider, Provider<DeletePostUseCase> deletePostUseCaseProvider, Provider<GetReportsGameFeedUseCase> getReportsGameFeedUseCaseProvider, Provider<GetEmojisUseCase> getEmojisUseCaseProvider, Provider<CreateOrDeletePostReactionUseCase> createOrDeletePostReactionUseCaseProvider) {
    return new PostPresenter_MembersInjector(getMyPostsUseCaseProvider, getBookmarkPostsUseCaseProvider, getPostsUseCaseProvider, deletePostUseCaseProvider, getReportsGameFeedUseCaseProvider, getEmojisUseCaseProvider, createOrDeletePostReactionUseCaseProvider);
  }

  @Override
  public void injectMembers(PostPresenter instance) {
    // Providers are asked in a fixed order, one get per field per call. Injecting the same
    // presenter twice asks every provider again and overwrites all seven fields with the second
    // round's values. A null instance fails with a NullPointerException on the first field write.
    injectGetMyPostsUseCase(instance, getMyPostsUseCaseProvider.get());
    injectGetBookmarkPostsUseCase(instance, getBookmarkPostsUseCaseProvider.get());
    injectGetPostsUseCase(instance, getPostsUseCaseProvider.get());
    injectDeletePostUseCase(instance, deletePostUseCaseProvider.get());
    injectGetReportsGameFeedUseCase(instance, getReportsGameFeedUseCaseProvider.get());
    injectGetEmojisUseCase(instance, getEmojisUseCaseProvider.get());
    injectCreateOrDeletePostReactionUseCase(instance, createOrDeletePostReactionUseCaseProvider.get());
  }

  /**
   * Writes one field and nothing else; there is no null check, so a null use case is stored as is.
   */
  public static void injectGetMyPostsUseCase(PostPresenter instance,
      GetMyPostsUseCase getMyPostsUseCase) {
    instance.getMyPostsUseCase = getMyPostsUseCase;
  }

  public static void injectGetBookmarkPostsUseCase(PostPresenter instance,
      GetBookmarkPostsUseCase getBookmarkPostsUseCase) {
    instance.getBookmarkPostsUseCase = getBookmarkPostsUseCase;
  }

  public static void injectGetPostsUseCase(PostPresenter instance,
      GetPostsUseCase getPostsUseCase) {
    instance.getPostsUseCase = getPostsUseCase;
  }

  public static void injectDeletePostUseCase(PostPresenter instance,
      DeletePostUseCase deletePostUseCase) {
    instance.deletePostUseCase = deletePostUseCase;
  }

  public static void injectGetReportsGameFeedUseCase(PostPresenter instance,
      GetReportsGameFeedUseCase getReportsGameFeedUseCase) {
    instance.getReportsGameFeedUseCase = getReportsGameFeedUseCase;
  }

  public static void injectGetEmojisUseCase(PostPresenter instance,
      GetEmojisUseCase getEmojisUseCase) {
    instance.getEmojisUseCase = getEmojisUseCase;
  }

  public static void injectCreateOrDeletePostReactionUseCase(PostPresenter instance,
      CreateOrDeletePostReactionUseCase createOrDeletePostReactionUseCase) {
    instance.createOrDeletePostReactionUseCase = createOrDeletePostReactionUseCase;
  }
}
