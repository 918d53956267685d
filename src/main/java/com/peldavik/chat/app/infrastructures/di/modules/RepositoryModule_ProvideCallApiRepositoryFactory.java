/*
 * Builds a CallRepository from a CallApiPersistence taken from its provider, via
 * RepositoryModule.provideCallApiRepository, rejecting a null result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.api.CallApiPersistence;
import com.peldavik.chat.data.persistences.repositories.CallRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCallApiRepositoryFactory implements Provider<CallRepository> {
  private final RepositoryModule module;

  private final Provider<CallApiPersistence> persistenceProvider;

  public RepositoryModule_ProvideCallApiRepositoryFactory(RepositoryModule module,
      Provider<CallApiPersistence> persistenceProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public CallRepository get() {
    // Each call fetches the persistence again and asks the module again; no instance is kept
    // between calls.
    return provideCallApiRepository(module, persistenceProvider.get());
  }

  public static RepositoryModule_ProvideCallApiRepositoryFactory create(RepositoryModule module,
      Provider<CallApiPersistence> persistenceProvider) {
    return new RepositoryModule_ProvideCallApiRepositoryFactory(module, persistenceProvider);
  }

  public static CallRepository provideCallApiRepository(RepositoryModule instance,
      CallApiPersistence persistence) {
    // Preconditions.checkNotNull throws a NullPointerException if the module returns null, so a
    // module that yields null fails when the repository is requested rather than later at first
    // use.
    return Preconditions.checkNotNull(instance.provideCallApiRepository(persistence));
  }
}
