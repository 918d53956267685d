/*
 * Supplies a BoosterAccelerationStarter from a BoosterRepository, a BoosterConfigStringFetcher and
 * an ErrorLogSubmitUseCase, using BoosterUseCaseModule rather than UseCaseModule2. get() resolves
 * the three providers in declaration order and hands the results to provide. provide calls the
 * module's provideBoosterAccelerationErrorUseCase and turns a null return into a
 * NullPointerException.
 */
package app.di3;

import app.booster.data.BoosterRepository;
import app.booster2.BoosterAccelerationStarter;
import app.booster2.BoosterConfigStringFetcher;
import app.errorlog.ErrorLogSubmitUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoosterErrorLogFactory implements Provider {
  private final BoosterUseCaseModule module;

  private final Provider<BoosterRepository> boosterRepositoryProvider;

  /**
   * Holds the provider passed as getBoosterAccelerationErrorMessageUseCaseProvider. Its value
   * reaches the module as the second argument.
   */
  private final Provider<BoosterConfigStringFetcher> errorMessageUseCaseProvider;

  private final Provider<ErrorLogSubmitUseCase> submitErrorLogUseCaseProvider;

  public BoosterErrorLogFactory(BoosterUseCaseModule module,
      Provider<BoosterRepository> boosterRepositoryProvider,
      Provider<BoosterConfigStringFetcher> getBoosterAccelerationErrorMessageUseCaseProvider,
      Provider<ErrorLogSubmitUseCase> submitErrorLogUseCaseProvider) {
    this.module = module;
    this.boosterRepositoryProvider = boosterRepositoryProvider;
    this.errorMessageUseCaseProvider = getBoosterAccelerationErrorMessageUseCaseProvider;
    this.submitErrorLogUseCaseProvider = submitErrorLogUseCaseProvider;
  }

  @Override
  public BoosterAccelerationStarter get() {
    // One get() makes three provider calls and then one module call: the repository first, then
    // the string fetcher, then the error-log use case. If an earlier provider throws, the later
    // ones are not asked.
    return provide(module, boosterRepositoryProvider.get(), errorMessageUseCaseProvider.get(), submitErrorLogUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor.
   */
  public static BoosterErrorLogFactory create(BoosterUseCaseModule module,
      Provider<BoosterRepository> boosterRepositoryProvider,
      Provider<BoosterConfigStringFetcher> getBoosterAccelerationErrorMessageUseCaseProvider,
      Provider<ErrorLogSubmitUseCase> submitErrorLogUseCaseProvider) {
    return new BoosterErrorLogFactory(module, boosterRepositoryProvider, getBoosterAccelerationErrorMessageUseCaseProvider, submitErrorLogUseCaseProvider);
  }

  public static BoosterAccelerationStarter provide(BoosterUseCaseModule instance,
      BoosterRepository boosterRepository,
      BoosterConfigStringFetcher getBoosterAccelerationErrorMessageUseCase,
      ErrorLogSubmitUseCase submitErrorLogUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideBoosterAccelerationErrorUseCase(boosterRepository, getBoosterAccelerationErrorMessageUseCase, submitErrorLogUseCase));
  }
}
