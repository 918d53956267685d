/*
 * Completes a ChatOnBoardingPresenter after it is built by setting its user data, top-games use
 * case and recommended-rooms use case. The three providers are kept from construction.
 * injectMembers fetches one value from each and passes it to a static setter that writes the
 * presenter field directly, so those fields must stay visible within this package.
 */
package com.peldavik.chat.app.ui.presenters;

import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.domain.usecase.game.GetTopGamesUseCase;
import com.peldavik.chat.usecase.GetRecommendedRooms;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ChatOnBoardingPresenter_MembersInjector implements MembersInjector<ChatOnBoardingPresenter> {
  private final Provider<UserData> userDataProvider;

  private final Provider<GetTopGamesUseCase> getTopGamesProvider;

  private final Provider<GetRecommendedRooms> getRecommendedRoomsProvider;

  /**
   * Each parameter has a distinct type, so passing them in the wrong order fails to compile
   * instead of mixing up fields.
   */
  public ChatOnBoardingPresenter_MembersInjector(Provider<UserData> userDataProvider,
      Provider<GetTopGamesUseCase> getTopGamesProvider,
      Provider<GetRecommendedRooms> getRecommendedRoomsProvider) {
    this.userDataProvider = userDataProvider;
    this.getTopGamesProvider = getTopGamesProvider;
    this.getRecommendedRoomsProvider = getRecommendedRoomsProvider;
  }

  /**
   * Values are fetched in field order on every call, and a second call replaces all three fields
   * with fresh results from the providers.
   */
  @Override
  public void injectMembers(ChatOnBoardingPresenter instance) {
    injectUserData(instance, userDataProvider.get());
    injectGetTopGames(instance, getTopGamesProvider.get());
    injectGetRecommendedRooms(instance, getRecommendedRoomsProvider.get());
  }

  public static MembersInjector<ChatOnBoardingPresenter> create(
      Provider<UserData> userDataProvider, Provider<GetTopGamesUseCase> getTopGamesProvider,
      Provider<GetRecommendedRooms> getRecommendedRoomsProvider) {
    return new ChatOnBoardingPresenter_MembersInjector(
        userDataProvider, getTopGamesProvider, getRecommendedRoomsProvider);
  }

  /**
   * Like the other static setters, this one can be called alone with a ready value, skipping the
   * providers entirely.
   */
  public static void injectGetRecommendedRooms(ChatOnBoardingPresenter instance,
      GetRecommendedRooms getRecommendedRooms) {
    instance.getRecommendedRooms = getRecommendedRooms;
  }

  public static void injectGetTopGames(
      ChatOnBoardingPresenter instance, GetTopGamesUseCase getTopGames) {
    instance.getTopGames = getTopGames;
  }

  public static void injectUserData(ChatOnBoardingPresenter instance, UserData userData) {
    instance.userData = userData;
  }
}
