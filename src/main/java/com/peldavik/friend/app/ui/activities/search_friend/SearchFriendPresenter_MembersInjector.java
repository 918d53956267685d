/*
 * Fills the use-case fields of a SearchFriendPresenter that already exists, under Dagger's
 * MembersInjector contract. The constructor or create stores six providers. injectMembers later
 * asks each provider for a value and passes it to the matching static inject method, which writes
 * that field straight onto the presenter. The static methods can also be called on their own, so a
 * caller can set one field without touching the others. Nothing here checks for null: a null
 * provider fails inside injectMembers, and a null value is simply stored.
 */
package com.peldavik.friend.app.ui.activities.search_friend;

import com.peldavik.friend.domain.usecase.block.BlockUserUseCase;
import com.peldavik.friend.domain.usecase.friends.AcceptFriendRequestUseCase;
import com.peldavik.friend.domain.usecase.friends.GetFriendsRequestUseCase;
import com.peldavik.friend.domain.usecase.friends.GetMyFriendsUseCase;
import com.peldavik.friend.domain.usecase.friends.RejectFriendRequestUseCase;
import com.peldavik.friend.domain.usecase.friends.UnfriendUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SearchFriendPresenter_MembersInjector implements MembersInjector<SearchFriendPresenter> {
  /**
   * The six provider fields are set once in the constructor and only read in injectMembers, so one
   * injector can serve any number of presenters.
   */
  private final Provider<GetFriendsRequestUseCase> getFriendsRequestUseCaseProvider;

  private final Provider<AcceptFriendRequestUseCase> acceptFriendRequestUseCaseProvider;

  private final Provider<RejectFriendRequestUseCase> rejectFriendRequestUseCaseProvider;

  private final Provider<UnfriendUseCase> unfriendUseCaseProvider;

  private final Provider<GetMyFriendsUseCase> getMyFriendsUseCaseProvider;

  private final Provider<BlockUserUseCase> blockUserUseCaseProvider;

  public SearchFriendPresenter_MembersInjector(
      Provider<GetFriendsRequestUseCase> getFriendsRequestUseCaseProvider,
      Provider<AcceptFriendRequestUseCase> acceptFriendRequestUseCaseProvider,
      Provider<RejectFriendRequestUseCase> rejectFriendRequestUseCaseProvider,
      Provider<UnfriendUseCase> unfriendUseCaseProvider,
      Provider<GetMyFriendsUseCase> getMyFriendsUseCaseProvider,
      Provider<BlockUserUseCase> blockUserUseCaseProvider) {
    this.getFriendsRequestUseCaseProvider = getFriendsRequestUseCaseProvider;
    this.acceptFriendRequestUseCaseProvider = acceptFriendRequestUseCaseProvider;
    this.rejectFriendRequestUseCaseProvider = rejectFriendRequestUseCaseProvider;
    this.unfriendUseCaseProvider = unfriendUseCaseProvider;
    this.getMyFriendsUseCaseProvider = getMyFriendsUseCaseProvider;
    this.blockUserUseCaseProvider = blockUserUseCaseProvider;
  }

  /**
   * Values are fetched and assigned in a fixed order, get-friends-request first and block-user
   * last. If a provider throws, the fields before it are already set on the instance and the rest
   * keep whatever they held. Every call asks each provider again, so whether two presenters share
   * a use case depends on the providers, not on this class.
   */
  @Override
  public void injectMembers(SearchFriendPresenter instance) {
    injectGetFriendsRequestUseCase(instance, getFriendsRequestUseCaseProvider.get());
    injectAcceptFriendRequestUseCase(instance, acceptFriendRequestUseCaseProvider.get());
    injectRejectFriendRequestUseCase(instance, rejectFriendRequestUseCaseProvider.get());
    injectUnfriendUseCase(instance, unfriendUseCaseProvider.get());
    injectGetMyFriendsUseCase(instance, getMyFriendsUseCaseProvider.get());
    injectBlockUserUseCase(instance, blockUserUseCaseProvider.get());
  }

  /**
   * Does the same as calling the constructor, but returns the interface type, so a caller needs
   * only MembersInjector.
   */
  public static MembersInjector<SearchFriendPresenter> create(
      Provider<GetFriendsRequestUseCase> getFriendsRequestUseCaseProvider,
      Provider<AcceptFriendRequestUseCase> acceptFriendRequestUseCaseProvider,
      Provider<RejectFriendRequestUseCase> rejectFriendRequestUseCaseProvider,
      Provider<UnfriendUseCase> unfriendUseCaseProvider,
      Provider<GetMyFriendsUseCase> getMyFriendsUseCaseProvider,
      Provider<BlockUserUseCase> blockUserUseCaseProvider) {
    return new SearchFriendPresenter_MembersInjector(getFriendsRequestUseCaseProvider, acceptFriendRequestUseCaseProvider, rejectFriendRequestUseCaseProvider, unfriendUseCaseProvider, getMyFriendsUseCaseProvider, blockUserUseCaseProvider);
  }

  /**
   * These static setters assign the presenter fields directly, so each target field must stay
   * visible from this package; making one private breaks the matching line here.
   */
  public static void injectAcceptFriendRequestUseCase(SearchFriendPresenter instance,
      AcceptFriendRequestUseCase acceptFriendRequestUseCase) {
    instance.acceptFriendRequestUseCase = acceptFriendRequestUseCase;
  }

  public static void injectBlockUserUseCase(SearchFriendPresenter instance,
      BlockUserUseCase blockUserUseCase) {
    instance.blockUserUseCase = blockUserUseCase;
  }

  public static void injectGetFriendsRequestUseCase(SearchFriendPresenter instance,
      GetFriendsRequestUseCase getFriendsRequestUseCase) {
    instance.getFriendsRequestUseCase = getFriendsRequestUseCase;
  }

  public static void injectGetMyFriendsUseCase(SearchFriendPresenter instance,
      GetMyFriendsUseCase getMyFriendsUseCase) {
    instance.getMyFriendsUseCase = getMyFriendsUseCase;
  }

  public static void injectRejectFriendRequestUseCase(SearchFriendPresenter instance,
      RejectFriendRequestUseCase rejectFriendRequestUseCase) {
    instance.rejectFriendRequestUseCase = rejectFriendRequestUseCase;
  }

  public static void injectUnfriendUseCase(SearchFriendPresenter instance,
      UnfriendUseCase unfriendUseCase) {
    instance.unfriendUseCase = unfriendUseCase;
  }
}
