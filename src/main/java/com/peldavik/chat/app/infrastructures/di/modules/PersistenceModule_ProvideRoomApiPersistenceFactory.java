/*
 * Builds a RoomApiPersistence from four services, RoomApi, RoomApiV2, RoomApiV3 and RoomApiV4,
 * each taken from its own provider. All four are handed to PersistenceModule, and a null result is
 * refused. The constructor, create and get only store and forward them in that same order.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.RoomApi;
import com.peldavik.chat.app.infrastructures.api.RoomApiV2;
import com.peldavik.chat.app.infrastructures.api.RoomApiV3;
import com.peldavik.chat.app.infrastructures.api.RoomApiV4;
import com.peldavik.chat.app.infrastructures.persistences.api.RoomApiPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideRoomApiPersistenceFactory implements Provider<RoomApiPersistence> {
  private final PersistenceModule module;

  private final Provider<RoomApi> roomApiProvider;

  private final Provider<RoomApiV2> roomApiV2Provider;

  private final Provider<RoomApiV3> roomApiV3Provider;

  private final Provider<RoomApiV4> roomApiV4Provider;

  /**
   * All four providers are stored without being called, so no service is requested at
   * construction.
   */
  public PersistenceModule_ProvideRoomApiPersistenceFactory(PersistenceModule module,
      Provider<RoomApi> roomApiProvider, Provider<RoomApiV2> roomApiV2Provider,
      Provider<RoomApiV3> roomApiV3Provider, Provider<RoomApiV4> roomApiV4Provider) {
    this.module = module;
    this.roomApiProvider = roomApiProvider;
    this.roomApiV2Provider = roomApiV2Provider;
    this.roomApiV3Provider = roomApiV3Provider;
    this.roomApiV4Provider = roomApiV4Provider;
  }

  @Override
  public RoomApiPersistence get() {
    // Providers are called in parameter order, RoomApi through RoomApiV4, on every get. If one
    // throws, the later ones are not called and no persistence is built.
    return provideRoomApiPersistence(module, roomApiProvider.get(), roomApiV2Provider.get(), roomApiV3Provider.get(), roomApiV4Provider.get());
  }

  public static PersistenceModule_ProvideRoomApiPersistenceFactory create(PersistenceModule module,
      Provider<RoomApi> roomApiProvider, Provider<RoomApiV2> roomApiV2Provider,
      Provider<RoomApiV3> roomApiV3Provider, Provider<RoomApiV4> roomApiV4Provider) {
    // create mirrors the constructor's argument order.
    return new PersistenceModule_ProvideRoomApiPersistenceFactory(module, roomApiProvider, roomApiV2Provider, roomApiV3Provider, roomApiV4Provider);
  }

  public static RoomApiPersistence provideRoomApiPersistence(PersistenceModule instance,
      RoomApi roomApi, RoomApiV2 roomApiV2, RoomApiV3 roomApiV3, RoomApiV4 roomApiV4) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRoomApiPersistence(roomApi, roomApiV2, roomApiV3, roomApiV4));
  }
}
