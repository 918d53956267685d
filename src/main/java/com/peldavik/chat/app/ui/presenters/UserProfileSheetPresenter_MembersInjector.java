/*
 * Fills the dependency fields of a UserProfileSheetPresenter that already exists. The constructor
 * or the static create factory stores one Provider per dependency. injectMembers then calls get on
 * each of the nine providers and passes the result to a matching static inject method, which
 * writes it straight into the presenter's field. Providers are read only when injectMembers runs,
 * so each call stores whatever the providers return at that moment. The static inject methods use
 * no injector state and can also be called on their own to set a single field.
 */
package com.peldavik.chat.app.ui.presenters;

import android.content.Context;

import com.peldavik.chat.app.infrastructures.persistences.db.ProfileDbPersistence;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.domain.usecase.badge_user.GetUsersBadgeUseCase;
import com.peldavik.chat.domain.usecase.room.dm.GetOrCreateDMUseCase;
import com.peldavik.chat.usecase.BlockedParticipants;
import com.peldavik.chat.usecase.CheckBlockedParticipants;
import com.peldavik.chat.usecase.GetParticipantsBlocked;
import com.peldavik.chat.usecase.UnBlockedParticipants;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Its only state is the nine final providers, which are never reassigned, so one injector can fill
 * any number of presenters.
 */
public final class UserProfileSheetPresenter_MembersInjector implements MembersInjector<UserProfileSheetPresenter> {
  private final Provider<CheckBlockedParticipants> checkBlockedParticipantsProvider;

  private final Provider<BlockedParticipants> blockedParticipantsProvider;

  private final Provider<UnBlockedParticipants> unBlockedParticipantsProvider;

  /**
   * Supplies the presenter's usersBlocked field; the field is named differently from its
   * GetParticipantsBlocked type, so search by field name when tracing it.
   */
  private final Provider<GetParticipantsBlocked> usersBlockedProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GetUsersBadgeUseCase> getUsersBadgeProvider;

  private final Provider<ProfileDbPersistence> profileDbPersistenceProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<GetOrCreateDMUseCase> getOrCreateDMProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until
   * injectMembers runs.
   */
  public UserProfileSheetPresenter_MembersInjector(
      Provider<CheckBlockedParticipants> checkBlockedParticipantsProvider,
      Provider<BlockedParticipants> blockedParticipantsProvider,
      Provider<UnBlockedParticipants> unBlockedParticipantsProvider,
      Provider<GetParticipantsBlocked> usersBlockedProvider, Provider<Context> contextProvider,
      Provider<GetUsersBadgeUseCase> getUsersBadgeProvider,
      Provider<ProfileDbPersistence> profileDbPersistenceProvider,
      Provider<UserData> userDataProvider,
      Provider<GetOrCreateDMUseCase> getOrCreateDMProvider) {
    this.checkBlockedParticipantsProvider = checkBlockedParticipantsProvider;
    this.blockedParticipantsProvider = blockedParticipantsProvider;
    this.unBlockedParticipantsProvider = unBlockedParticipantsProvider;
    this.usersBlockedProvider = usersBlockedProvider;
    this.contextProvider = contextProvider;
    this.getUsersBadgeProvider = getUsersBadgeProvider;
    this.profileDbPersistenceProvider = profileDbPersistenceProvider;
    this.userDataProvider = userDataProvider;
    this.getOrCreateDMProvider = getOrCreateDMProvider;
  }

  @Override
  public void injectMembers(UserProfileSheetPresenter instance) {
    // Fields are written in this fixed order, and each get runs just before its own assignment.
    // If, for example, the UnBlockedParticipants provider throws, checkBlockedParticipants and
    // blockedParticipants are already set while usersBlocked through getOrCreateDM stay unset.
    injectCheckBlockedParticipants(instance, checkBlockedParticipantsProvider.get());
    injectBlockedParticipants(instance, blockedParticipantsProvider.get());
    injectUnBlockedParticipants(instance, unBlockedParticipantsProvider.get());
    injectUsersBlocked(instance, usersBlockedProvider.get());
    injectContext(instance, contextProvider.get());
    injectGetUsersBadge(instance, getUsersBadgeProvider.get());
    injectProfileDbPersistence(instance, profileDbPersistenceProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectGetOrCreateDM(instance, getOrCreateDMProvider.get());
  }

  /**
   * Builds the same injector as the constructor but returns it typed as MembersInjector, so
   * callers depend only on injectMembers.
   */
  public static MembersInjector<UserProfileSheetPresenter> create(
      Provider<CheckBlockedParticipants> checkBlockedParticipantsProvider,
      Provider<BlockedParticipants> blockedParticipantsProvider,
      Provider<UnBlockedParticipants> unBlockedParticipantsProvider,
      Provider<GetParticipantsBlocked> usersBlockedProvider, Provider<Context> contextProvider,
      Provider<GetUsersBadgeUseCase> getUsersBadgeProvider,
      Provider<ProfileDbPersistence> profileDbPersistenceProvider,
      Provider<UserData> userDataProvider,
      Provider<GetOrCreateDMUseCase> getOrCreateDMProvider) {
    return new UserProfileSheetPresenter_MembersInjector(checkBlockedParticipantsProvider, blockedParticipantsProvider, unBlockedParticipantsProvider, usersBlockedProvider, contextProvider, getUsersBadgeProvider, profileDbPersistenceProvider, userDataProvider, getOrCreateDMProvider);
  }

  /**
   * The qualifier "APIBlockRoomParticipants" selects which BlockedParticipants binding fills this
   * field. The argument is stored as given, with no null check.
   */
  @Named("APIBlockRoomParticipants")
  public static void injectBlockedParticipants(UserProfileSheetPresenter instance,
      BlockedParticipants blockedParticipants) {
    instance.blockedParticipants = blockedParticipants;
  }

  /**
   * Qualified the same way, under "APICheckBlockRoomParticipants"; a binding under a different
   * name would not match.
   */
  @Named("APICheckBlockRoomParticipants")
  public static void injectCheckBlockedParticipants(UserProfileSheetPresenter instance,
      CheckBlockedParticipants checkBlockedParticipants) {
    instance.checkBlockedParticipants = checkBlockedParticipants;
  }

  /**
   * Stores the Context exactly as the provider supplied it; the injector does not choose between
   * kinds of Context.
   */
  public static void injectContext(UserProfileSheetPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectGetOrCreateDM(UserProfileSheetPresenter instance,
      GetOrCreateDMUseCase getOrCreateDM) {
    instance.getOrCreateDM = getOrCreateDM;
  }

  public static void injectGetUsersBadge(UserProfileSheetPresenter instance,
      GetUsersBadgeUseCase getUsersBadge) {
    instance.getUsersBadge = getUsersBadge;
  }

  public static void injectProfileDbPersistence(UserProfileSheetPresenter instance,
      ProfileDbPersistence profileDbPersistence) {
    instance.profileDbPersistence = profileDbPersistence;
  }

  /**
   * The qualifier "APIUnBlockRoomParticipants" selects the UnBlockedParticipants binding, matching
   * the block and check methods above.
   */
  @Named("APIUnBlockRoomParticipants")
  public static void injectUnBlockedParticipants(UserProfileSheetPresenter instance,
      UnBlockedParticipants unBlockedParticipants) {
    instance.unBlockedParticipants = unBlockedParticipants;
  }

  public static void injectUserData(UserProfileSheetPresenter instance, UserData userData) {
    instance.userData = userData;
  }

  /**
   * Written fourth in injectMembers, after the three qualified block-related fields.
   */
  public static void injectUsersBlocked(UserProfileSheetPresenter instance,
      GetParticipantsBlocked usersBlocked) {
    instance.usersBlocked = usersBlocked;
  }
}
