/*
 * Second step of a chain that starts at LoyaltyRemoteServiceFactory, which turns Retrofit into the
 * LoyaltyRemoteService consumed here. The chain ends in a DgPointDataSource built by
 * di.RemoteServiceModule. The service is held as a provider and resolved on each get(), so this
 * class stores only the module and that provider.
 */
package app.di;

import di.RemoteServiceModule;

import app.loyalty.DgPointDataSource;
import id.co.obrolia.data.service.loyalty.LoyaltyRemoteService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a DgPointDataSource by passing a LoyaltyRemoteService to provideLoyaltyRepository.
 */
public final class LoyaltyRepositoryFactory implements Provider {
     private final RemoteServiceModule module;

     private final Provider<LoyaltyRemoteService> loyaltyRemoteServiceProvider;

    public LoyaltyRepositoryFactory(RemoteServiceModule module,
                                    Provider<LoyaltyRemoteService> loyaltyRemoteServiceProvider) {
         this.module = module;
         this.loyaltyRemoteServiceProvider = loyaltyRemoteServiceProvider;
    }

    public static LoyaltyRepositoryFactory create(RemoteServiceModule module,
                                                  Provider<LoyaltyRemoteService> loyaltyRemoteServiceProvider) {
         return new LoyaltyRepositoryFactory(module, loyaltyRemoteServiceProvider);
    }

    public static DgPointDataSource provideLoyaltyRepository(
            RemoteServiceModule instance,
            LoyaltyRemoteService loyaltyRemoteService) {
         // A null from the module throws NullPointerException, so get() either returns a non-null
         // source or fails.
         return Preconditions.checkNotNullFromProvides(instance.provideLoyaltyRepository(loyaltyRemoteService));
    }

    @Override
    public DgPointDataSource get() {
         return provideLoyaltyRepository(module, loyaltyRemoteServiceProvider.get());
    }
}
