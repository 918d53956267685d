package app.di;

import app.data.alvano.LimitedOfferDataSource;
import app.alvano.LimitedOfferBannerRepository;
import dagger.internal.Preconditions;
import remote.json.JsonResponseParser;

import javax.inject.Provider;

/**
 * Supplies LimitedOfferBannerRepository via RepositoryModule2.provideLimitedOfferRepository, given
 * a parser and a LimitedOfferDataSource. This is not the RemoteServiceModule method of the same
 * name that LimitedOfferServiceFactory calls.
 */
public final class LimitedOfferRemoteDataFactory implements Provider {
  private final RepositoryModule2 module;

  private final Provider<JsonResponseParser> responseMessageHelperProvider;

  private final Provider<LimitedOfferDataSource> limitedOfferRemoteDataSourceProvider;

  public LimitedOfferRemoteDataFactory(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<LimitedOfferDataSource> limitedOfferRemoteDataSourceProvider) {
    this.module = module;
    this.responseMessageHelperProvider = responseMessageHelperProvider;
    this.limitedOfferRemoteDataSourceProvider = limitedOfferRemoteDataSourceProvider;
  }

  public static LimitedOfferRemoteDataFactory create(RepositoryModule2 module,
      Provider<JsonResponseParser> responseMessageHelperProvider,
      Provider<LimitedOfferDataSource> limitedOfferRemoteDataSourceProvider) {
    return new LimitedOfferRemoteDataFactory(module, responseMessageHelperProvider, limitedOfferRemoteDataSourceProvider);
  }

  public static LimitedOfferBannerRepository provideLimitedOfferRemoteData(RepositoryModule2 module,
      JsonResponseParser responseMessageHelper,
      LimitedOfferDataSource limitedOfferRemoteDataSource) {
    // The parser comes first. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLimitedOfferRepository(responseMessageHelper, limitedOfferRemoteDataSource));
  }

  @Override
  public LimitedOfferBannerRepository get() {
    // Both providers are resolved again on every call.
    return provideLimitedOfferRemoteData(module, responseMessageHelperProvider.get(), limitedOfferRemoteDataSourceProvider.get());
  }
}
