/*
 * Supplies a UserRepository by taking a UserApiPersistence and a UserDataMapper from their
 * providers and passing both to RepositoryModule.provideUserApiRepository. The instance method
 * get() and the static create() are the provider-facing entry points. The static
 * provideUserApiRepository does the module call itself, so code that already holds both
 * dependencies can use it directly.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.api.UserApiPersistence;
import com.peldavik.chat.data.persistences.mappers.UserDataMapper;
import com.peldavik.chat.data.persistences.repositories.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserApiRepositoryFactory implements Provider<UserRepository> {
  private final RepositoryModule module;

  private final Provider<UserApiPersistence> persistenceProvider;

  private final Provider<UserDataMapper> mapperProvider;

  public RepositoryModule_ProvideUserApiRepositoryFactory(
      RepositoryModule module,
      Provider<UserApiPersistence> persistenceProvider,
      Provider<UserDataMapper> mapperProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public UserRepository get() {
    // Nothing is cached here: each call resolves the persistence and then the mapper, and asks the
    // module for a new result.
    return provideUserApiRepository(module, persistenceProvider.get(), mapperProvider.get());
  }

  public static RepositoryModule_ProvideUserApiRepositoryFactory create(
      RepositoryModule module,
      Provider<UserApiPersistence> persistenceProvider,
      Provider<UserDataMapper> mapperProvider) {
    return new RepositoryModule_ProvideUserApiRepositoryFactory(module, persistenceProvider, mapperProvider);
  }

  public static UserRepository provideUserApiRepository(RepositoryModule instance,
      UserApiPersistence persistence, UserDataMapper mapper) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // repository handed out here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserApiRepository(persistence, mapper));
  }
}
