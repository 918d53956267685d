/*
 * Builds a BoosterPlanCollectionUseCase lazily. The repository provider is stored at construction
 * and resolved only when get() runs; the static provideBoosterCollection then passes the
 * repository to the module. The other booster factories in this package share this shape, the same
 * module type and the same repository provider type.
 */
package app.di3;

import app.booster.data.BoosterRepository;
import app.booster2.BoosterPlanCollectionUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies BoosterPlanCollectionUseCase from BoosterUseCaseModule rather than UseCaseModule2, using
 * provideBoosterRecordUseCase and the booster repository.
 */
public final class BoosterCollectionFactory2 implements Provider<BoosterPlanCollectionUseCase> {
    private final BoosterUseCaseModule module;

    private final Provider<BoosterRepository> boosterRepositoryProvider;

    public BoosterCollectionFactory2(BoosterUseCaseModule module, Provider<BoosterRepository> boosterRepositoryProvider) {
        this.module = module;
        this.boosterRepositoryProvider = boosterRepositoryProvider;
    }

    public static BoosterCollectionFactory2 create(BoosterUseCaseModule module, Provider<BoosterRepository> boosterRepositoryProvider) {
        return new BoosterCollectionFactory2(module, boosterRepositoryProvider);
    }

    public static BoosterPlanCollectionUseCase provideBoosterCollection(BoosterUseCaseModule module, BoosterRepository boosterRepository) {
        // A null from the module method is raised as NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideBoosterRecordUseCase(boosterRepository));
    }

    @Override
    public BoosterPlanCollectionUseCase get() {
        return provideBoosterCollection(module, boosterRepositoryProvider.get());
    }
}
