/*
 * Supplies a BoosterAccelerationUseCase from the same three inputs as BoosterErrorLogFactory: a
 * BoosterRepository, a BoosterConfigStringFetcher and an ErrorLogSubmitUseCase. It delegates to
 * the module's provideBoosterAccelerationErrorLogUseCase instead, so the two factories yield
 * different types. get() resolves the providers in order, then the static provide builds the
 * result and rejects null with a NullPointerException.
 */
package app.di3;

import app.booster.data.BoosterRepository;
import app.booster2.BoosterAccelerationUseCase;
import app.booster2.BoosterConfigStringFetcher;
import app.errorlog.ErrorLogSubmitUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoosterErrorUseCaseFactory implements Provider {
  private final BoosterUseCaseModule module;

  private final Provider<BoosterRepository> boosterRepositoryProvider;

  /**
   * Filled from getBoosterAccelerationErrorMessageUseCaseProvider and passed to the module second,
   * between the repository and the error-log use case.
   */
  private final Provider<BoosterConfigStringFetcher> errorMessageUseCaseProvider;

  private final Provider<ErrorLogSubmitUseCase> submitErrorLogUseCaseProvider;

  public BoosterErrorUseCaseFactory(BoosterUseCaseModule module,
      Provider<BoosterRepository> boosterRepositoryProvider,
      Provider<BoosterConfigStringFetcher> getBoosterAccelerationErrorMessageUseCaseProvider,
      Provider<ErrorLogSubmitUseCase> submitErrorLogUseCaseProvider) {
    this.module = module;
    this.boosterRepositoryProvider = boosterRepositoryProvider;
    this.errorMessageUseCaseProvider = getBoosterAccelerationErrorMessageUseCaseProvider;
    this.submitErrorLogUseCaseProvider = submitErrorLogUseCaseProvider;
  }

  @Override
  public BoosterAccelerationUseCase get() {
    // No result is cached. Every call asks each of the three providers again and calls the module
    // again.
    return provide(module, boosterRepositoryProvider.get(), errorMessageUseCaseProvider.get(), submitErrorLogUseCaseProvider.get());
  }

  /**
   * Only wraps the constructor.
   */
  public static BoosterErrorUseCaseFactory create(BoosterUseCaseModule module,
      Provider<BoosterRepository> boosterRepositoryProvider,
      Provider<BoosterConfigStringFetcher> getBoosterAccelerationErrorMessageUseCaseProvider,
      Provider<ErrorLogSubmitUseCase> submitErrorLogUseCaseProvider) {
    return new BoosterErrorUseCaseFactory(module, boosterRepositoryProvider, getBoosterAccelerationErrorMessageUseCaseProvider, submitErrorLogUseCaseProvider);
  }

  public static BoosterAccelerationUseCase provide(BoosterUseCaseModule instance,
      BoosterRepository boosterRepository,
      BoosterConfigStringFetcher getBoosterAccelerationErrorMessageUseCase,
      ErrorLogSubmitUseCase submitErrorLogUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideBoosterAccelerationErrorLogUseCase(boosterRepository, getBoosterAccelerationErrorMessageUseCase, submitErrorLogUseCase));
  }
}
