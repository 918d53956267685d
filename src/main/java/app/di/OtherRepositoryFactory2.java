/*
 * Turns an OtherRemoteService into a DgVerseRemoteDataSource by calling
 * RemoteServiceModule.provideLoyaltyDataSource. That module method is distinct from the
 * provideLoyaltyRepository that LoyaltyRepositoryFactory calls. The service provider is resolved
 * on each get() and its result is passed to the static provideOtherRepository.
 */
package app.di;

import di.RemoteServiceModule;

import app.altatro.remote.DgVerseRemoteDataSource;
import id.co.obrolia.data.service.remote.other.OtherRemoteService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OtherRepositoryFactory2 implements Provider {
     private final RemoteServiceModule module;

     private final Provider<OtherRemoteService> otherRemoteServiceProvider;

    public OtherRepositoryFactory2(RemoteServiceModule module,
                                   Provider<OtherRemoteService> otherRemoteServiceProvider) {
         this.module = module;
         this.otherRemoteServiceProvider = otherRemoteServiceProvider;
    }

    public static OtherRepositoryFactory2 create(RemoteServiceModule module,
                                                 Provider<OtherRemoteService> otherRemoteServiceProvider) {
         return new OtherRepositoryFactory2(module, otherRemoteServiceProvider);
    }

    public static DgVerseRemoteDataSource provideOtherRepository(
            RemoteServiceModule instance, OtherRemoteService otherRemoteService) {
         // Only this module call decides what is built, whatever the factory method is called; a
         // null from it throws NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyDataSource(otherRemoteService));
    }

    @Override
    public DgVerseRemoteDataSource get() {
         return provideOtherRepository(module, otherRemoteServiceProvider.get());
    }
}
