/*
 * Fills four dependency fields of an existing RoomInfoSettingPresenter: room update and delete use
 * cases, a games use case and a room repository. injectMembers takes one value from each stored
 * javax.inject Provider, in the order update, delete, games, repository. It passes each value to a
 * public static setter that writes the presenter field directly.
 */
package com.peldavik.chat.app.ui.presenters;

import com.peldavik.chat.data.persistences.repositories.RoomRepository;
import com.peldavik.chat.domain.usecase.game.GetGamesUseCase;
import com.peldavik.chat.usecase.DeleteRoom;
import com.peldavik.chat.usecase.UpdateRoom;

import javax.inject.Named;
import javax.inject.Provider;

import dagger.MembersInjector;

public final class RoomInfoSettingPresenter_MembersInjector implements MembersInjector<RoomInfoSettingPresenter> {
  private final Provider<UpdateRoom> updateRoomProvider;

  private final Provider<DeleteRoom> deleteRoomProvider;

  private final Provider<GetGamesUseCase> getGamesProvider;

  private final Provider<RoomRepository> roomDbRepositoryProvider;

  /**
   * The four providers are kept without being called, so nothing is obtained until injectMembers
   * runs.
   */
  public RoomInfoSettingPresenter_MembersInjector(
      Provider<UpdateRoom> updateRoomProvider, Provider<DeleteRoom> deleteRoomProvider,
      Provider<GetGamesUseCase> getGamesProvider,
      Provider<RoomRepository> roomDbRepositoryProvider) {
    this.updateRoomProvider = updateRoomProvider;
    this.deleteRoomProvider = deleteRoomProvider;
    this.getGamesProvider = getGamesProvider;
    this.roomDbRepositoryProvider = roomDbRepositoryProvider;
  }

  @Override
  public void injectMembers(RoomInfoSettingPresenter instance) {
    // If a get() throws partway through, the fields set above it remain assigned and those below
    // keep their earlier values.
    injectUpdateRoom(instance, updateRoomProvider.get());
    injectDeleteRoom(instance, deleteRoomProvider.get());
    injectGetGames(instance, getGamesProvider.get());
    injectRoomDbRepository(instance, roomDbRepositoryProvider.get());
  }

  public static MembersInjector<RoomInfoSettingPresenter> create(
      Provider<UpdateRoom> updateRoomProvider, Provider<DeleteRoom> deleteRoomProvider,
      Provider<GetGamesUseCase> getGamesProvider,
      Provider<RoomRepository> roomDbRepositoryProvider) {
    // This returns a new injector with the arguments in constructor order and adds no checks.
    return new RoomInfoSettingPresenter_MembersInjector(updateRoomProvider, deleteRoomProvider, getGamesProvider, roomDbRepositoryProvider);
  }

  public static void injectDeleteRoom(RoomInfoSettingPresenter instance, DeleteRoom deleteRoom) {
    instance.deleteRoom = deleteRoom;
  }

  public static void injectGetGames(RoomInfoSettingPresenter instance, GetGamesUseCase getGames) {
    instance.getGames = getGames;
  }

  /**
   * The qualifier names the room repository binding for this field. No code in this class reads
   * it.
   */
  @Named("DBRoomRepository")
  public static void injectRoomDbRepository(RoomInfoSettingPresenter instance,
      RoomRepository roomDbRepository) {
    instance.roomDbRepository = roomDbRepository;
  }

  /**
   * The setter assigns the field directly with no null check, so the presenter field must be
   * reachable from this same-package class.
   */
  @Named("APIUpdateRoom")
  public static void injectUpdateRoom(RoomInfoSettingPresenter instance, UpdateRoom updateRoom) {
    instance.updateRoom = updateRoom;
  }
}
