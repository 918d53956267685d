package app.di;

import app.lorletec.LorleTecRepository;
import lorletec.datasource.LorleTecRemoteDataSource;
import remote.json.JsonResponseParser;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies LorleTecRepository from a LorleTecRemoteDataSource (the type
 * TransactionRepositoryFactory3 returns) and the response parser.
 */
public final class RemoteHelperRepositoryFactory implements Provider {
     private final RepositoryModule2 module;

     private final Provider<LorleTecRemoteDataSource> remoteDataSourceProvider;

     private final Provider<JsonResponseParser> responseMessageHelperProvider;

    public RemoteHelperRepositoryFactory(RepositoryModule2 module,
                                         Provider<LorleTecRemoteDataSource> remoteDataSourceProvider,
                                         Provider<JsonResponseParser> responseMessageHelperProvider) {
         this.module = module;
         this.remoteDataSourceProvider = remoteDataSourceProvider;
         this.responseMessageHelperProvider = responseMessageHelperProvider;
    }

    public static RemoteHelperRepositoryFactory create(RepositoryModule2 module,
                                                       Provider<LorleTecRemoteDataSource> remoteDataSourceProvider,
                                                       Provider<JsonResponseParser> responseMessageHelperProvider) {
         return new RemoteHelperRepositoryFactory(module, remoteDataSourceProvider,
             responseMessageHelperProvider);
    }

    public static LorleTecRepository provideRemoteHelperRepository(
            RepositoryModule2 instance,
            LorleTecRemoteDataSource remoteDataSource,
            JsonResponseParser responseMessageHelper) {
         // The data source comes first and the parser second, matching provideLorleTecRepository.
         // A null result throws NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideLorleTecRepository(remoteDataSource, responseMessageHelper));
    }

    /**
     * The lookups run in that same order on each call, and a throw in the first skips the second.
     */
    @Override
    public LorleTecRepository get() {
         return provideRemoteHelperRepository(module, remoteDataSourceProvider.get(),
             responseMessageHelperProvider.get());
    }
}
