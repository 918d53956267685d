package app.di3;

import analytic2.AnalyticSubmitUseCase;
import analytic.repository.AnalyticSubmitRepository;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class RepositoryDispatcherFactory {

  public static AnalyticSubmitUseCase provideAnalyticSubmitUseCase(
      UseCaseModule2 instance,
      AnalyticSubmitRepository repository, CoroutineDispatcher dispatcher) {
    // A null return from the module method throws NullPointerException instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideToRepositoryDispatched(repository, dispatcher));
  }
}
