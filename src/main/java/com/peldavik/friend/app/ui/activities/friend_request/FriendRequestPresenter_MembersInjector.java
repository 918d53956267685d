/*
 * Fills the three use-case fields of a FriendRequestPresenter. The injector keeps one provider per
 * use case. injectMembers asks each provider for a value and writes it straight into the matching
 * field through the static helpers. Because the fields are assigned directly rather than through a
 * constructor, they must be reachable from this package, and they stay unset until injectMembers
 * runs on the presenter.
 */
package com.peldavik.friend.app.ui.activities.friend_request;

import com.peldavik.friend.domain.usecase.friends.AcceptFriendRequestUseCase;
import com.peldavik.friend.domain.usecase.friends.GetFriendsRequestUseCase;
import com.peldavik.friend.domain.usecase.friends.RejectFriendRequestUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FriendRequestPresenter_MembersInjector implements MembersInjector<FriendRequestPresenter> {
  private final Provider<GetFriendsRequestUseCase> getFriendsRequestUseCaseProvider;

  private final Provider<AcceptFriendRequestUseCase> acceptFriendRequestUseCaseProvider;

  private final Provider<RejectFriendRequestUseCase> rejectFriendRequestUseCaseProvider;

  public FriendRequestPresenter_MembersInjector(
      Provider<GetFriendsRequestUseCase> getFriendsRequestUseCaseProvider,
      Provider<AcceptFriendRequestUseCase> acceptFriendRequestUseCaseProvider,
      Provider<RejectFriendRequestUseCase> rejectFriendRequestUseCaseProvider) {
    this.getFriendsRequestUseCaseProvider = getFriendsRequestUseCaseProvider;
    this.acceptFriendRequestUseCaseProvider = acceptFriendRequestUseCaseProvider;
    this.rejectFriendRequestUseCaseProvider = rejectFriendRequestUseCaseProvider;
  }

  /**
   * Only stores the providers; no use case is obtained until injectMembers is called, and each
   * call to it fetches all three again.
   */
  public static MembersInjector<FriendRequestPresenter> create(
      Provider<GetFriendsRequestUseCase> getFriendsRequestUseCaseProvider,
      Provider<AcceptFriendRequestUseCase> acceptFriendRequestUseCaseProvider,
      Provider<RejectFriendRequestUseCase> rejectFriendRequestUseCaseProvider) {
    return new FriendRequestPresenter_MembersInjector(getFriendsRequestUseCaseProvider, acceptFriendRequestUseCaseProvider, rejectFriendRequestUseCaseProvider);
  }

  @Override
  public void injectMembers(FriendRequestPresenter instance) {
    // Fields are set in a fixed order: get, accept, reject. If a provider throws, the fields set
    // before it keep their new values and the later ones are left as they were.
    injectGetFriendsRequestUseCase(instance, getFriendsRequestUseCaseProvider.get());
    injectAcceptFriendRequestUseCase(instance, acceptFriendRequestUseCaseProvider.get());
    injectRejectFriendRequestUseCase(instance, rejectFriendRequestUseCaseProvider.get());
  }

  /**
   * Each static setter assigns one field without needing an injector, so a caller can set a single
   * use case directly. The setters overwrite whatever the field held and do not check for null.
   */
  public static void injectGetFriendsRequestUseCase(FriendRequestPresenter instance,
      GetFriendsRequestUseCase getFriendsRequestUseCase) {
    instance.getFriendsRequestUseCase = getFriendsRequestUseCase;
  }

  public static void injectAcceptFriendRequestUseCase(FriendRequestPresenter instance,
      AcceptFriendRequestUseCase acceptFriendRequestUseCase) {
    instance.acceptFriendRequestUseCase = acceptFriendRequestUseCase;
  }

  public static void injectRejectFriendRequestUseCase(FriendRequestPresenter instance,
      RejectFriendRequestUseCase rejectFriendRequestUseCase) {
    instance.rejectFriendRequestUseCase = rejectFriendRequestUseCase;
  }
}
