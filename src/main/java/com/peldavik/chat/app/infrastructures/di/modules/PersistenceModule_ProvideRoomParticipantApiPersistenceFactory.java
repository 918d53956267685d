/*
 * Builds a RoomParticipantApiPersistence from a RoomParticipantApi and a RoomParticipantApiV2,
 * each drawn from its own provider. Both are passed to PersistenceModule, and a null result is
 * refused. get is the injection path; the static provide method lets a caller that already holds
 * both services reach the module directly.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.RoomParticipantApi;
import com.peldavik.chat.app.infrastructures.api.RoomParticipantApiV2;
import com.peldavik.chat.app.infrastructures.persistences.api.RoomParticipantApiPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideRoomParticipantApiPersistenceFactory implements Provider<RoomParticipantApiPersistence> {
  private final PersistenceModule module;

  private final Provider<RoomParticipantApi> roomParticipantApiProvider;

  /**
   * Second dependency, resolved only in get alongside roomParticipantApiProvider.
   */
  private final Provider<RoomParticipantApiV2> roomParticipantApiV2Provider;

  public PersistenceModule_ProvideRoomParticipantApiPersistenceFactory(PersistenceModule module,
      Provider<RoomParticipantApi> roomParticipantApiProvider,
      Provider<RoomParticipantApiV2> roomParticipantApiV2Provider) {
    this.module = module;
    this.roomParticipantApiProvider = roomParticipantApiProvider;
    this.roomParticipantApiV2Provider = roomParticipantApiV2Provider;
  }

  @Override
  public RoomParticipantApiPersistence get() {
    // RoomParticipantApi is fetched before RoomParticipantApiV2; if the first provider throws, the
    // second is never called.
    return provideRoomParticipantApiPersistence(module, roomParticipantApiProvider.get(), roomParticipantApiV2Provider.get());
  }

  public static PersistenceModule_ProvideRoomParticipantApiPersistenceFactory create(
      PersistenceModule module, Provider<RoomParticipantApi> roomParticipantApiProvider,
      Provider<RoomParticipantApiV2> roomParticipantApiV2Provider) {
    // create keeps the constructor's argument order.
    return new PersistenceModule_ProvideRoomParticipantApiPersistenceFactory(module, roomParticipantApiProvider, roomParticipantApiV2Provider);
  }

  public static RoomParticipantApiPersistence provideRoomParticipantApiPersistence(
      PersistenceModule instance, RoomParticipantApi roomParticipantApi,
      RoomParticipantApiV2 roomParticipantApiV2) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // failure surfaces at injection.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomParticipantApiPersistence(roomParticipantApi, roomParticipantApiV2));
  }
}
