/*
 * Feeds the ChatBotApi from its provider into PersistenceModule to obtain a ChatBotApiPersistence,
 * rejecting null. create only wraps the constructor, and get delegates to the static provide
 * method.
 */
package com.peldavik.chat.app.infrastructures.di.modules;

import com.peldavik.chat.app.infrastructures.api.ChatBotApi;
import com.peldavik.chat.app.infrastructures.persistences.api.ChatBotApiPersistence;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChatBotApiPersistenceFactory implements Provider<ChatBotApiPersistence> {
  private final PersistenceModule module;

  private final Provider<ChatBotApi> chatBotApiProvider;

  public PersistenceModule_ProvideChatBotApiPersistenceFactory(PersistenceModule module,
      Provider<ChatBotApi> chatBotApiProvider) {
    this.module = module;
    this.chatBotApiProvider = chatBotApiProvider;
  }

  @Override
  public ChatBotApiPersistence get() {
    // Each call asks chatBotApiProvider afresh, so any scoping lives in that provider, not here.
    return provideChatBotApiPersistence(module, chatBotApiProvider.get());
  }

  /**
   * create takes the same arguments as the constructor and adds nothing else.
   */
  public static PersistenceModule_ProvideChatBotApiPersistenceFactory create(PersistenceModule module,
      Provider<ChatBotApi> chatBotApiProvider) {
    return new PersistenceModule_ProvideChatBotApiPersistenceFactory(module, chatBotApiProvider);
  }

  public static ChatBotApiPersistence provideChatBotApiPersistence(PersistenceModule instance,
      ChatBotApi chatBotApi) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatBotApiPersistence(chatBotApi));
  }
}
