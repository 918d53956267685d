package app.di;

import di.RemoteServiceModule;

import app.bonus.source.BonusRemoteDataSource;
import id.co.obrolia.data.service.remote.extra_bonus.ExtraBonusRemoteService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a BonusRemoteDataSource by passing an ExtraBonusRemoteService to
 * provideExtraBonusRepository.
 */
public final class ExtraBonusRepositoryFactory2 implements Provider {
     private final RemoteServiceModule module;

     private final Provider<ExtraBonusRemoteService> extraBonusRemoteServiceProvider;

    public ExtraBonusRepositoryFactory2(RemoteServiceModule module,
                                        Provider<ExtraBonusRemoteService> extraBonusRemoteServiceProvider) {
         this.module = module;
         this.extraBonusRemoteServiceProvider = extraBonusRemoteServiceProvider;
    }

    public static ExtraBonusRepositoryFactory2 create(RemoteServiceModule module,
                                                      Provider<ExtraBonusRemoteService> extraBonusRemoteServiceProvider) {
         return new ExtraBonusRepositoryFactory2(module, extraBonusRemoteServiceProvider);
    }

    public static BonusRemoteDataSource provideExtraBonusRepository(
            RemoteServiceModule instance,
            ExtraBonusRemoteService extraBonusRemoteService) {
         // A null result throws NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.provideExtraBonusRepository(extraBonusRemoteService));
    }

    /**
     * The service is looked up again on every call, and this class keeps no earlier result.
     */
    @Override
    public BonusRemoteDataSource get() {
         return provideExtraBonusRepository(module, extraBonusRemoteServiceProvider.get());
    }
}
