package app.di;

import app.altatro.AltaTroRepository;
import app.altatro.remote.AltaTroRemoteDataSource;
import dagger.internal.Preconditions;
import remote.json.JsonResponseParser;

import javax.inject.Provider;

/**
 * Supplies VerseRepository via RepositoryModule2.provideVerseRepository. Here the parser comes
 * first and the remote source second, matching that module method.
 */
public final class ResponseHelperRemoteFactory implements Provider {
  private final RepositoryModule2 module;

  private final Provider<JsonResponseParser> responseMessageHelperProvider;

  private final Provider<AltaTroRemoteDataSource> remoteProvider;

  public ResponseHelperRemoteFactory(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<AltaTroRemoteDataSource> remoteProvider) {
    this.module = module;
    this.responseMessageHelperProvider = responseMessageHelperProvider;
    this.remoteProvider = remoteProvider;
  }

  public static ResponseHelperRemoteFactory create(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<AltaTroRemoteDataSource> remoteProvider) {
    return new ResponseHelperRemoteFactory(module, responseMessageHelperProvider, remoteProvider);
  }

  public static AltaTroRepository provideResponseHelperRemote(RepositoryModule2 module,
      JsonResponseParser responseMessageHelper, AltaTroRemoteDataSource remote) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideVerseRepository(responseMessageHelper, remote));
  }

  @Override
  public AltaTroRepository get() {
    // Both dependencies are fetched again on every call; this class keeps no instance.
    return provideResponseHelperRemote(module, responseMessageHelperProvider.get(), remoteProvider.get());
  }
}
