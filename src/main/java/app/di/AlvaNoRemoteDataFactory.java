package app.di;

import app.data.alvano.AlvaNoDataSource;
import app.alvano.AlvaNoBannerRepository;
import dagger.internal.Preconditions;
import remote.json.JsonResponseParser;

import javax.inject.Provider;

/**
 * Supplies AlvaNoBannerRepository via RepositoryModule2.provideAlvaNoRepository, given
 * a parser and a AlvaNoDataSource. This is not the RemoteServiceModule method of the same
 * name that AlvaNoServiceFactory calls.
 */
public final class AlvaNoRemoteDataFactory implements Provider {
  private final RepositoryModule2 module;

  private final Provider<JsonResponseParser> responseMessageHelperProvider;

  private final Provider<AlvaNoDataSource> alvaNoRemoteDataSourceProvider;

  public AlvaNoRemoteDataFactory(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<AlvaNoDataSource> alvaNoRemoteDataSourceProvider) {
    this.module = module;
    this.responseMessageHelperProvider = responseMessageHelperProvider;
    this.alvaNoRemoteDataSourceProvider = alvaNoRemoteDataSourceProvider;
  }

  public static AlvaNoRemoteDataFactory create(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<AlvaNoDataSource> alvaNoRemoteDataSourceProvider) {
    return new AlvaNoRemoteDataFactory(module, responseMessageHelperProvider, alvaNoRemoteDataSourceProvider);
  }

  public static AlvaNoBannerRepository provideAlvaNoRemoteData(RepositoryModule2 module,
      JsonResponseParser responseMessageHelper,
      AlvaNoDataSource alvaNoRemoteDataSource) {
    // The parser comes first. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAlvaNoRepository(responseMessageHelper, alvaNoRemoteDataSource));
  }

  @Override
  public AlvaNoBannerRepository get() {
    // Both providers are resolved again on every call.
    return provideAlvaNoRemoteData(module, responseMessageHelperProvider.get(), alvaNoRemoteDataSourceProvider.get());
  }
}
