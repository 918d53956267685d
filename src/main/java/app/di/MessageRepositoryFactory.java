/*
 * Provides a ServerListRepository for injection, built by
 * RepositoryModule2.provideServerListRepository from a JSON response parser and a
 * ServerListDataSource. get takes values from both providers on every call, resolving the parser
 * first, and stores nothing between calls.
 */
package app.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import remote.json.JsonResponseParser;
import app.serverlist2.ServerListDataSource;
import serverlist.ServerListRepository;

public final class MessageRepositoryFactory implements Provider {
  private final RepositoryModule2 module;

  private final Provider<JsonResponseParser> responseMessageHelperProvider;

  private final Provider<ServerListDataSource> remoteProvider;

  public MessageRepositoryFactory(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<ServerListDataSource> remoteProvider) {
    this.module = module;
    this.responseMessageHelperProvider = responseMessageHelperProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public ServerListRepository get() {
    return provideMessageRepository(module, responseMessageHelperProvider.get(), remoteProvider.get());
  }

  public static MessageRepositoryFactory create(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<ServerListDataSource> remoteProvider) {
    return new MessageRepositoryFactory(module, responseMessageHelperProvider, remoteProvider);
  }

  public static ServerListRepository provideMessageRepository(RepositoryModule2 instance,
      JsonResponseParser responseMessageHelper, ServerListDataSource remote) {
    // The module's result passes a null check, so a null repository surfaces as a
    // NullPointerException at injection time rather than later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideServerListRepository(responseMessageHelper, remote));
  }
}
