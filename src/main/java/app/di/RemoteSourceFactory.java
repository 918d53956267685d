/*
 * Wraps an AnalyticRemoteDataSource into an AnalyticSubmitRepository through
 * RepositoryModule2.provideRemoteDataRepository. The remote source is a provider resolved on every
 * get(). The static provideRemoteSource does the module call, so it can also run without a factory
 * instance.
 */
package app.di;

import analytic.AnalyticRemoteDataSource;
import analytic.repository.AnalyticSubmitRepository;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class RemoteSourceFactory implements Provider {
     private final RepositoryModule2 module;

     private final Provider<AnalyticRemoteDataSource> remoteProvider;

    public RemoteSourceFactory(RepositoryModule2 module,
                               Provider<AnalyticRemoteDataSource> remoteProvider) {
         this.module = module;
         this.remoteProvider = remoteProvider;
    }

    public static RemoteSourceFactory create(RepositoryModule2 module,
                                             Provider<AnalyticRemoteDataSource> remoteProvider) {
         return new RemoteSourceFactory(module, remoteProvider);
    }

    public static AnalyticSubmitRepository provideRemoteSource(RepositoryModule2 instance,
                                                                  AnalyticRemoteDataSource remote) {
         // A null repository from the module throws NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideRemoteDataRepository(remote));
    }

    @Override
    public AnalyticSubmitRepository get() {
         return provideRemoteSource(module, remoteProvider.get());
    }
}
