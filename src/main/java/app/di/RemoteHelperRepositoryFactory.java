/*
 * Last step of a chain in which TransactionRepositoryFactory3 first turns two transaction services
 * into the remote data source. This factory then hands that source and a JsonResponseParser to
 * RepositoryModule2.provideDgDiamondRepository. Both inputs stay as providers, so nothing is built
 * until get(), which resolves them and calls the static provideRemoteHelperRepository. No instance
 * is kept between calls, and callers that already hold both objects can call the static method and
 * skip the providers.
 */
package app.di;

import app.lorletec.DgDiamondRepository;
import lorletec.datasource.DgDiamondRemoteDataSource;
import remote.json.JsonResponseParser;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies DgDiamondRepository from a DgDiamondRemoteDataSource (the type
 * TransactionRepositoryFactory3 returns) and the response parser.
 */
public final class RemoteHelperRepositoryFactory implements Provider {
     private final RepositoryModule2 module;

     private final Provider<DgDiamondRemoteDataSource> remoteDataSourceProvider;

     /**
      * The same JsonResponseParser type that ResponseMessageHelperFactory supplies from
      * ResponseHelperModule.
      */
     private final Provider<JsonResponseParser> responseMessageHelperProvider;

    public RemoteHelperRepositoryFactory(RepositoryModule2 module,
                                         Provider<DgDiamondRemoteDataSource> remoteDataSourceProvider,
                                         Provider<JsonResponseParser> responseMessageHelperProvider) {
         this.module = module;
         this.remoteDataSourceProvider = remoteDataSourceProvider;
         this.responseMessageHelperProvider = responseMessageHelperProvider;
    }

    public static RemoteHelperRepositoryFactory create(RepositoryModule2 module,
                                                       Provider<DgDiamondRemoteDataSource> remoteDataSourceProvider,
                                                       Provider<JsonResponseParser> responseMessageHelperProvider) {
         return new RemoteHelperRepositoryFactory(module, remoteDataSourceProvider,
             responseMessageHelperProvider);
    }

    public static DgDiamondRepository provideRemoteHelperRepository(
            RepositoryModule2 instance,
            DgDiamondRemoteDataSource remoteDataSource,
            JsonResponseParser responseMessageHelper) {
         // The data source comes first and the parser second, matching provideDgDiamondRepository.
         // A null result throws NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideDgDiamondRepository(remoteDataSource, responseMessageHelper));
    }

    @Override
    public DgDiamondRepository get() {
         // The data source provider is resolved before the parser, so a failing data source stops
         // the call before the parser is requested.
         return provideRemoteHelperRepository(module, remoteDataSourceProvider.get(),
             responseMessageHelperProvider.get());
    }
}
