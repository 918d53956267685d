/*
 * Turns a DgVerseRepository and a CoroutineDispatcher into a VerseContract. The instance keeps
 * their providers and resolves both on each get, while the static provide makes the module call
 * and the null check.
 */
package app.di3;

import app.altatro.DgVerseRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import verse.VerseContract;
import javax.inject.Provider;

/**
 * Supplies the VerseContract from a DgVerseRepository and a dispatcher, through the module's
 * provideRepositoryDispatcher.
 */
public final class ProvideRepoDispatcherFactory implements Provider<VerseContract> {
  private final UseCaseModule2 module;

  private final Provider<DgVerseRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProvideRepoDispatcherFactory(UseCaseModule2 module,
      Provider<DgVerseRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ProvideRepoDispatcherFactory create(UseCaseModule2 module,
      Provider<DgVerseRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProvideRepoDispatcherFactory(module, repositoryProvider, dispatcherProvider);
  }

  public static VerseContract provide(UseCaseModule2 instance,
      DgVerseRepository repository, CoroutineDispatcher dispatcher) {
    // A null from provideRepositoryDispatcher throws NullPointerException rather than reaching the
    // injector's consumer.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRepositoryDispatcher(repository, dispatcher));
  }

  @Override
  public VerseContract get() {
    // The repository resolves before the dispatcher; if either provider throws, the module is not
    // called. Nothing is cached between calls.
    return provide(module, repositoryProvider.get(),dispatcherProvider.get());
  }
}
