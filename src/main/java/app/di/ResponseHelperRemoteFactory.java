/*
 * Supplies a DgVerseRepository built by RepositoryModule2's provideVerseRepository from a
 * JsonResponseParser and a DgVerseRemoteDataSource, with the parser first. The providers for both
 * are kept from construction and read only in get(). The static provideResponseHelperRemote does
 * the module call and the null check.
 */
package app.di;

import app.altatro.DgVerseRepository;
import app.altatro.remote.DgVerseRemoteDataSource;
import dagger.internal.Preconditions;
import remote.json.JsonResponseParser;

import javax.inject.Provider;

public final class ResponseHelperRemoteFactory implements Provider {
  private final RepositoryModule2 module;

  private final Provider<JsonResponseParser> responseMessageHelperProvider;

  private final Provider<DgVerseRemoteDataSource> remoteProvider;

  /**
   * Stores the parser provider and the remote provider without calling either one.
   */
  public ResponseHelperRemoteFactory(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<DgVerseRemoteDataSource> remoteProvider) {
    this.module = module;
    this.responseMessageHelperProvider = responseMessageHelperProvider;
    this.remoteProvider = remoteProvider;
  }

  public static ResponseHelperRemoteFactory create(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<DgVerseRemoteDataSource> remoteProvider) {
    return new ResponseHelperRemoteFactory(module, responseMessageHelperProvider, remoteProvider);
  }

  public static DgVerseRepository provideResponseHelperRemote(RepositoryModule2 module,
      JsonResponseParser responseMessageHelper, DgVerseRemoteDataSource remote) {
    // A null repository from provideVerseRepository causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideVerseRepository(responseMessageHelper, remote));
  }

  @Override
  public DgVerseRepository get() {
    // Each call fetches the parser and then the remote data source, and runs the module method
    // again.
    return provideResponseHelperRemote(module, responseMessageHelperProvider.get(), remoteProvider.get());
  }
}
