/*
 * Writes four dependencies into an existing UserListBlockedPresenter: a Context, an unblock
 * action, a blocked-participants query and user data. The constructor keeps the providers
 * unresolved. injectMembers asks each one for an object and assigns the result. The static setters
 * assign a single field from an object the caller already holds.
 */
package com.peldavik.chat.app.ui.presenters;

import android.content.Context;

import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.usecase.GetParticipantsBlocked;
import com.peldavik.chat.usecase.UnBlockedParticipants;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserListBlockedPresenter_MembersInjector implements MembersInjector<UserListBlockedPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<UnBlockedParticipants> unBlockedParticipantsProvider;

  private final Provider<GetParticipantsBlocked> usersBlockedProvider;

  private final Provider<UserData> userDataProvider;

  /**
   * Stores the four providers without calling them, so no use case is created until injectMembers
   * runs.
   */
  public UserListBlockedPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<UnBlockedParticipants> unBlockedParticipantsProvider,
      Provider<GetParticipantsBlocked> usersBlockedProvider,
      Provider<UserData> userDataProvider) {
    this.contextProvider = contextProvider;
    this.unBlockedParticipantsProvider = unBlockedParticipantsProvider;
    this.usersBlockedProvider = usersBlockedProvider;
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<UserListBlockedPresenter> create(Provider<Context> contextProvider,
      Provider<UnBlockedParticipants> unBlockedParticipantsProvider,
      Provider<GetParticipantsBlocked> usersBlockedProvider,
      Provider<UserData> userDataProvider) {
    return new UserListBlockedPresenter_MembersInjector(
        contextProvider,
        unBlockedParticipantsProvider,
        usersBlockedProvider,
        userDataProvider);
  }

  /**
   * Each call resolves all four providers again, so injecting the same presenter twice may replace
   * its fields with different instances if the bindings are unscoped.
   */
  @Override
  public void injectMembers(UserListBlockedPresenter instance) {
    instance.context = contextProvider.get();
    instance.unBlockedParticipants = unBlockedParticipantsProvider.get();
    instance.usersBlocked = usersBlockedProvider.get();
    instance.userData = userDataProvider.get();
  }

  public static void injectContext(UserListBlockedPresenter instance, Context context) {
    instance.context = context;
  }

  /**
   * The qualifier here does not affect the assignment. The field receives whatever
   * UnBlockedParticipants is passed in.
   */
  @Named("APIUnBlockRoomParticipants")
  public static void injectUnBlockedParticipants(UserListBlockedPresenter instance,
      UnBlockedParticipants unBlockedParticipants) {
    instance.unBlockedParticipants = unBlockedParticipants;
  }

  public static void injectUsersBlocked(UserListBlockedPresenter instance,
      GetParticipantsBlocked usersBlocked) {
    instance.usersBlocked = usersBlocked;
  }

  public static void injectUserData(UserListBlockedPresenter instance, UserData userData) {
    instance.userData = userData;
  }
}
