/*
 * Assigns four dependencies to a FindRoomsv2Presenter that already exists. They are user data, a
 * top-games use case, a GetRooms instance stored as getOfficialRoom, and a chat-room auth use
 * case. injectMembers pulls one value from each stored provider and passes it to a static setter
 * that writes the presenter field directly.
 */
package com.peldavik.chat.app.ui.v2.presenters;

import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.domain.usecase.auth.AuthChatRoomUseCase;
import com.peldavik.chat.domain.usecase.game.GetTopGamesUseCase;
import com.peldavik.chat.usecase.GetRooms;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class FindRoomsv2Presenter_MembersInjector implements MembersInjector<FindRoomsv2Presenter> {
  private final Provider<UserData> userDataProvider;

  private final Provider<GetTopGamesUseCase> getTopGamesProvider;

  private final Provider<GetRooms> getOfficialRoomProvider;

  private final Provider<AuthChatRoomUseCase> authChatRoomUseCaseProvider;

  public FindRoomsv2Presenter_MembersInjector(
      Provider<UserData> userDataProvider,
      Provider<GetTopGamesUseCase> getTopGamesProvider,
      Provider<GetRooms> getOfficialRoomProvider,
      Provider<AuthChatRoomUseCase> authChatRoomUseCaseProvider) {
    this.userDataProvider = userDataProvider;
    this.getTopGamesProvider = getTopGamesProvider;
    this.getOfficialRoomProvider = getOfficialRoomProvider;
    this.authChatRoomUseCaseProvider = authChatRoomUseCaseProvider;
  }

  @Override
  public void injectMembers(FindRoomsv2Presenter instance) {
    injectUserData(instance, userDataProvider.get());
    injectGetTopGames(instance, getTopGamesProvider.get());
    injectGetOfficialRoom(instance, getOfficialRoomProvider.get());
    injectAuthChatRoomUseCase(instance, authChatRoomUseCaseProvider.get());
  }

  public static MembersInjector<FindRoomsv2Presenter> create(
      Provider<UserData> userDataProvider,
      Provider<GetTopGamesUseCase> getTopGamesProvider,
      Provider<GetRooms> getOfficialRoomProvider,
      Provider<AuthChatRoomUseCase> authChatRoomUseCaseProvider) {
    return new FindRoomsv2Presenter_MembersInjector(userDataProvider, getTopGamesProvider, getOfficialRoomProvider, authChatRoomUseCaseProvider);
  }

  public static void injectAuthChatRoomUseCase(FindRoomsv2Presenter instance,
      AuthChatRoomUseCase authChatRoomUseCase) {
    instance.authChatRoomUseCase = authChatRoomUseCase;
  }

  /**
   * The field name differs from the type: a GetRooms value lands in getOfficialRoom.
   */
  public static void injectGetOfficialRoom(FindRoomsv2Presenter instance,
      GetRooms getOfficialRoom) {
    instance.getOfficialRoom = getOfficialRoom;
  }

  public static void injectGetTopGames(FindRoomsv2Presenter instance,
      GetTopGamesUseCase getTopGames) {
    instance.getTopGames = getTopGames;
  }

  public static void injectUserData(FindRoomsv2Presenter instance, UserData userData) {
    instance.userData = userData;
  }
}
