/*
 * Writes five dependencies into an existing TopGameRoomsPresenter: a rooms query, a join action,
 * user data, room database persistence and a games use case. The constructor stores the providers
 * without resolving them. Each injectMembers call resolves all five and assigns them straight to
 * the presenter's fields. The static setters assign one field at a time from a ready object.
 */
package com.peldavik.chat.app.ui.presenters;

import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.domain.usecase.game.GetGamesUseCase;
import com.peldavik.chat.usecase.GetRooms;
import com.peldavik.chat.usecase.JoinRoom;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TopGameRoomsPresenter_MembersInjector implements MembersInjector<TopGameRoomsPresenter> {
  /**
   * Holding providers instead of objects delays resolution until injection. Each injectMembers
   * call asks every provider again.
   */
  private final Provider<GetRooms> getRoomsProvider;

  private final Provider<JoinRoom> joinRoomProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<RoomDbPersistence> roomDbPersistenceProvider;

  private final Provider<GetGamesUseCase> getGamesProvider;

  /**
   * The parameter order here is the one create forwards. Nothing is resolved at construction.
   */
  public TopGameRoomsPresenter_MembersInjector(Provider<GetRooms> getRoomsProvider,
                                               Provider<JoinRoom> joinRoomProvider,
                                               Provider<UserData> userDataProvider,
                                               Provider<RoomDbPersistence> roomDbPersistenceProvider,
                                               Provider<GetGamesUseCase> getGamesProvider) {
    this.getRoomsProvider = getRoomsProvider;
    this.joinRoomProvider = joinRoomProvider;
    this.userDataProvider = userDataProvider;
    this.roomDbPersistenceProvider = roomDbPersistenceProvider;
    this.getGamesProvider = getGamesProvider;
  }

  public static MembersInjector<TopGameRoomsPresenter> create(Provider<GetRooms> getRoomsProvider,
                                                  Provider<JoinRoom> joinRoomProvider,
                                                  Provider<UserData> userDataProvider,
                                                  Provider<RoomDbPersistence> roomDbPersistenceProvider,
                                                  Provider<GetGamesUseCase> getGamesProvider) {
    return new TopGameRoomsPresenter_MembersInjector(
        getRoomsProvider,
        joinRoomProvider,
        userDataProvider,
        roomDbPersistenceProvider,
        getGamesProvider);
  }

  /**
   * Writes only these five fields. No base-presenter injector is called here, unlike the
   * StatusJoinedPresenter injector.
   */
  @Override
  public void injectMembers(TopGameRoomsPresenter instance) {
    // Direct field access from this package requires the presenter's fields to be non-private.
    instance.getRooms = getRoomsProvider.get();
    instance.joinRoom = joinRoomProvider.get();
    instance.userData = userDataProvider.get();
    instance.roomDbPersistence = roomDbPersistenceProvider.get();
    instance.getGames = getGamesProvider.get();
  }

  /**
   * Each static setter below assigns one field and leaves the rest alone. They are for callers
   * that already hold the object and have no provider.
   */
  public static void injectGetRooms(TopGameRoomsPresenter instance, GetRooms getRooms) {
    instance.getRooms = getRooms;
  }

  public static void injectJoinRoom(TopGameRoomsPresenter instance, JoinRoom joinRoom) {
    instance.joinRoom = joinRoom;
  }

  public static void injectUserData(TopGameRoomsPresenter instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectRoomDbPersistence(TopGameRoomsPresenter instance,
                                             RoomDbPersistence roomDbPersistence) {
    instance.roomDbPersistence = roomDbPersistence;
  }

  public static void injectGetGames(TopGameRoomsPresenter instance, GetGamesUseCase getGames) {
    instance.getGames = getGames;
  }
}
