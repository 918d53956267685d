/*
 * Produces a RoomParticipantRepository built on a RoomParticipantApiPersistence. get() draws that
 * persistence and a RoomParticipantDataMapper from the stored providers and passes them to
 * RepositoryModule.provideRoomParticipantApiRepository through the static helper, which rejects
 * null. RepositoryModule_ProvideRoomParticipantDbRepositoryFactory yields the same declared type
 * from a database persistence instead.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.api.RoomParticipantApiPersistence;
import com.peldavik.chat.data.persistences.mappers.RoomParticipantDataMapper;
import com.peldavik.chat.data.persistences.repositories.RoomParticipantRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRoomParticipantApiRepositoryFactory
    implements Provider<RoomParticipantRepository> {
  private final RepositoryModule module;

  private final Provider<RoomParticipantApiPersistence> persistenceProvider;

  /**
   * The same mapper type goes to the database-backed participant factory. Whether both get one
   * instance depends on this provider.
   */
  private final Provider<RoomParticipantDataMapper> dataMapperProvider;

  public RepositoryModule_ProvideRoomParticipantApiRepositoryFactory(RepositoryModule module,
      Provider<RoomParticipantApiPersistence> persistenceProvider,
      Provider<RoomParticipantDataMapper> dataMapperProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public RoomParticipantRepository get() {
    // Arguments are evaluated left to right, so a failure from the persistence provider stops
    // get() before the mapper is requested.
    return provideRoomParticipantApiRepository(module, persistenceProvider.get(), dataMapperProvider.get());
  }

  public static RepositoryModule_ProvideRoomParticipantApiRepositoryFactory create(
      RepositoryModule module, Provider<RoomParticipantApiPersistence> persistenceProvider,
      Provider<RoomParticipantDataMapper> dataMapperProvider) {
    return new RepositoryModule_ProvideRoomParticipantApiRepositoryFactory(module, persistenceProvider, dataMapperProvider);
  }

  public static RoomParticipantRepository provideRoomParticipantApiRepository(
      RepositoryModule instance, RoomParticipantApiPersistence persistence,
      RoomParticipantDataMapper dataMapper) {
    // A null result from the module becomes a NullPointerException with this message, so get()
    // never returns null.
    return Preconditions.checkNotNull(instance.provideRoomParticipantApiRepository(persistence, dataMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
