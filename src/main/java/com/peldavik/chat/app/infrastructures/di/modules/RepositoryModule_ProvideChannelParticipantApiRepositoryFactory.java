/*
 * Builds a ChannelParticipantRepository from a ChannelParticipantApiPersistence and a
 * ChannelParticipantDataMapper, each behind its own provider, via
 * RepositoryModule.provideChannelParticipantApiRepository. get() resolves both and routes them
 * through the static helper, whose null check turns a null module result into a
 * NullPointerException. Its return type matches the Db-backed participant factory, which takes a
 * ChannelParticipantDbPersistence instead.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.api.ChannelParticipantApiPersistence;
import com.peldavik.chat.data.persistences.mappers.ChannelParticipantDataMapper;
import com.peldavik.chat.data.persistences.repositories.ChannelParticipantRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChannelParticipantApiRepositoryFactory implements Provider<ChannelParticipantRepository> {
  private final RepositoryModule module;

  private final Provider<ChannelParticipantApiPersistence> persistenceProvider;

  private final Provider<ChannelParticipantDataMapper> dataMapperProvider;

  public RepositoryModule_ProvideChannelParticipantApiRepositoryFactory(RepositoryModule module,
      Provider<ChannelParticipantApiPersistence> persistenceProvider,
      Provider<ChannelParticipantDataMapper> dataMapperProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public ChannelParticipantRepository get() {
    // Both dependencies are fetched afresh on each call, persistence first; if either provider
    // throws, the module is not reached.
    return provideChannelParticipantApiRepository(module, persistenceProvider.get(), dataMapperProvider.get());
  }

  public static RepositoryModule_ProvideChannelParticipantApiRepositoryFactory create(
      RepositoryModule module,
      Provider<ChannelParticipantApiPersistence> persistenceProvider,
      Provider<ChannelParticipantDataMapper> dataMapperProvider) {
    // Does nothing beyond the constructor: a static entry point taking the same arguments in the
    // same order.
    return new RepositoryModule_ProvideChannelParticipantApiRepositoryFactory(module, persistenceProvider, dataMapperProvider);
  }

  public static ChannelParticipantRepository provideChannelParticipantApiRepository(
      RepositoryModule instance, ChannelParticipantApiPersistence persistence,
      ChannelParticipantDataMapper dataMapper) {
    return Preconditions.checkNotNull(instance.provideChannelParticipantApiRepository(persistence, dataMapper));
  }
}
