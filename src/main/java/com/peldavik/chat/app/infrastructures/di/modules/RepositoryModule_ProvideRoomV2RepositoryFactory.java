/*
 * Produces RoomV2RepositoryImpl objects that combine a remote RoomApiV2Persistence, a local
 * RoomDbV2Persistence and a RoomDataMapper. get() pulls each from its stored provider and passes
 * all three, with the module, to the static provideRoomV2Repository. That method calls
 * RepositoryModule.provideRoomV2Repository and rejects a null result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.api.RoomApiV2Persistence;
import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbV2Persistence;
import com.peldavik.chat.data.persistences.mappers.RoomDataMapper;
import com.peldavik.chat.data.persistences.repositories.RoomV2RepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRoomV2RepositoryFactory
    implements Provider<RoomV2RepositoryImpl> {
  private final RepositoryModule module;

  private final Provider<RoomApiV2Persistence> remoteProvider;

  private final Provider<RoomDbV2Persistence> localProvider;

  /**
   * RoomDataMapper is also the mapper type consumed by the API and database RoomRepository
   * factories.
   */
  private final Provider<RoomDataMapper> mapperProvider;

  public RepositoryModule_ProvideRoomV2RepositoryFactory(RepositoryModule module,
      Provider<RoomApiV2Persistence> remoteProvider, Provider<RoomDbV2Persistence> localProvider,
      Provider<RoomDataMapper> mapperProvider) {
    this.module = module;
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RoomV2RepositoryImpl get() {
    // Evaluation order is remote, then local, then mapper. If an earlier provider throws, the
    // later ones are never asked.
    return provideRoomV2Repository(module, remoteProvider.get(), localProvider.get(), mapperProvider.get());
  }

  public static RepositoryModule_ProvideRoomV2RepositoryFactory create(RepositoryModule module,
      Provider<RoomApiV2Persistence> remoteProvider,
      Provider<RoomDbV2Persistence> localProvider, Provider<RoomDataMapper> mapperProvider) {
    // Only wraps the constructor, so nothing here checks the module or the providers for null.
    return new RepositoryModule_ProvideRoomV2RepositoryFactory(module, remoteProvider, localProvider, mapperProvider);
  }

  public static RoomV2RepositoryImpl provideRoomV2Repository(RepositoryModule instance,
      RoomApiV2Persistence remote, RoomDbV2Persistence local, RoomDataMapper mapper) {
    // A null from the module is rejected with NullPointerException and this message, so a returned
    // RoomV2RepositoryImpl is never null.
    return Preconditions.checkNotNull(instance.provideRoomV2Repository(remote, local, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
