/*
 * Produces a RoomRepository backed by a RoomApiPersistence. get() takes that persistence and a
 * RoomDataMapper from the stored providers and forwards them to
 * RepositoryModule.provideRoomApiRepository via the static helper, which rejects null.
 * RepositoryModule_ProvideRoomDbRepositoryFactory returns the same RoomRepository type but feeds
 * the module a RoomDbPersistence instead.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.api.RoomApiPersistence;
import com.peldavik.chat.data.persistences.mappers.RoomDataMapper;
import com.peldavik.chat.data.persistences.repositories.RoomRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRoomApiRepositoryFactory
    implements Provider<RoomRepository> {
  private final RepositoryModule module;

  private final Provider<RoomApiPersistence> persistenceProvider;

  private final Provider<RoomDataMapper> dataMapperProvider;

  public RepositoryModule_ProvideRoomApiRepositoryFactory(RepositoryModule module,
      Provider<RoomApiPersistence> persistenceProvider,
      Provider<RoomDataMapper> dataMapperProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public RoomRepository get() {
    // Each call re-queries both providers, persistence first, and calls the module method again.
    return provideRoomApiRepository(module, persistenceProvider.get(), dataMapperProvider.get());
  }

  public static RepositoryModule_ProvideRoomApiRepositoryFactory create(RepositoryModule module,
      Provider<RoomApiPersistence> persistenceProvider,
      Provider<RoomDataMapper> dataMapperProvider) {
    return new RepositoryModule_ProvideRoomApiRepositoryFactory(module, persistenceProvider, dataMapperProvider);
  }

  public static RoomRepository provideRoomApiRepository(RepositoryModule instance,
      RoomApiPersistence persistence, RoomDataMapper dataMapper) {
    // A null from the module is turned into a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideRoomApiRepository(persistence, dataMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
