/*
 * Supplies ChatUserRepository objects by taking a ChatUserService from the wrapped provider and
 * passing it to the ChatUserRepository constructor.
 */
package app.auth3;

import id.co.obrolia.data.remote.service.chat.ChatUserService;

import javax.inject.Provider;

public final class ChatUserApiProvider implements Provider {
  private final Provider<ChatUserService> chatUserServiceProvider;

  public ChatUserApiProvider(Provider<ChatUserService> chatUserServiceProvider) {
    this.chatUserServiceProvider = chatUserServiceProvider;
  }

  public static ChatUserApiProvider create(Provider<ChatUserService> chatUserServiceProvider) {
    return new ChatUserApiProvider(chatUserServiceProvider);
  }

  public static ChatUserRepository newInstance(ChatUserService chatUserService) {
    return new ChatUserRepository(chatUserService);
  }

  @Override
  public ChatUserRepository get() {
    // Every get builds a fresh repository. The static newInstance builds one from a service the
    // caller already holds.
    return newInstance(chatUserServiceProvider.get());
  }
}
