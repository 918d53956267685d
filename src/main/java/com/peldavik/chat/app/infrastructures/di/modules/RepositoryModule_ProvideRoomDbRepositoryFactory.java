/*
 * Produces a RoomRepository backed by a RoomDbPersistence. get() pulls that persistence and a
 * RoomDataMapper from the stored providers and hands them to
 * RepositoryModule.provideRoomDbRepository through the static helper. The helper throws on a null
 * result. Apart from the persistence type, it matches
 * RepositoryModule_ProvideRoomApiRepositoryFactory, which builds the same declared type.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.db.RoomDbPersistence;
import com.peldavik.chat.data.persistences.mappers.RoomDataMapper;
import com.peldavik.chat.data.persistences.repositories.RoomRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRoomDbRepositoryFactory
    implements Provider<RoomRepository> {
  private final RepositoryModule module;

  private final Provider<RoomDbPersistence> persistenceProvider;

  private final Provider<RoomDataMapper> dataMapperProvider;

  public RepositoryModule_ProvideRoomDbRepositoryFactory(RepositoryModule module,
      Provider<RoomDbPersistence> persistenceProvider,
      Provider<RoomDataMapper> dataMapperProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public RoomRepository get() {
    // The persistence provider is asked before the mapper provider. Both are asked again on every
    // call.
    return provideRoomDbRepository(module, persistenceProvider.get(), dataMapperProvider.get());
  }

  public static RepositoryModule_ProvideRoomDbRepositoryFactory create(RepositoryModule module,
      Provider<RoomDbPersistence> persistenceProvider,
      Provider<RoomDataMapper> dataMapperProvider) {
    return new RepositoryModule_ProvideRoomDbRepositoryFactory(module, persistenceProvider, dataMapperProvider);
  }

  public static RoomRepository provideRoomDbRepository(RepositoryModule instance,
      RoomDbPersistence persistence, RoomDataMapper dataMapper) {
    // Dagger's checkNotNull either returns the module's repository or throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideRoomDbRepository(persistence, dataMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
