/*
 * Fills the twelve use-case fields of a MyFriendsPresenter, covering friend requests, request
 * counts, friend status, unfriending, the friend list and blocking. The constructor only keeps one
 * provider per field. injectMembers later asks each provider for its value and passes it to the
 * static helper that writes the matching presenter field. The presenter's fields therefore stay
 * unset until injectMembers is called, and each further call fetches all twelve values again and
 * overwrites them.
 */
package com.peldavik.friend.app.ui.activities.my_friend;

import com.peldavik.friend.domain.usecase.block.BlockUserUseCase;
import com.peldavik.friend.domain.usecase.block.CheckBlockUserUseCase;
import com.peldavik.friend.domain.usecase.block.UnBlockUserUseCase;
import com.peldavik.friend.domain.usecase.friends.AcceptFriendRequestUseCase;
import com.peldavik.friend.domain.usecase.friends.DeleteCountFriendRequestUseCase;
import com.peldavik.friend.domain.usecase.friends.GetCountFriendRequestUseCase;
import com.peldavik.friend.domain.usecase.friends.GetFriendStatusUseCase;
import com.peldavik.friend.domain.usecase.friends.GetFriendsRequestUseCase;
import com.peldavik.friend.domain.usecase.friends.GetMyFriendsUseCase;
import com.peldavik.friend.domain.usecase.friends.RejectFriendRequestUseCase;
import com.peldavik.friend.domain.usecase.friends.SendFriendRequestUseCase;
import com.peldavik.friend.domain.usecase.friends.UnfriendUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MyFriendsPresenter_MembersInjector implements MembersInjector<MyFriendsPresenter> {
  /**
   * The first three providers have the same use-case types as those in the friend-request
   * presenter's injector and feed fields of the same names.
   */
  private final Provider<GetFriendsRequestUseCase> getFriendsRequestUseCaseProvider;

  private final Provider<AcceptFriendRequestUseCase> acceptFriendRequestUseCaseProvider;

  private final Provider<RejectFriendRequestUseCase> rejectFriendRequestUseCaseProvider;

  private final Provider<SendFriendRequestUseCase> sendFriendRequestUseCaseProvider;

  /**
   * The next two providers are for reading and deleting the friend-request count. This injector
   * only hands their values on and never invokes the use cases themselves.
   */
  private final Provider<GetCountFriendRequestUseCase> getCountFriendRequestUseCaseProvider;

  private final Provider<DeleteCountFriendRequestUseCase> deleteCountFriendRequestUseCaseProvider;

  private final Provider<GetFriendStatusUseCase> getFriendStatusUseCaseProvider;

  private final Provider<UnfriendUseCase> unfriendUseCaseProvider;

  private final Provider<GetMyFriendsUseCase> getMyFriendsUseCaseProvider;

  /**
   * The three block-related providers feed blockUserUseCase, unblockUserUseCase and
   * checkBlockUserUseCase; the second of these holds an UnBlockUserUseCase.
   */
  private final Provider<BlockUserUseCase> blockUserUseCaseProvider;

  private final Provider<UnBlockUserUseCase> unblockUserUseCaseProvider;

  private final Provider<CheckBlockUserUseCase> checkBlockUserUseCaseProvider;

  /**
   * Every parameter has a distinct type. Passing two providers in the wrong order is therefore a
   * compile error rather than a silent mix-up of fields.
   */
  public MyFriendsPresenter_MembersInjector(
      Provider<GetFriendsRequestUseCase> getFriendsRequestUseCaseProvider,
      Provider<AcceptFriendRequestUseCase> acceptFriendRequestUseCaseProvider,
      Provider<RejectFriendRequestUseCase> rejectFriendRequestUseCaseProvider,
      Provider<SendFriendRequestUseCase> sendFriendRequestUseCaseProvider,
      Provider<GetCountFriendRequestUseCase> getCountFriendRequestUseCaseProvider,
      Provider<DeleteCountFriendRequestUseCase> deleteCountFriendRequestUseCaseProvider,
      Provider<GetFriendStatusUseCase> getFriendStatusUseCaseProvider,
      Provider<UnfriendUseCase> unfriendUseCaseProvider,
      Provider<GetMyFriendsUseCase> getMyFriendsUseCaseProvider,
      Provider<BlockUserUseCase> blockUserUseCaseProvider,
      Provider<UnBlockUserUseCase> unblockUserUseCaseProvider,
      Provider<CheckBlockUserUseCase> checkBlockUserUseCaseProvider) {
    this.getFriendsRequestUseCaseProvider = getFriendsRequestUseCaseProvider;
    this.acceptFriendRequestUseCaseProvider = acceptFriendRequestUseCaseProvider;
    this.rejectFriendRequestUseCaseProvider = rejectFriendRequestUseCaseProvider;
    this.sendFriendRequestUseCaseProvider = sendFriendRequestUseCaseProvider;
    this.getCountFriendRequestUseCaseProvider = getCountFriendRequestUseCaseProvider;
    this.deleteCountFriendRequestUseCaseProvider = deleteCountFriendRequestUseCaseProvider;
    this.getFriendStatusUseCaseProvider = getFriendStatusUseCaseProvider;
    this.unfriendUseCaseProvider = unfriendUseCaseProvider;
    this.getMyFriendsUseCaseProvider = getMyFriendsUseCaseProvider;
    this.blockUserUseCaseProvider = blockUserUseCaseProvider;
    this.unblockUserUseCaseProvider = unblockUserUseCaseProvider;
    this.checkBlockUserUseCaseProvider = checkBlockUserUseCaseProvider;
  }

  /**
   * Takes the same twelve providers in the same order as the constructor and returns the new
   * injector typed as MembersInjector.
   */
  public static MembersInjector<MyFriendsPresenter> create(
      Provider<GetFriendsRequestUseCase> getFriendsRequestUseCaseProvider,
      Provider<AcceptFriendRequestUseCase> acceptFriendRequestUseCaseProvider,
      Provider<RejectFriendRequestUseCase> rejectFriendRequestUseCaseProvider,
      Provider<SendFriendRequestUseCase> sendFriendRequestUseCaseProvider,
      Provider<GetCountFriendRequestUseCase> getCountFriendRequestUseCaseProvider,
      Provider<DeleteCountFriendRequestUseCase> deleteCountFriendRequestUseCaseProvider,
      Provider<GetFriendStatusUseCase> getFriendStatusUseCaseProvider,
      Provider<UnfriendUseCase> unfriendUseCaseProvider,
      Provider<GetMyFriendsUseCase> getMyFriendsUseCaseProvider,
      Provider<BlockUserUseCase> blockUserUseCaseProvider,
      Provider<UnBlockUserUseCase> unblockUserUseCaseProvider,
      Provider<CheckBlockUserUseCase> checkBlockUserUseCaseProvider) {
    return new MyFriendsPresenter_MembersInjector(getFriendsRequestUseCaseProvider, acceptFriendRequestUseCaseProvider, rejectFriendRequestUseCaseProvider, sendFriendRequestUseCaseProvider, getCountFriendRequestUseCaseProvider, deleteCountFriendRequestUseCaseProvider, getFriendStatusUseCaseProvider, unfriendUseCaseProvider, getMyFriendsUseCaseProvider, blockUserUseCaseProvider, unblockUserUseCaseProvider, checkBlockUserUseCaseProvider);
  }

  @Override
  public void injectMembers(MyFriendsPresenter instance) {
    // Twelve get() calls run one after another in this order, and a provider that throws stops the
    // sequence. For example, if sendFriendRequestUseCaseProvider throws, the first three fields
    // already hold new values and the remaining nine keep whatever they had.
    injectGetFriendsRequestUseCase(instance, getFriendsRequestUseCaseProvider.get());
    injectAcceptFriendRequestUseCase(instance, acceptFriendRequestUseCaseProvider.get());
    injectRejectFriendRequestUseCase(instance, rejectFriendRequestUseCaseProvider.get());
    injectSendFriendRequestUseCase(instance, sendFriendRequestUseCaseProvider.get());
    injectGetCountFriendRequestUseCase(instance, getCountFriendRequestUseCaseProvider.get());
    injectDeleteCountFriendRequestUseCase(instance, deleteCountFriendRequestUseCaseProvider.get());
    injectGetFriendStatusUseCase(instance, getFriendStatusUseCaseProvider.get());
    injectUnfriendUseCase(instance, unfriendUseCaseProvider.get());
    injectGetMyFriendsUseCase(instance, getMyFriendsUseCaseProvider.get());
    injectBlockUserUseCase(instance, blockUserUseCaseProvider.get());
    injectUnblockUserUseCase(instance, unblockUserUseCaseProvider.get());
    // Blocking checks are wired last, so they are the first fields left unset if any earlier
    // provider fails.
    injectCheckBlockUserUseCase(instance, checkBlockUserUseCaseProvider.get());
  }

  /**
   * Each static helper assigns its argument to one field of the presenter and does nothing else.
   * There is no null check, a null from a provider is stored as is, and any earlier value is
   * overwritten.
   */
  public static void injectGetFriendsRequestUseCase(MyFriendsPresenter instance,
      GetFriendsRequestUseCase getFriendsRequestUseCase) {
    instance.getFriendsRequestUseCase = getFriendsRequestUseCase;
  }

  public static void injectAcceptFriendRequestUseCase(MyFriendsPresenter instance,
      AcceptFriendRequestUseCase acceptFriendRequestUseCase) {
    instance.acceptFriendRequestUseCase = acceptFriendRequestUseCase;
  }

  public static void injectRejectFriendRequestUseCase(MyFriendsPresenter instance,
      RejectFriendRequestUseCase rejectFriendRequestUseCase) {
    instance.rejectFriendRequestUseCase = rejectFriendRequestUseCase;
  }

  public static void injectSendFriendRequestUseCase(MyFriendsPresenter instance,
      SendFriendRequestUseCase sendFriendRequestUseCase) {
    instance.sendFriendRequestUseCase = sendFriendRequestUseCase;
  }

  /**
   * Writes only the count-reading use case; the matching count-deleting field is set by a separate
   * helper, so either can be replaced alone.
   */
  public static void injectGetCountFriendRequestUseCase(MyFriendsPresenter instance,
      GetCountFriendRequestUseCase getCountFriendRequestUseCase) {
    instance.getCountFriendRequestUseCase = getCountFriendRequestUseCase;
  }

  public static void injectDeleteCountFriendRequestUseCase(MyFriendsPresenter instance,
      DeleteCountFriendRequestUseCase deleteCountFriendRequestUseCase) {
    instance.deleteCountFriendRequestUseCase = deleteCountFriendRequestUseCase;
  }

  /**
   * Sets the status use case on its own. A caller using these helpers without injectMembers must
   * call each one needed, since nothing here fills the other fields.
   */
  public static void injectGetFriendStatusUseCase(MyFriendsPresenter instance,
      GetFriendStatusUseCase getFriendStatusUseCase) {
    instance.getFriendStatusUseCase = getFriendStatusUseCase;
  }

  public static void injectUnfriendUseCase(MyFriendsPresenter instance,
      UnfriendUseCase unfriendUseCase) {
    instance.unfriendUseCase = unfriendUseCase;
  }

  public static void injectGetMyFriendsUseCase(MyFriendsPresenter instance,
      GetMyFriendsUseCase getMyFriendsUseCase) {
    instance.getMyFriendsUseCase = getMyFriendsUseCase;
  }

  /**
   * The three block helpers are independent of one another. Setting blockUserUseCase does not
   * touch unblockUserUseCase or checkBlockUserUseCase.
   */
  public static void injectBlockUserUseCase(MyFriendsPresenter instance,
      BlockUserUseCase blockUserUseCase) {
    instance.blockUserUseCase = blockUserUseCase;
  }

  public static void injectUnblockUserUseCase(MyFriendsPresenter instance,
      UnBlockUserUseCase unblockUserUseCase) {
    instance.unblockUserUseCase = unblockUserUseCase;
  }

  /**
   * Last helper in the injection sequence. Like the others, a caller can use it alone after
   * injection to put a different instance into checkBlockUserUseCase.
   */
  public static void injectCheckBlockUserUseCase(MyFriendsPresenter instance,
      CheckBlockUserUseCase checkBlockUserUseCase) {
    instance.checkBlockUserUseCase = checkBlockUserUseCase;
  }
}
