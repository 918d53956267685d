/*
 * Supplies an existing UserDetailPresenter with an Android Context, several use cases, a profile
 * persistence object and user data. The use cases cover rooms in common, muting and unmuting
 * direct-message notifications, user badges and a joined-room status lookup by id. The
 * constructor, normally reached through create, keeps eight providers. injectMembers resolves each
 * provider once per call, in declaration order, and stores the result on the presenter. The static
 * setters offer the same assignments one field at a time for callers that already have the
 * objects.
 */
package com.peldavik.chat.app.ui.presenters;

import android.content.Context;

import com.peldavik.chat.app.infrastructures.persistences.db.ProfileDbPersistence;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.domain.usecase.badge_user.GetUsersBadgeUseCase;
import com.peldavik.chat.domain.usecase.room.dm.MuteDMNotificationUseCase;
import com.peldavik.chat.domain.usecase.room.dm.UnMuteDMNotificationUseCase;
import com.peldavik.chat.usecase.GetRoomsInCommon;
import com.peldavik.chat.usecase.StatusJoinedRoomById;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserDetailPresenter_MembersInjector implements MembersInjector<UserDetailPresenter> {
  /**
   * The Context is resolved at injection time, so the presenter receives whichever Context the
   * binding supplies when injectMembers runs, not when this injector is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetRoomsInCommon> getRoomsInCommonProvider;

  private final Provider<MuteDMNotificationUseCase> muteDirectMessageProvider;

  private final Provider<UnMuteDMNotificationUseCase> unmuteDirectMessageProvider;

  private final Provider<ProfileDbPersistence> profileDbPersistenceProvider;

  private final Provider<GetUsersBadgeUseCase> getUsersBadgeProvider;

  private final Provider<StatusJoinedRoomById> statusRoomJoinedByIdProvider;

  private final Provider<UserData> userDataProvider;

  /**
   * Only stores the eight providers. Because every parameter has a distinct type, passing them in
   * a different order would not compile.
   */
  public UserDetailPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<GetRoomsInCommon> getRoomsInCommonProvider,
      Provider<MuteDMNotificationUseCase> muteDirectMessageProvider,
      Provider<UnMuteDMNotificationUseCase> unmuteDirectMessageProvider,
      Provider<ProfileDbPersistence> profileDbPersistenceProvider,
      Provider<GetUsersBadgeUseCase> getUsersBadgeProvider,
      Provider<StatusJoinedRoomById> statusRoomJoinedByIdProvider,
      Provider<UserData> userDataProvider) {
    this.contextProvider = contextProvider;
    this.getRoomsInCommonProvider = getRoomsInCommonProvider;
    this.muteDirectMessageProvider = muteDirectMessageProvider;
    this.unmuteDirectMessageProvider = unmuteDirectMessageProvider;
    this.profileDbPersistenceProvider = profileDbPersistenceProvider;
    this.getUsersBadgeProvider = getUsersBadgeProvider;
    this.statusRoomJoinedByIdProvider = statusRoomJoinedByIdProvider;
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<UserDetailPresenter> create(Provider<Context> contextProvider,
      Provider<GetRoomsInCommon> getRoomsInCommonProvider,
      Provider<MuteDMNotificationUseCase> muteDirectMessageProvider,
      Provider<UnMuteDMNotificationUseCase> unmuteDirectMessageProvider,
      Provider<ProfileDbPersistence> profileDbPersistenceProvider,
      Provider<GetUsersBadgeUseCase> getUsersBadgeProvider,
      Provider<StatusJoinedRoomById> statusRoomJoinedByIdProvider,
      Provider<UserData> userDataProvider) {
    return new UserDetailPresenter_MembersInjector(
        contextProvider,
        getRoomsInCommonProvider,
        muteDirectMessageProvider,
        unmuteDirectMessageProvider,
        profileDbPersistenceProvider,
        getUsersBadgeProvider,
        statusRoomJoinedByIdProvider,
        userDataProvider);
  }

  /**
   * Assigns fields in declaration order, starting with the Context. If a provider throws,
   * injection stops partway and the fields after it keep their earlier values.
   */
  @Override
  public void injectMembers(UserDetailPresenter instance) {
    // Plain assignments from the same package, so UserDetailPresenter has to keep these fields
    // non-private.
    instance.context = contextProvider.get();
    instance.getRoomsInCommon = getRoomsInCommonProvider.get();
    instance.muteDirectMessage = muteDirectMessageProvider.get();
    instance.unmuteDirectMessage = unmuteDirectMessageProvider.get();
    instance.profileDbPersistence = profileDbPersistenceProvider.get();
    instance.getUsersBadge = getUsersBadgeProvider.get();
    instance.statusRoomJoinedById = statusRoomJoinedByIdProvider.get();
    instance.userData = userDataProvider.get();
  }

  public static void injectContext(UserDetailPresenter instance, Context context) {
    instance.context = context;
  }

  @Named("APIGetRoomsInCommon")
  public static void injectGetRoomsInCommon(UserDetailPresenter instance,
      GetRoomsInCommon getRoomsInCommon) {
    instance.getRoomsInCommon = getRoomsInCommon;
  }

  /**
   * The mute and unmute use cases are set by separate setters. Wiring a presenter by hand with
   * only one of them leaves the other field as it was.
   */
  public static void injectMuteDirectMessage(UserDetailPresenter instance,
      MuteDMNotificationUseCase muteDirectMessage) {
    instance.muteDirectMessage = muteDirectMessage;
  }

  public static void injectUnmuteDirectMessage(UserDetailPresenter instance,
      UnMuteDMNotificationUseCase unmuteDirectMessage) {
    instance.unmuteDirectMessage = unmuteDirectMessage;
  }

  public static void injectProfileDbPersistence(UserDetailPresenter instance,
      ProfileDbPersistence profileDbPersistence) {
    instance.profileDbPersistence = profileDbPersistence;
  }

  public static void injectGetUsersBadge(UserDetailPresenter instance,
      GetUsersBadgeUseCase getUsersBadge) {
    instance.getUsersBadge = getUsersBadge;
  }

  /**
   * Sets the by-id joined-room status lookup, the same StatusJoinedRoomById type the
   * StatusJoinedPresenter injector also assigns.
   */
  public static void injectStatusRoomJoinedById(UserDetailPresenter instance,
      StatusJoinedRoomById statusRoomJoinedById) {
    instance.statusRoomJoinedById = statusRoomJoinedById;
  }

  public static void injectUserData(UserDetailPresenter instance, UserData userData) {
    instance.userData = userData;
  }
}
