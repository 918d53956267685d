/*
 * Sets the single use-case field of a UserReactionPresenter: the provider is kept at construction,
 * and each injectMembers call asks it for one value and writes that value into the existing
 * presenter.
 */
package com.peldavik.forum.app.ui.fragments.reaction;

import com.peldavik.forum.domain.usecase.reaction.GetUserReactionsUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UserReactionPresenter_MembersInjector implements MembersInjector<UserReactionPresenter> {
  private final Provider<GetUserReactionsUseCase> getUserReactionsUseCaseProvider;

  public UserReactionPresenter_MembersInjector(
      Provider<GetUserReactionsUseCase> getUserReactionsUseCaseProvider) {
    this.getUserReactionsUseCaseProvider = getUserReactionsUseCaseProvider;
  }

  public static MembersInjector<UserReactionPresenter> create(
      Provider<GetUserReactionsUseCase> getUserReactionsUseCaseProvider) {
    return new UserReactionPresenter_MembersInjector(getUserReactionsUseCaseProvider);
  }

  @Override
  public void injectMembers(UserReactionPresenter instance) {
    // A fresh get happens on every injection, so injecting twice replaces the field with the
    // provider's second value.
    injectGetUserReactionsUseCase(instance, getUserReactionsUseCaseProvider.get());
  }

  public static void injectGetUserReactionsUseCase(UserReactionPresenter instance,
      GetUserReactionsUseCase getUserReactionsUseCase) {
    instance.getUserReactionsUseCase = getUserReactionsUseCase;
  }
}
