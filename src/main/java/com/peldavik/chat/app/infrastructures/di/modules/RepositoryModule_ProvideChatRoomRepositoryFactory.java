/*
 * Supplies ChatRoomRepositoryImpl objects through the javax.inject Provider interface. get() takes
 * a DirectMessageDataMapper from the stored provider and passes it, with the stored
 * RepositoryModule, to the static provideChatRoomRepository. That method asks the module for the
 * repository and refuses a null result.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.data.persistences.mappers.DirectMessageDataMapper;
import com.peldavik.chat.data.persistences.repositories.ChatRoomRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideChatRoomRepositoryFactory
    implements Provider<ChatRoomRepositoryImpl> {
  private final RepositoryModule module;

  /**
   * This provider is asked again on every get() call, so each repository receives whatever mapper
   * the provider returns at that moment.
   */
  private final Provider<DirectMessageDataMapper> mapperProvider;

  public RepositoryModule_ProvideChatRoomRepositoryFactory(
      RepositoryModule module, Provider<DirectMessageDataMapper> mapperProvider) {
    this.module = module;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ChatRoomRepositoryImpl get() {
    return provideChatRoomRepository(module, mapperProvider.get());
  }

  public static RepositoryModule_ProvideChatRoomRepositoryFactory create(
      RepositoryModule module, Provider<DirectMessageDataMapper> mapperProvider) {
    return new RepositoryModule_ProvideChatRoomRepositoryFactory(module, mapperProvider);
  }

  public static ChatRoomRepositoryImpl provideChatRoomRepository(RepositoryModule instance,
      DirectMessageDataMapper mapper) {
    // Dagger's checkNotNull throws NullPointerException with this message when the module returns
    // null, so this method either returns a non-null repository or throws.
    return Preconditions.checkNotNull(instance.provideChatRoomRepository(mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
