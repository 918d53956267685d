/*
 * Supplies an ErrorLogSubmitUseCase by resolving an ErrorLogRepository from its provider and
 * passing it to UseCaseModule2.provideErrorLogRepositoryBinding. get does the resolution on every
 * call, and the static helper turns a null result into a NullPointerException.
 */
package app.di3;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.errorlog.ErrorLogSubmitUseCase;
import errorlog.ErrorLogRepository;

public final class CatalogUseCaseFactory implements Provider {

  public CatalogUseCaseFactory(UseCaseModule2 useCaseModule2,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {

    this.useCaseModule2 = useCaseModule2;

    this.errorLogRepositoryProvider = errorLogRepositoryProvider;

  }

  private final UseCaseModule2 useCaseModule2;

  private final Provider<ErrorLogRepository> errorLogRepositoryProvider;


  @Override
  public ErrorLogSubmitUseCase get() {
    // The repository provider is asked on each call, so each new use case wraps either a shared or
    // a fresh repository, depending on that provider's scope.
    return provideErrorLogSubmitUseCase(useCaseModule2, errorLogRepositoryProvider.get());
  }

  public static CatalogUseCaseFactory create(UseCaseModule2 useCaseModule2,
      Provider<ErrorLogRepository> errorLogRepositoryProvider) {
    return new CatalogUseCaseFactory(useCaseModule2, errorLogRepositoryProvider);
  }

  public static ErrorLogSubmitUseCase provideErrorLogSubmitUseCase(UseCaseModule2 instance,
      ErrorLogRepository errorLogRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorLogRepositoryBinding(errorLogRepository));
  }
}
