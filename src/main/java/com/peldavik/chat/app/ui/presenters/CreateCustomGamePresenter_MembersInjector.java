/*
 * Supplies a CreateCustomGamePresenter with its single CreateCustomGameUseCase dependency. The
 * stored provider is queried once per injectMembers call. The result is written straight into the
 * presenter's createCustomGame field through the static injectCreateCustomGame, which can also be
 * called by itself.
 */
package com.peldavik.chat.app.ui.presenters;

import com.peldavik.chat.domain.usecase.game.CreateCustomGameUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CreateCustomGamePresenter_MembersInjector implements MembersInjector<CreateCustomGamePresenter> {
  private final Provider<CreateCustomGameUseCase> createCustomGameProvider;

  public CreateCustomGamePresenter_MembersInjector(
      Provider<CreateCustomGameUseCase> createCustomGameProvider) {
    this.createCustomGameProvider = createCustomGameProvider;
  }

  @Override
  public void injectMembers(CreateCustomGamePresenter instance) {
    injectCreateCustomGame(instance, createCustomGameProvider.get());
  }

  public static MembersInjector<CreateCustomGamePresenter> create(
      Provider<CreateCustomGameUseCase> createCustomGameProvider) {
    return new CreateCustomGamePresenter_MembersInjector(createCustomGameProvider);
  }

  public static void injectCreateCustomGame(CreateCustomGamePresenter instance,
      CreateCustomGameUseCase createCustomGame) {
    // This is a direct field write, so the field must stay non-private for this same-package
    // access to compile.
    instance.createCustomGame = createCustomGame;
  }
}
