/*
 * Builds an AuthRepositoryImpl from four dependencies, each held behind its own provider: an
 * AuthApiPersistence, a DGAuthApiPersistence, the UserData object and a PeldavikAccountDataMapper.
 * get() resolves all four and passes them in that fixed order to
 * RepositoryModule.provideAuthApiRepository through the static helper. The helper rejects a null
 * result with a NullPointerException. Because the factory stores providers rather than values,
 * building it resolves nothing until get() runs.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.api.AuthApiPersistence;
import com.peldavik.chat.app.infrastructures.persistences.api.DGAuthApiPersistence;
import com.peldavik.chat.app.misc.UserData;
import com.peldavik.chat.data.persistences.mappers.PeldavikAccountDataMapper;
import com.peldavik.chat.data.persistences.repositories.AuthRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAuthApiRepositoryFactory implements Provider<AuthRepositoryImpl> {
  private final RepositoryModule module;

  private final Provider<AuthApiPersistence> authChatRoompersistenceProvider;

  private final Provider<DGAuthApiPersistence> authDGPersistenceProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<PeldavikAccountDataMapper> mapperProvider;

  public RepositoryModule_ProvideAuthApiRepositoryFactory(RepositoryModule module,
      Provider<AuthApiPersistence> authChatRoompersistenceProvider,
      Provider<DGAuthApiPersistence> authDGPersistenceProvider,
      Provider<UserData> userDataProvider, Provider<PeldavikAccountDataMapper> mapperProvider) {
    this.module = module;
    this.authChatRoompersistenceProvider = authChatRoompersistenceProvider;
    this.authDGPersistenceProvider = authDGPersistenceProvider;
    this.userDataProvider = userDataProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Providers are asked left to right: AuthApiPersistence, DGAuthApiPersistence, UserData, then
    // the mapper. An exception from any of them stops the chain before the module is called.
    return provideAuthApiRepository(module, authChatRoompersistenceProvider.get(), authDGPersistenceProvider.get(), userDataProvider.get(), mapperProvider.get());
  }

  public static RepositoryModule_ProvideAuthApiRepositoryFactory create(RepositoryModule module,
      Provider<AuthApiPersistence> authChatRoompersistenceProvider,
      Provider<DGAuthApiPersistence> authDGPersistenceProvider,
      Provider<UserData> userDataProvider, Provider<PeldavikAccountDataMapper> mapperProvider) {
    return new RepositoryModule_ProvideAuthApiRepositoryFactory(module, authChatRoompersistenceProvider, authDGPersistenceProvider, userDataProvider, mapperProvider);
  }

  /**
   * Every parameter has a distinct type, so the compiler rejects a swapped argument order; the
   * module receives them exactly as passed.
   */
  public static AuthRepositoryImpl provideAuthApiRepository(RepositoryModule instance,
      AuthApiPersistence authChatRoompersistence, DGAuthApiPersistence authDGPersistence,
      UserData userData, PeldavikAccountDataMapper mapper) {
    return Preconditions.checkNotNull(instance.provideAuthApiRepository(authChatRoompersistence, authDGPersistence, userData, mapper));
  }
}
