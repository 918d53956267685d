/*
 * Injects the three collaborators an InviteFriendsPresenter needs: a GetRoom use case, an
 * InviteRoomParticipantUseCase and a GetUsersUseCase. injectMembers takes one value from each
 * provider in that order and stores it through the static method for that field. Each of those
 * methods assigns the presenter field without any checks. The static methods also allow one field
 * to be set alone without building the injector.
 */
package com.peldavik.chat.app.ui.presenters;

import com.peldavik.chat.domain.usecase.room.group.participant.room.InviteRoomParticipantUseCase;
import com.peldavik.chat.domain.usecase.user.GetUsersUseCase;
import com.peldavik.chat.usecase.GetRoom;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class InviteFriendsPresenter_MembersInjector implements MembersInjector<InviteFriendsPresenter> {
  private final Provider<GetRoom> getRoomInfoProvider;

  private final Provider<InviteRoomParticipantUseCase>
      inviteParticipantsProvider;

  private final Provider<GetUsersUseCase> getUsersProvider;

  public InviteFriendsPresenter_MembersInjector(Provider<GetRoom> getRoomInfoProvider,
      Provider<InviteRoomParticipantUseCase> inviteParticipantsProvider,
      Provider<GetUsersUseCase> getUsersProvider) {
    this.getRoomInfoProvider = getRoomInfoProvider;
    this.inviteParticipantsProvider = inviteParticipantsProvider;
    this.getUsersProvider = getUsersProvider;
  }

  @Override
  public void injectMembers(InviteFriendsPresenter instance) {
    injectGetRoomInfo(instance, getRoomInfoProvider.get());
    injectInviteParticipants(instance, inviteParticipantsProvider.get());
    injectGetUsers(instance, getUsersProvider.get());
  }

  public static MembersInjector<InviteFriendsPresenter> create(
      Provider<GetRoom> getRoomInfoProvider,
      Provider<InviteRoomParticipantUseCase> inviteParticipantsProvider,
      Provider<GetUsersUseCase> getUsersProvider) {
    // This does the same as the constructor, and its argument order follows the field order.
    return new InviteFriendsPresenter_MembersInjector(getRoomInfoProvider, inviteParticipantsProvider, getUsersProvider);
  }

  /**
   * Only the GetRoom field is qualified: APIGetRoom selects which GetRoom binding is used, while
   * the other two fields take their types' unqualified bindings.
   */
  @Named("APIGetRoom")
  public static void injectGetRoomInfo(InviteFriendsPresenter instance, GetRoom getRoomInfo) {
    instance.getRoomInfo = getRoomInfo;
  }

  public static void injectInviteParticipants(InviteFriendsPresenter instance,
      InviteRoomParticipantUseCase inviteParticipants) {
    instance.inviteParticipants = inviteParticipants;
  }

  public static void injectGetUsers(InviteFriendsPresenter instance, GetUsersUseCase getUsers) {
    instance.getUsers = getUsers;
  }
}
