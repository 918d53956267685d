/*
 * Supplies a BoosterAccServiceInitiator through
 * BoosterUseCaseModule.provideBoosterAvailableUseCase, using a BoosterRepository resolved in
 * get(). The constructor and create only store the module and provider. The static
 * provideBoosterMulti performs the module call.
 */
package app.di3;

import app.booster.data.BoosterRepository;
import app.booster2.BoosterAccServiceInitiator;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoosterMultiFactory implements Provider<BoosterAccServiceInitiator> {
    private final BoosterUseCaseModule module;

    private final Provider<BoosterRepository> boosterRepositoryProvider;

    public BoosterMultiFactory(BoosterUseCaseModule module, Provider<BoosterRepository> boosterRepositoryProvider) {
        this.module = module;
        this.boosterRepositoryProvider = boosterRepositoryProvider;
    }

    public static BoosterMultiFactory create(BoosterUseCaseModule module, Provider<BoosterRepository> boosterRepositoryProvider) {
        return new BoosterMultiFactory(module, boosterRepositoryProvider);
    }

    public static BoosterAccServiceInitiator provideBoosterMulti(BoosterUseCaseModule module, BoosterRepository boosterRepository) {
        // A null from the module method surfaces as NullPointerException instead of a null return.
        return Preconditions.checkNotNullFromProvides(module.provideBoosterAvailableUseCase(boosterRepository));
    }

    @Override
    public BoosterAccServiceInitiator get() {
        return provideBoosterMulti(module, boosterRepositoryProvider.get());
    }
}
