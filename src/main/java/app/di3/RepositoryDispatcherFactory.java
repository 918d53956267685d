/*
 * Supplies an AnalyticSubmitUseCase by resolving an AnalyticSubmitRepository and a coroutine
 * dispatcher and passing them to UseCaseModule2.provideToRepositoryDispatched. get resolves both
 * providers on each call, and the static helper rejects a null result.
 */
package app.di3;

import analytic2.AnalyticSubmitUseCase;
import analytic.repository.AnalyticSubmitRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class RepositoryDispatcherFactory implements Provider<AnalyticSubmitUseCase> {
  private final UseCaseModule2 module;

  private final Provider<AnalyticSubmitRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RepositoryDispatcherFactory(UseCaseModule2 module,
      Provider<AnalyticSubmitRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AnalyticSubmitUseCase get() {
    // The repository is resolved before the dispatcher. If the repository provider throws, the
    // dispatcher provider is never asked.
    return provideAnalyticSubmitUseCase(module, repositoryProvider.get(), dispatcherProvider.get());
  }

  public static RepositoryDispatcherFactory create(UseCaseModule2 module,
      Provider<AnalyticSubmitRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RepositoryDispatcherFactory(module, repositoryProvider, dispatcherProvider);
  }

  public static AnalyticSubmitUseCase provideAnalyticSubmitUseCase(
      UseCaseModule2 instance,
      AnalyticSubmitRepository repository, CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideToRepositoryDispatched(repository, dispatcher));
  }
}
