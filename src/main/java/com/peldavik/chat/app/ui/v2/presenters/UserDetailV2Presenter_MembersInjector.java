/*
 * Fills ten fields of a UserDetailV2Presenter under Dagger's MembersInjector contract, from an
 * Android Context to use cases for direct-message notifications, blocking and badges. The
 * constructor or create stores one provider per field. injectMembers asks each provider once, in
 * the order the fields are declared, and hands the value to a static setter that assigns it
 * directly. No setter checks for null or reads another field, so each can also be called alone.
 */
package com.peldavik.chat.app.ui.v2.presenters;

import android.content.Context;

import com.peldavik.chat.app.infrastructures.persistences.db.ProfileDbPersistence;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.domain.usecase.badge_user.GetUsersBadgeUseCase;
import com.peldavik.chat.domain.usecase.room.dm.GetStatusDMNotificationUseCase;
import com.peldavik.chat.domain.usecase.room.dm.MuteDMNotificationUseCase;
import com.peldavik.chat.domain.usecase.room.dm.UnMuteDMNotificationUseCase;
import com.peldavik.chat.usecase.BlockedParticipants;
import com.peldavik.chat.usecase.UnBlockedParticipants;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

import io.reactivex.disposables.CompositeDisposable;

public final class UserDetailV2Presenter_MembersInjector implements MembersInjector<UserDetailV2Presenter> {
  /**
   * The Context is held as a provider like the rest and resolved only in injectMembers; after that
   * the presenter keeps a reference to whatever Context it returned.
   */
  private final Provider<Context> contextProvider;

  private final Provider<MuteDMNotificationUseCase> muteDirectMessageProvider;

  private final Provider<UnMuteDMNotificationUseCase> unMuteDirectMessageProvider;

  private final Provider<ProfileDbPersistence> profileDbPersistenceProvider;

  private final Provider<GetUsersBadgeUseCase> getUsersBadgeProvider;

  private final Provider<BlockedParticipants> blockedParticipantsProvider;

  private final Provider<GetStatusDMNotificationUseCase> getStatusNotificationProvider;

  private final Provider<UnBlockedParticipants> unBlockedParticipantsProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * All ten providers have distinct types, so a misordered argument fails to compile rather than
   * wiring the wrong dependency.
   */
  public UserDetailV2Presenter_MembersInjector(Provider<Context> contextProvider,
      Provider<MuteDMNotificationUseCase> muteDirectMessageProvider,
      Provider<UnMuteDMNotificationUseCase> unMuteDirectMessageProvider,
      Provider<ProfileDbPersistence> profileDbPersistenceProvider,
      Provider<GetUsersBadgeUseCase> getUsersBadgeProvider,
      Provider<BlockedParticipants> blockedParticipantsProvider,
      Provider<GetStatusDMNotificationUseCase> getStatusNotificationProvider,
      Provider<UnBlockedParticipants> unBlockedParticipantsProvider,
      Provider<UserData> userDataProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    this.contextProvider = contextProvider;
    this.muteDirectMessageProvider = muteDirectMessageProvider;
    this.unMuteDirectMessageProvider = unMuteDirectMessageProvider;
    this.profileDbPersistenceProvider = profileDbPersistenceProvider;
    this.getUsersBadgeProvider = getUsersBadgeProvider;
    this.blockedParticipantsProvider = blockedParticipantsProvider;
    this.getStatusNotificationProvider = getStatusNotificationProvider;
    this.unBlockedParticipantsProvider = unBlockedParticipantsProvider;
    this.userDataProvider = userDataProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public void injectMembers(UserDetailV2Presenter instance) {
    injectContext(instance, contextProvider.get());
    injectMuteDirectMessage(instance, muteDirectMessageProvider.get());
    injectUnMuteDirectMessage(instance, unMuteDirectMessageProvider.get());
    injectProfileDbPersistence(instance, profileDbPersistenceProvider.get());
    injectGetUsersBadge(instance, getUsersBadgeProvider.get());
    injectBlockedParticipants(instance, blockedParticipantsProvider.get());
    injectGetStatusNotification(instance, getStatusNotificationProvider.get());
    injectUnBlockedParticipants(instance, unBlockedParticipantsProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectCompositeDisposable(instance, compositeDisposableProvider.get());
  }

  /**
   * Returns a new injector built from the same providers, in the constructor's order.
   */
  public static MembersInjector<UserDetailV2Presenter> create(Provider<Context> contextProvider,
      Provider<MuteDMNotificationUseCase> muteDirectMessageProvider,
      Provider<UnMuteDMNotificationUseCase> unMuteDirectMessageProvider,
      Provider<ProfileDbPersistence> profileDbPersistenceProvider,
      Provider<GetUsersBadgeUseCase> getUsersBadgeProvider,
      Provider<BlockedParticipants> blockedParticipantsProvider,
      Provider<GetStatusDMNotificationUseCase> getStatusNotificationProvider,
      Provider<UnBlockedParticipants> unBlockedParticipantsProvider,
      Provider<UserData> userDataProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new UserDetailV2Presenter_MembersInjector(contextProvider, muteDirectMessageProvider, unMuteDirectMessageProvider, profileDbPersistenceProvider, getUsersBadgeProvider, blockedParticipantsProvider, getStatusNotificationProvider, unBlockedParticipantsProvider, userDataProvider, compositeDisposableProvider);
  }

  /**
   * Each setter writes a presenter field in place with no null check, so a provider that returns
   * null leaves the field null, and the field must be visible from this package.
   */
  public static void injectContext(UserDetailV2Presenter instance, Context context) {
    instance.context = context;
  }

  public static void injectMuteDirectMessage(UserDetailV2Presenter instance,
      MuteDMNotificationUseCase muteDirectMessage) {
    instance.muteDirectMessage = muteDirectMessage;
  }

  public static void injectUnMuteDirectMessage(UserDetailV2Presenter instance,
      UnMuteDMNotificationUseCase unMuteDirectMessage) {
    instance.unMuteDirectMessage = unMuteDirectMessage;
  }

  public static void injectProfileDbPersistence(UserDetailV2Presenter instance,
      ProfileDbPersistence profileDbPersistence) {
    instance.profileDbPersistence = profileDbPersistence;
  }

  public static void injectGetUsersBadge(UserDetailV2Presenter instance,
      GetUsersBadgeUseCase getUsersBadge) {
    instance.getUsersBadge = getUsersBadge;
  }

  /**
   * The "APIBlockRoomParticipants" and "APIUnBlockRoomParticipants" qualifiers select the named
   * bindings for the block and unblock fields; the setters assign whatever is passed.
   */
  @Named("APIBlockRoomParticipants")
  public static void injectBlockedParticipants(UserDetailV2Presenter instance,
      BlockedParticipants blockedParticipants) {
    instance.blockedParticipants = blockedParticipants;
  }

  public static void injectGetStatusNotification(UserDetailV2Presenter instance,
      GetStatusDMNotificationUseCase getStatusNotification) {
    instance.getStatusNotification = getStatusNotification;
  }

  @Named("APIUnBlockRoomParticipants")
  public static void injectUnBlockedParticipants(UserDetailV2Presenter instance,
      UnBlockedParticipants unBlockedParticipants) {
    instance.unBlockedParticipants = unBlockedParticipants;
  }

  public static void injectUserData(UserDetailV2Presenter instance, UserData userData) {
    instance.userData = userData;
  }

  /**
   * compositeDisposable is assigned directly here, not through BasePresenter_MembersInjector as in
   * TeaserJoinPresenter, so the field must be reachable on UserDetailV2Presenter from this
   * package.
   */
  public static void injectCompositeDisposable(UserDetailV2Presenter instance,
      CompositeDisposable compositeDisposable) {
    instance.compositeDisposable = compositeDisposable;
  }
}
