/*
 * Supplies a BoosterOrderServiceInitiator through
 * BoosterUseCaseModule.provideBoosterSettingsUseCase, using a BoosterRepository that get()
 * resolves on each call. The static provideBoosterDetail is the route to the module and rejects a
 * null result with NullPointerException.
 */
package app.di3;

import app.booster.data.BoosterRepository;
import app.booster2.BoosterOrderServiceInitiator;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoosterDetailFactory implements Provider<BoosterOrderServiceInitiator> {
    private final BoosterUseCaseModule module;

    private final Provider<BoosterRepository> boosterRepositoryProvider;

    public BoosterDetailFactory(BoosterUseCaseModule module, Provider<BoosterRepository> boosterRepositoryProvider) {
        this.module = module;
        this.boosterRepositoryProvider = boosterRepositoryProvider;
    }

    public static BoosterDetailFactory create(BoosterUseCaseModule module, Provider<BoosterRepository> boosterRepositoryProvider) {
        // Stores the module and provider without resolving anything.
        return new BoosterDetailFactory(module, boosterRepositoryProvider);
    }

    public static BoosterOrderServiceInitiator provideBoosterDetail(BoosterUseCaseModule module, BoosterRepository boosterRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideBoosterSettingsUseCase(boosterRepository));
    }

    @Override
    public BoosterOrderServiceInitiator get() {
        return provideBoosterDetail(module, boosterRepositoryProvider.get());
    }
}
