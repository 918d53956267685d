/*
 * Builds a ChannelRepository from a ChannelDbPersistence and a ChannelDataMapper via
 * RepositoryModule.provideChannelDbRepository. The API-backed channel factory uses the same mapper
 * type, so only the persistence source differs between the two ways of getting a
 * ChannelRepository.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.db.ChannelDbPersistence;
import com.peldavik.chat.data.persistences.mappers.ChannelDataMapper;
import com.peldavik.chat.data.persistences.repositories.ChannelRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChannelDbRepositoryFactory implements Provider<ChannelRepository> {
  private final RepositoryModule module;

  private final Provider<ChannelDbPersistence> persistenceProvider;

  private final Provider<ChannelDataMapper> dataMapperProvider;

  public RepositoryModule_ProvideChannelDbRepositoryFactory(RepositoryModule module,
      Provider<ChannelDbPersistence> persistenceProvider,
      Provider<ChannelDataMapper> dataMapperProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public ChannelRepository get() {
    // Resolves the persistence and then the mapper from their providers on each call, keeping no
    // instance, and hands them to the static helper.
    return provideChannelDbRepository(module, persistenceProvider.get(), dataMapperProvider.get());
  }

  public static RepositoryModule_ProvideChannelDbRepositoryFactory create(RepositoryModule module,
      Provider<ChannelDbPersistence> persistenceProvider,
      Provider<ChannelDataMapper> dataMapperProvider) {
    return new RepositoryModule_ProvideChannelDbRepositoryFactory(module, persistenceProvider, dataMapperProvider);
  }

  public static ChannelRepository provideChannelDbRepository(RepositoryModule instance,
      ChannelDbPersistence persistence, ChannelDataMapper dataMapper) {
    // Throws a NullPointerException if the module method returns null, so a ChannelRepository from
    // this path is never null.
    return Preconditions.checkNotNull(instance.provideChannelDbRepository(persistence, dataMapper));
  }
}
