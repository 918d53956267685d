/*
 * Produces a DirectMessageRepository each time get() runs. get() takes a
 * DirectMessageApiPersistence and a DirectMessageDataMapper from the stored providers, in that
 * order, and passes them to RepositoryModule.provideDirectMessageApiRepository via the static
 * helper. The helper converts a null result into an exception.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.api.DirectMessageApiPersistence;
import com.peldavik.chat.data.persistences.mappers.DirectMessageDataMapper;
import com.peldavik.chat.data.persistences.repositories.DirectMessageRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDirectMessageApiRepositoryFactory
    implements Provider<DirectMessageRepository> {
  private final RepositoryModule module;

  private final Provider<DirectMessageApiPersistence> persistenceProvider;

  /**
   * This is the same mapper type that RepositoryModule_ProvideChatRoomRepositoryFactory pulls. The
   * two repositories share an instance only if this provider hands one out repeatedly.
   */
  private final Provider<DirectMessageDataMapper> dataMapperProvider;

  public RepositoryModule_ProvideDirectMessageApiRepositoryFactory(RepositoryModule module,
      Provider<DirectMessageApiPersistence> persistenceProvider,
      Provider<DirectMessageDataMapper> dataMapperProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public DirectMessageRepository get() {
    // Every call re-queries both providers and calls the module method again. Whether a fresh
    // repository results depends on those providers and on the module.
    return provideDirectMessageApiRepository(module, persistenceProvider.get(), dataMapperProvider.get());
  }

  public static RepositoryModule_ProvideDirectMessageApiRepositoryFactory create(
      RepositoryModule module, Provider<DirectMessageApiPersistence> persistenceProvider,
      Provider<DirectMessageDataMapper> dataMapperProvider) {
    return new RepositoryModule_ProvideDirectMessageApiRepositoryFactory(module, persistenceProvider, dataMapperProvider);
  }

  public static DirectMessageRepository provideDirectMessageApiRepository(
      RepositoryModule instance, DirectMessageApiPersistence persistence,
      DirectMessageDataMapper dataMapper) {
    // Dagger's checkNotNull returns the repository unchanged, or throws NullPointerException with
    // this message when the module returned null.
    return Preconditions.checkNotNull(instance.provideDirectMessageApiRepository(persistence, dataMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
