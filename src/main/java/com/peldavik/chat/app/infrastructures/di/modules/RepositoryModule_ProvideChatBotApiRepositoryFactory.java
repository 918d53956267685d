/*
 * Builds a ChatBotRepository from a ChatBotApiPersistence and a ChatBotMapper, each taken from its
 * own provider, via RepositoryModule.provideChatBotApiRepository. get() resolves the two
 * dependencies in that order on every call and passes them through the static helper. The helper
 * throws a NullPointerException if the module returns null.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.persistences.api.ChatBotApiPersistence;
import com.peldavik.chat.data.persistences.mappers.ChatBotMapper;
import com.peldavik.chat.data.persistences.repositories.ChatBotRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChatBotApiRepositoryFactory implements Provider<ChatBotRepository> {
  private final RepositoryModule module;

  private final Provider<ChatBotApiPersistence> persistenceProvider;

  private final Provider<ChatBotMapper> mapperProvider;

  public RepositoryModule_ProvideChatBotApiRepositoryFactory(RepositoryModule module,
      Provider<ChatBotApiPersistence> persistenceProvider,
      Provider<ChatBotMapper> mapperProvider) {
    this.module = module;
    this.persistenceProvider = persistenceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ChatBotRepository get() {
    return provideChatBotApiRepository(module, persistenceProvider.get(), mapperProvider.get());
  }

  public static RepositoryModule_ProvideChatBotApiRepositoryFactory create(RepositoryModule module,
      Provider<ChatBotApiPersistence> persistenceProvider,
      Provider<ChatBotMapper> mapperProvider) {
    // Equivalent to the constructor with the same arguments; the factory holds the providers, not
    // their values, so building it resolves nothing yet.
    return new RepositoryModule_ProvideChatBotApiRepositoryFactory(module, persistenceProvider, mapperProvider);
  }

  public static ChatBotRepository provideChatBotApiRepository(RepositoryModule instance,
      ChatBotApiPersistence persistence, ChatBotMapper mapper) {
    // The static form can be called with ready-made dependencies, skipping the providers, and
    // still applies the same null check.
    return Preconditions.checkNotNull(instance.provideChatBotApiRepository(persistence, mapper));
  }
}
