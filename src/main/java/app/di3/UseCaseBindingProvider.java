/*
 * Supplies a BoosterAccelerationErrorMessageInteractor built by
 * BoosterUseCaseModule.provideAppLanguageDiscoveryUseCase from a BoosterRepository and a
 * LanguageCodeUseCase. get() resolves both providers and delegates to the static
 * provideUseCaseBinding. That method throws NullPointerException if the module returns null.
 */
package app.di3;

import app.booster.data.BoosterRepository;
import app.booster2.BoosterAccelerationErrorMessageInteractor;
import app.config.LanguageCodeUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseBindingProvider implements Provider {
  /**
   * Booster module instance held for the life of this provider and used on every get().
   */
  private final BoosterUseCaseModule module;

  private final Provider<BoosterRepository> repositoryProvider;

  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  public UseCaseBindingProvider(BoosterUseCaseModule module,
      Provider<BoosterRepository> repositoryProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
  }

  public static UseCaseBindingProvider create(BoosterUseCaseModule module,
      Provider<BoosterRepository> repositoryProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    // Forwards to the constructor; neither provider is read here.
    return new UseCaseBindingProvider(module, repositoryProvider, getAppLanguageDiscoverUseCaseProvider);
  }

  public static BoosterAccelerationErrorMessageInteractor provideUseCaseBinding(
      BoosterUseCaseModule instance, BoosterRepository repository,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    // The repository goes first and the language use case second, matching the module method.
    return Preconditions.checkNotNullFromProvides(instance.provideAppLanguageDiscoveryUseCase(repository, getAppLanguageDiscoverUseCase));
  }

  @Override
  public BoosterAccelerationErrorMessageInteractor get() {
    // Both providers are read on each call, repository first.
    return provideUseCaseBinding(module, repositoryProvider.get(), getAppLanguageDiscoverUseCaseProvider.get());
  }
}
