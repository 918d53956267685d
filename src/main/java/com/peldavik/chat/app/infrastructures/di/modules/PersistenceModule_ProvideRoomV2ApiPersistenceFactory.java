/*
 * Supplies a RoomApiV2Persistence that PersistenceModule builds from three API objects: a RoomApi,
 * a RoomApiV2 and a RoomApiV3, each pulled from its own provider. get() resolves the three
 * dependencies and passes them through the static helper, which rejects a null result from the
 * module. The create method and the constructor are interchangeable ways to build the factory.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.RoomApi;
import com.peldavik.chat.app.infrastructures.api.RoomApiV2;
import com.peldavik.chat.app.infrastructures.api.RoomApiV3;
import com.peldavik.chat.app.infrastructures.persistences.api.RoomApiV2Persistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideRoomV2ApiPersistenceFactory implements Provider<RoomApiV2Persistence> {
  private final PersistenceModule module;

  private final Provider<RoomApi> roomApiProvider;

  private final Provider<RoomApiV2> roomApiV2Provider;

  private final Provider<RoomApiV3> roomApiV3Provider;

  public PersistenceModule_ProvideRoomV2ApiPersistenceFactory(PersistenceModule module,
      Provider<RoomApi> roomApiProvider, Provider<RoomApiV2> roomApiV2Provider,
      Provider<RoomApiV3> roomApiV3Provider) {
    this.module = module;
    this.roomApiProvider = roomApiProvider;
    this.roomApiV2Provider = roomApiV2Provider;
    this.roomApiV3Provider = roomApiV3Provider;
  }

  @Override
  public RoomApiV2Persistence get() {
    // Java evaluates arguments left to right, so the providers are asked in the order RoomApi,
    // RoomApiV2, RoomApiV3. If one throws, the later ones are not asked and the module is not
    // called.
    return provideRoomV2ApiPersistence(module, roomApiProvider.get(), roomApiV2Provider.get(), roomApiV3Provider.get());
  }

  public static PersistenceModule_ProvideRoomV2ApiPersistenceFactory create(PersistenceModule module,
      Provider<RoomApi> roomApiProvider, Provider<RoomApiV2> roomApiV2Provider,
      Provider<RoomApiV3> roomApiV3Provider) {
    return new PersistenceModule_ProvideRoomV2ApiPersistenceFactory(module, roomApiProvider, roomApiV2Provider, roomApiV3Provider);
  }

  public static RoomApiV2Persistence provideRoomV2ApiPersistence(PersistenceModule instance,
      RoomApi roomApi, RoomApiV2 roomApiV2, RoomApiV3 roomApiV3) {
    return Preconditions.checkNotNull(instance.provideRoomV2ApiPersistence(roomApi, roomApiV2, roomApiV3));
  }
}
