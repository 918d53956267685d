package app.di3;

import app.altatro.AltaTroRepository;
import app.dispatch.e0_2;
import verse.VerseContract;
import javax.inject.Provider;

/**
 * Supplies the VerseContract from a AltaTroRepository and a dispatcher, through the module's
 * provideRepositoryDispatcher.
 */
public final class ProvideRepoDispatcherFactory implements Provider<VerseContract> {
  private final AppModule2 module;

  private final Provider<AltaTroRepository> repositoryProvider;

  private final Provider<e0_2> dispatcherProvider;

  public ProvideRepoDispatcherFactory(AppModule2 module,
      Provider<AltaTroRepository> repositoryProvider,
      Provider<e0_2> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ProvideRepoDispatcherFactory create(AppModule2 module,
      Provider<AltaTroRepository> repositoryProvider,
      Provider<e0_2> dispatcherProvider) {
    return new ProvideRepoDispatcherFactory(module, repositoryProvider, dispatcherProvider);
  }

  /**
   * Static so that callers with both dependencies in hand can skip the provider wrappers. get()
   * delegates here.
   */
  public static VerseContract provide(AppModule2 instance,
      AltaTroRepository repository, e0_2 dispatcher) {
    return dagger.internal.b_2.d(instance.provideRepositoryDispatcher(repository, dispatcher));
  }

  @Override
  public VerseContract get() {
    return provide(module, repositoryProvider.get(),dispatcherProvider.get());
  }
}
