/*
 * Supplies a BoosterPlanStatusFetcher through BoosterUseCaseModule.provideBoosterErrorUseCase.
 * get() resolves the BoosterRepository provider and delegates to the static provideBoosterList,
 * which callers already holding a repository can also use directly.
 */
package app.di3;

import app.booster.data.BoosterRepository;
import app.booster2.BoosterPlanStatusFetcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoosterListFactory implements Provider<BoosterPlanStatusFetcher> {
    private final BoosterUseCaseModule module;

    private final Provider<BoosterRepository> boosterRepositoryProvider;

    public BoosterListFactory(BoosterUseCaseModule module, Provider<BoosterRepository> boosterRepositoryProvider) {
        this.module = module;
        this.boosterRepositoryProvider = boosterRepositoryProvider;
    }

    public static BoosterListFactory create(BoosterUseCaseModule module, Provider<BoosterRepository> boosterRepositoryProvider) {
        return new BoosterListFactory(module, boosterRepositoryProvider);
    }

    public static BoosterPlanStatusFetcher provideBoosterList(BoosterUseCaseModule module, BoosterRepository boosterRepository) {
        // Throws NullPointerException if the module returns null, so the fetcher handed back is
        // never null.
        return Preconditions.checkNotNullFromProvides(module.provideBoosterErrorUseCase(boosterRepository));
    }

    @Override
    public BoosterPlanStatusFetcher get() {
        return provideBoosterList(module, boosterRepositoryProvider.get());
    }
}
