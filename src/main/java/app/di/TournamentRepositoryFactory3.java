/*
 * Builds a PlatformTournamentRepository through RepositoryModule2 from a JsonResponseParser and a
 * PlatformRemoteDataSource, each pulled from its own Provider when get() is called. The factory
 * holds only the module and the two providers, and the module is asked for a repository on every
 * get().
 */
package app.di;

import javax.inject.Provider;

import app.datasource.platform.PlatformRemoteDataSource;
import dagger.internal.Preconditions;
import platform2.PlatformTournamentRepository;
import remote.json.JsonResponseParser;

public final class TournamentRepositoryFactory3 implements Provider {
  private final RepositoryModule2 module;

  private final Provider<JsonResponseParser> responseMessageHelperProvider;

  private final Provider<PlatformRemoteDataSource> remoteProvider;

  public TournamentRepositoryFactory3(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<PlatformRemoteDataSource> remoteProvider) {
    this.module = module;
    this.responseMessageHelperProvider = responseMessageHelperProvider;
    this.remoteProvider = remoteProvider;
  }

  public static TournamentRepositoryFactory3 create(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<PlatformRemoteDataSource> remoteProvider) {
    return new TournamentRepositoryFactory3(module, responseMessageHelperProvider, remoteProvider);
  }

  public static PlatformTournamentRepository provideTournamentRepository(RepositoryModule2 instance,
      JsonResponseParser responseMessageHelper, PlatformRemoteDataSource remote) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePlatformTournamentRepository(responseMessageHelper, remote));
  }

  @Override
  public PlatformTournamentRepository get() {
    // Java evaluates arguments left to right, so the parser provider is queried before the remote
    // data source provider; an exception from the first skips the second and the module call.
    return provideTournamentRepository(module, responseMessageHelperProvider.get(), remoteProvider.get());
  }
}
