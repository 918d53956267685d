/*
 * Fills the dependency fields of an AboutPresenter that already exists, as a Dagger
 * MembersInjector. The constructor and create only store five providers, so nothing is resolved
 * until injectMembers runs. injectMembers then calls each provider's get() once and hands the
 * value to the matching static setter. Each setter writes straight into a presenter field, which
 * requires those fields to be visible within this package. Callers can also use a setter on its
 * own to set one dependency.
 */
package com.peldavik.chat.app.ui.v2.presenters;

import android.content.Context;

import com.peldavik.chat.app.infrastructures.persistences.db.ProfileDbPersistence;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.domain.usecase.badge_user.GetUsersBadgeUseCase;
import com.peldavik.chat.usecase.GetRoomsInCommon;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ProfileDbPersistence> profileDbPersistenceProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<GetRoomsInCommon> getRoomsInCommonProvider;

  private final Provider<GetUsersBadgeUseCase> getUsersBadgeProvider;

  public AboutPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<ProfileDbPersistence> profileDbPersistenceProvider,
      Provider<UserData> userDataProvider,
      Provider<GetRoomsInCommon> getRoomsInCommonProvider,
      Provider<GetUsersBadgeUseCase> getUsersBadgeProvider) {
    this.contextProvider = contextProvider;
    this.profileDbPersistenceProvider = profileDbPersistenceProvider;
    this.userDataProvider = userDataProvider;
    this.getRoomsInCommonProvider = getRoomsInCommonProvider;
    this.getUsersBadgeProvider = getUsersBadgeProvider;
  }

  /**
   * Resolves and assigns in a fixed order: context, profile persistence, user data, rooms in
   * common, then badges. If any get() throws, the fields set before it stay set and the later ones
   * keep their earlier values. Calling this again on the same presenter calls every provider again
   * and overwrites all five fields.
   */
  @Override
  public void injectMembers(AboutPresenter instance) {
    injectContext(instance, contextProvider.get());
    injectProfileDbPersistence(instance, profileDbPersistenceProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectGetRoomsInCommon(instance, getRoomsInCommonProvider.get());
    injectGetUsersBadge(instance, getUsersBadgeProvider.get());
  }

  public static MembersInjector<AboutPresenter> create(
      Provider<Context> contextProvider,
      Provider<ProfileDbPersistence> profileDbPersistenceProvider,
      Provider<UserData> userDataProvider,
      Provider<GetRoomsInCommon> getRoomsInCommonProvider,
      Provider<GetUsersBadgeUseCase> getUsersBadgeProvider) {
    return new AboutPresenter_MembersInjector(contextProvider, profileDbPersistenceProvider, userDataProvider, getRoomsInCommonProvider, getUsersBadgeProvider);
  }

  public static void injectContext(AboutPresenter instance, Context context) {
    instance.context = context;
  }

  @Named("APIGetRoomsInCommon")
  public static void injectGetRoomsInCommon(AboutPresenter instance, GetRoomsInCommon getRoomsInCommon) {
    instance.getRoomsInCommon = getRoomsInCommon;
  }

  public static void injectGetUsersBadge(AboutPresenter instance, GetUsersBadgeUseCase getUsersBadge) {
    instance.getUsersBadge = getUsersBadge;
  }

  public static void injectProfileDbPersistence(AboutPresenter instance,
      ProfileDbPersistence profileDbPersistence) {
    instance.profileDbPersistence = profileDbPersistence;
  }

  public static void injectUserData(AboutPresenter instance, UserData userData) {
    instance.userData = userData;
  }
}
