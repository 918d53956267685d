/*
 * Fills an existing UserProfileBadgeSheetPresenter with a Context, a badge use case, profile
 * database persistence and a Gson instance. The constructor, usually reached through create, keeps
 * one provider for each of the four. injectMembers resolves them in that order and writes the
 * results straight into the presenter's fields. The static setters do the same for one field at a
 * time.
 */
package com.peldavik.chat.app.ui.presenters;

import android.content.Context;

import com.google.gson.Gson;
import com.peldavik.chat.app.infrastructures.persistences.db.ProfileDbPersistence;
import com.peldavik.chat.domain.usecase.badge_user.GetUsersBadgeUseCase;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserProfileBadgeSheetPresenter_MembersInjector implements MembersInjector<UserProfileBadgeSheetPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<GetUsersBadgeUseCase> getUsersBadgeProvider;

  private final Provider<ProfileDbPersistence> profileDbPersistenceProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Saves the four providers as given. Nothing is resolved here, so a missing binding only shows
   * up when injectMembers runs.
   */
  public UserProfileBadgeSheetPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<GetUsersBadgeUseCase> getUsersBadgeProvider,
      Provider<ProfileDbPersistence> profileDbPersistenceProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.getUsersBadgeProvider = getUsersBadgeProvider;
    this.profileDbPersistenceProvider = profileDbPersistenceProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<UserProfileBadgeSheetPresenter> create(
      Provider<Context> contextProvider, Provider<GetUsersBadgeUseCase> getUsersBadgeProvider,
      Provider<ProfileDbPersistence> profileDbPersistenceProvider, Provider<Gson> gsonProvider) {
    return new UserProfileBadgeSheetPresenter_MembersInjector(
        contextProvider, getUsersBadgeProvider, profileDbPersistenceProvider, gsonProvider);
  }

  /**
   * Direct writes to the presenter's fields, so those fields must stay non-private and in this
   * package's reach. Every call repeats get() on each provider.
   */
  @Override
  public void injectMembers(UserProfileBadgeSheetPresenter instance) {
    instance.context = contextProvider.get();
    instance.getUsersBadge = getUsersBadgeProvider.get();
    instance.profileDbPersistence = profileDbPersistenceProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static void injectContext(UserProfileBadgeSheetPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectGetUsersBadge(UserProfileBadgeSheetPresenter instance,
      GetUsersBadgeUseCase getUsersBadge) {
    instance.getUsersBadge = getUsersBadge;
  }

  public static void injectProfileDbPersistence(UserProfileBadgeSheetPresenter instance,
      ProfileDbPersistence profileDbPersistence) {
    instance.profileDbPersistence = profileDbPersistence;
  }

  @Named("SharedGson")
  public static void injectGson(UserProfileBadgeSheetPresenter instance, Gson gson) {
    instance.gson = gson;
  }
}
