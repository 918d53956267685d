/*
 * Fills the three dependency fields of a BlockedUsersPresenter that already exists, as a Dagger
 * MembersInjector. The constructor or create stores one Provider per field, and injectMembers
 * later calls each provider's get once and hands the value to the matching static method. That
 * method writes straight into the presenter's field, so those fields must stay reachable from this
 * package and cannot be private.
 */
package com.peldavik.chat.app.ui.presenters;

import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.usecase.GetParticipantsBlocked;
import com.peldavik.chat.usecase.UnBlockedParticipants;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class BlockedUsersPresenter_MembersInjector implements MembersInjector<BlockedUsersPresenter> {
  private final Provider<UnBlockedParticipants> unBlockedParticipantsProvider;

  private final Provider<GetParticipantsBlocked> usersBlockedProvider;

  private final Provider<UserData> userDataProvider;

  /**
   * Keeps the providers without calling them, so no dependency is built until injectMembers runs.
   */
  public BlockedUsersPresenter_MembersInjector(
      Provider<UnBlockedParticipants> unBlockedParticipantsProvider,
      Provider<GetParticipantsBlocked> usersBlockedProvider, Provider<UserData> userDataProvider) {
    this.unBlockedParticipantsProvider = unBlockedParticipantsProvider;
    this.usersBlockedProvider = usersBlockedProvider;
    this.userDataProvider = userDataProvider;
  }

  /**
   * Each call asks every provider again and overwrites all three fields, and a null from a
   * provider is stored without a check.
   */
  @Override
  public void injectMembers(BlockedUsersPresenter instance) {
    injectUnBlockedParticipants(instance, unBlockedParticipantsProvider.get());
    injectUsersBlocked(instance, usersBlockedProvider.get());
    injectUserData(instance, userDataProvider.get());
  }

  public static MembersInjector<BlockedUsersPresenter> create(
      Provider<UnBlockedParticipants> unBlockedParticipantsProvider,
      Provider<GetParticipantsBlocked> usersBlockedProvider, Provider<UserData> userDataProvider) {
    return new BlockedUsersPresenter_MembersInjector(
        unBlockedParticipantsProvider, usersBlockedProvider, userDataProvider);
  }

  /**
   * The qualifier ties this field to the binding named APIUnBlockRoomParticipants rather than to
   * an unqualified UnBlockedParticipants.
   */
  @Named("APIUnBlockRoomParticipants")
  public static void injectUnBlockedParticipants(
      BlockedUsersPresenter instance, UnBlockedParticipants unBlockedParticipants) {
    instance.unBlockedParticipants = unBlockedParticipants;
  }

  public static void injectUserData(BlockedUsersPresenter instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectUsersBlocked(
      BlockedUsersPresenter instance, GetParticipantsBlocked usersBlocked) {
    instance.usersBlocked = usersBlocked;
  }
}
