/*
 * Builds a ChannelParticipantRepository from a ChannelParticipantDbPersistence and a
 * ChannelParticipantDataMapper via RepositoryModule.provideChannelParticipantDbRepository. get()
 * fetches both from their providers and hands them to the static helper, which rejects a null
 * result. It pairs with the API-backed participant factory: the repository and mapper types are
 * the same and only the persistence source differs.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.db.ChannelParticipantDbPersistence;
import com.peldavik.chat.data.persistences.mappers.ChannelParticipantDataMapper;
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChannelParticipantDbRepositoryFactory implements Provider<ChannelParticipantRepository> {
  private final RepositoryModule module;

  private final Provider<ChannelParticipantDbPersistence> persistenceProvider;

  private final Provider<ChannelParticipantDataMapper> dataMapperProvider;

  public RepositoryModule_ProvideChannelParticipantDbRepositoryFactory(RepositoryModule module,
      Provider<ChannelParticipantDbPersistence> persistenceProvider,
      Provider<ChannelParticipantDataMapper> dataMapperProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public ChannelParticipantRepository get() {
    // The persistence is requested before the mapper and neither is cached, so each call reflects
    // what the providers return at that moment.
    return provideChannelParticipantDbRepository(module, persistenceProvider.get(), dataMapperProvider.get());
  }

  public static RepositoryModule_ProvideChannelParticipantDbRepositoryFactory create(
      RepositoryModule module,
      Provider<ChannelParticipantDbPersistence> persistenceProvider,
      Provider<ChannelParticipantDataMapper> dataMapperProvider) {
    return new RepositoryModule_ProvideChannelParticipantDbRepositoryFactory(module, persistenceProvider, dataMapperProvider);
  }

  public static ChannelParticipantRepository provideChannelParticipantDbRepository(
      RepositoryModule instance, ChannelParticipantDbPersistence persistence,
      ChannelParticipantDataMapper dataMapper) {
    // A null from the module becomes a NullPointerException here, so callers of either get() or
    // this static form never see null.
    return Preconditions.checkNotNull(instance.provideChannelParticipantDbRepository(persistence, dataMapper));
  }
}
