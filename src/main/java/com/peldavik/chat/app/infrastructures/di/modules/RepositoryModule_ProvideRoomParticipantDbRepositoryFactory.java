/*
 * Produces a RoomParticipantRepository built on a RoomParticipantDbPersistence. get() takes that
 * persistence and a RoomParticipantDataMapper from the stored providers and forwards them to
 * RepositoryModule.provideRoomParticipantDbRepository through the static helper, which refuses a
 * null result. It mirrors RepositoryModule_ProvideRoomParticipantApiRepositoryFactory, differing
 * only in the persistence it supplies.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.db.RoomParticipantDbPersistence;
import com.peldavik.chat.data.persistences.mappers.RoomParticipantDataMapper;
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRoomParticipantDbRepositoryFactory
    implements Provider<RoomParticipantRepository> {
  private final RepositoryModule module;

  private final Provider<RoomParticipantDbPersistence> persistenceProvider;

  private final Provider<RoomParticipantDataMapper> dataMapperProvider;

  public RepositoryModule_ProvideRoomParticipantDbRepositoryFactory(RepositoryModule module,
      Provider<RoomParticipantDbPersistence> persistenceProvider,
      Provider<RoomParticipantDataMapper> dataMapperProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public RoomParticipantRepository get() {
    // Both providers are queried anew on each call, persistence first. The module method therefore
    // runs once per get().
    return provideRoomParticipantDbRepository(module, persistenceProvider.get(), dataMapperProvider.get());
  }

  public static RepositoryModule_ProvideRoomParticipantDbRepositoryFactory create(
      RepositoryModule module,
      Provider<RoomParticipantDbPersistence> persistenceProvider,
      Provider<RoomParticipantDataMapper> dataMapperProvider) {
    // Stores its arguments without checking them. A null provider or module fails only when get()
    // uses it.
    return new RepositoryModule_ProvideRoomParticipantDbRepositoryFactory(module, persistenceProvider, dataMapperProvider);
  }

  public static RoomParticipantRepository provideRoomParticipantDbRepository(
      RepositoryModule instance, RoomParticipantDbPersistence persistence,
      RoomParticipantDataMapper dataMapper) {
    // Dagger's checkNotNull throws NullPointerException with this message when the module returns
    // null, and otherwise returns the repository.
    return Preconditions.checkNotNull(instance.provideRoomParticipantDbRepository(persistence, dataMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
