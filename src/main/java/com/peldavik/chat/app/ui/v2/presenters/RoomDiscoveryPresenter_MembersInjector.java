/*
 * Fills the three use-case fields of a RoomDiscoveryPresenter through Dagger's MembersInjector
 * contract. The constructor or create stores the providers, and injectMembers asks each provider
 * once and passes the result to a static setter that assigns the field.
 */
package com.peldavik.chat.app.ui.v2.presenters;

import com.peldavik.chat.domain.usecase.game.GetGamesUseCase;
import com.peldavik.chat.usecase.GetRooms;
import com.peldavik.chat.usecase.StatusJoinedRoomById;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RoomDiscoveryPresenter_MembersInjector implements MembersInjector<RoomDiscoveryPresenter> {
  private final Provider<GetRooms> getRoomsProvider;

  private final Provider<GetGamesUseCase> getGamesProvider;

  private final Provider<StatusJoinedRoomById> statusRoomJoinedByIdProvider;

  public RoomDiscoveryPresenter_MembersInjector(Provider<GetRooms> getRoomsProvider,
      Provider<GetGamesUseCase> getGamesProvider,
      Provider<StatusJoinedRoomById> statusRoomJoinedByIdProvider) {
    this.getRoomsProvider = getRoomsProvider;
    this.getGamesProvider = getGamesProvider;
    this.statusRoomJoinedByIdProvider = statusRoomJoinedByIdProvider;
  }

  @Override
  public void injectMembers(RoomDiscoveryPresenter instance) {
    injectGetRooms(instance, getRoomsProvider.get());
    injectGetGames(instance, getGamesProvider.get());
    injectStatusRoomJoinedById(instance, statusRoomJoinedByIdProvider.get());
  }

  public static MembersInjector<RoomDiscoveryPresenter> create(Provider<GetRooms> getRoomsProvider,
      Provider<GetGamesUseCase> getGamesProvider,
      Provider<StatusJoinedRoomById> statusRoomJoinedByIdProvider) {
    return new RoomDiscoveryPresenter_MembersInjector(getRoomsProvider, getGamesProvider, statusRoomJoinedByIdProvider);
  }

  /**
   * Assigns without a null check; the presenter field must be visible from this package.
   */
  public static void injectGetRooms(RoomDiscoveryPresenter instance, GetRooms getRooms) {
    instance.getRooms = getRooms;
  }

  public static void injectGetGames(RoomDiscoveryPresenter instance, GetGamesUseCase getGames) {
    instance.getGames = getGames;
  }

  public static void injectStatusRoomJoinedById(RoomDiscoveryPresenter instance,
      StatusJoinedRoomById statusRoomJoinedById) {
    instance.statusRoomJoinedById = statusRoomJoinedById;
  }
}
