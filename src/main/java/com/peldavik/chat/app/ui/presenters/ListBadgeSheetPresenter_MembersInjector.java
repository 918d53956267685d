/*
 * Sets the single getBadges field of an existing ListBadgeSheetPresenter from one Dagger provider,
 * asking that provider for a fresh value each time injectMembers runs.
 */
package com.peldavik.chat.app.ui.presenters;

import com.peldavik.chat.domain.usecase.badge_user.GetBadgesUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ListBadgeSheetPresenter_MembersInjector implements MembersInjector<ListBadgeSheetPresenter> {
  private final Provider<GetBadgesUseCase> getBadgesProvider;

  public ListBadgeSheetPresenter_MembersInjector(Provider<GetBadgesUseCase> getBadgesProvider) {
    this.getBadgesProvider = getBadgesProvider;
  }

  @Override
  public void injectMembers(ListBadgeSheetPresenter instance) {
    injectGetBadges(instance, getBadgesProvider.get());
  }

  public static MembersInjector<ListBadgeSheetPresenter> create(
      Provider<GetBadgesUseCase> getBadgesProvider) {
    return new ListBadgeSheetPresenter_MembersInjector(getBadgesProvider);
  }

  public static void injectGetBadges(ListBadgeSheetPresenter instance,
      GetBadgesUseCase getBadges) {
    // The presenter's field must be non-private and non-final for this direct write to compile. A
    // null getBadges is stored as is.
    instance.getBadges = getBadges;
  }
}
