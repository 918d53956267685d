/*
 * Supplies ChatUserService by passing the Retrofit from its provider to
 * ServiceModule.provideChatUserService and null-checking the result; each get() repeats both
 * steps, so which Retrofit is used is decided entirely by the provider wiring.
 */
package app.di2;

import dagger.internal.Preconditions;

import id.co.obrolia.data.remote.service.chat.ChatUserService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChatUserServiceFactory implements Provider<ChatUserService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ChatUserServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatUserService get() {
    return provideChatUserService(module, retrofitProvider.get());
  }

  public static ChatUserServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ChatUserServiceFactory(module, retrofitProvider);
  }

  public static ChatUserService provideChatUserService(ServiceModule instance, Retrofit retrofit) {
    // NullPointerException is thrown here when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatUserService(retrofit));
  }
}
