package app.di;

import di.RemoteServiceModule;

import app.bonus.source.BonusRemoteDataSource;
import id.co.obrolia.data.service.remote.extra_bonus.PelbeVexRemoteService;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a BonusRemoteDataSource by passing an PelbeVexRemoteService to
 * providePelbeVexRepository.
 */
public final class PelbeVexRepositoryFactory2 implements Provider {
     private final RemoteServiceModule module;

     private final Provider<PelbeVexRemoteService> pelbeVexRemoteServiceProvider;

    public PelbeVexRepositoryFactory2(RemoteServiceModule module,
                                        Provider<PelbeVexRemoteService> pelbeVexRemoteServiceProvider) {
         this.module = module;
         this.pelbeVexRemoteServiceProvider = pelbeVexRemoteServiceProvider;
    }

    public static PelbeVexRepositoryFactory2 create(RemoteServiceModule module,
                                                      Provider<PelbeVexRemoteService> pelbeVexRemoteServiceProvider) {
         return new PelbeVexRepositoryFactory2(module, pelbeVexRemoteServiceProvider);
    }

    public static BonusRemoteDataSource providePelbeVexRepository(
            RemoteServiceModule instance,
            PelbeVexRemoteService pelbeVexRemoteService) {
         // A null result throws NullPointerException.
         return Preconditions.checkNotNullFromProvides(instance.providePelbeVexRepository(pelbeVexRemoteService));
    }

    /**
     * The service is looked up again on every call, and this class keeps no earlier result.
     */
    @Override
    public BonusRemoteDataSource get() {
         return providePelbeVexRepository(module, pelbeVexRemoteServiceProvider.get());
    }
}
