/*
 * Supplies a TournamentRepository built by RepositoryModule2.provideTournamentRepository from a
 * JsonResponseParser and a TournamentApi, both pulled from providers on each get().
 */
package app.di;

import app.profile.TournamentRepository;
import app.tournament2.TournamentApi;
import dagger.internal.Preconditions;
import remote.json.JsonResponseParser;

import javax.inject.Provider;

public final class TransactionLocalRepositoryFactory implements Provider {
  private final RepositoryModule2 module;

  /**
   * The parser goes first to the module, the reverse of TransactionLocalRemoteRepositoryFactory,
   * where it comes second.
   */
  private final Provider<JsonResponseParser> responseMessageHelperProvider;

  /**
   * Supplies the TournamentApi, the module's second argument.
   */
  private final Provider<TournamentApi> remoteProvider;

  public TransactionLocalRepositoryFactory(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<TournamentApi> remoteProvider) {
    this.module = module;
    this.responseMessageHelperProvider = responseMessageHelperProvider;
    this.remoteProvider = remoteProvider;
  }

  public static TransactionLocalRepositoryFactory create(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<TournamentApi> remoteProvider) {
    return new TransactionLocalRepositoryFactory(module, responseMessageHelperProvider, remoteProvider);
  }

  public static TournamentRepository proxyProvideTransactionLocalRepository(
      RepositoryModule2 instance, JsonResponseParser responseMessageHelper,
      TournamentApi remote) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideTournamentRepository(responseMessageHelper, remote));
  }

  @Override
  public TournamentRepository get() {
    // The parser is resolved before the TournamentApi; if either provider throws, the module is
    // never called.
    return proxyProvideTransactionLocalRepository(module, responseMessageHelperProvider.get(), remoteProvider.get());
  }
}
