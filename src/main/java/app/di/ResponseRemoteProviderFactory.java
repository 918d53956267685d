/*
 * Passes a JsonResponseParser and an AdsRepository to RepositoryModule2.provideRemoteRepository
 * and returns the result as a ZalleDexProvider. The parser comes first in the constructor, create,
 * the static method and the module call, the same order RemoteRepositoryFactory uses. Because the
 * two parameter types differ, a swapped pair fails to compile instead of being wired wrongly.
 */
package app.di;

import ads.ZalleDexProvider;
import ads.AdsRepository;
import remote.json.JsonResponseParser;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a ZalleDexProvider from RepositoryModule2. Its parser and AdsRepository are looked up
 * through providers on every get(), and this class keeps no instance between calls.
 */
public final class ResponseRemoteProviderFactory implements Provider {
     private final RepositoryModule2 module;

     private final Provider<JsonResponseParser> responseMessageHelperProvider;

     /**
      * Named remoteProvider but holds the AdsRepository provider, which get() resolves second.
      */
     private final Provider<AdsRepository> remoteProvider;

    public ResponseRemoteProviderFactory(RepositoryModule2 module,
                                         Provider<JsonResponseParser> responseMessageHelperProvider,
                                         Provider<AdsRepository> remoteProvider) {
         this.module = module;
         this.responseMessageHelperProvider = responseMessageHelperProvider;
         this.remoteProvider = remoteProvider;
    }

    public static ResponseRemoteProviderFactory create(RepositoryModule2 module,
                                                       Provider<JsonResponseParser> responseMessageHelperProvider,
                                                       Provider<AdsRepository> remoteProvider) {
         return new ResponseRemoteProviderFactory(module, responseMessageHelperProvider, remoteProvider);
    }

    public static ZalleDexProvider provideResponseRemote(RepositoryModule2 instance,
                                                                     JsonResponseParser responseMessageHelper,
                                                                     AdsRepository remote) {
         // A null from the module throws NullPointerException rather than being returned.
         return Preconditions.checkNotNullFromProvides(instance.provideRemoteRepository(responseMessageHelper, remote));
    }

    @Override
    public ZalleDexProvider get() {
         // The parser is resolved before the ads repository; if either provider throws, the module
         // is never reached.
         return provideResponseRemote(module, responseMessageHelperProvider.get(),
             remoteProvider.get());
    }
}
