/*
 * Supplies a PrefixRegexUseCase built by UseCaseModule2.provideContentDispatchedRepository from a
 * ContentRepository and a dispatcher. get() resolves both providers and delegates to the static
 * provideProviderRegex. That method throws NullPointerException if the module returns null.
 */
package app.di3;

import app.content2.PrefixRegexUseCase;
import content.ContentRepository;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProviderRegexProvider implements Provider {
  private final UseCaseModule2 module;

  /**
   * ReleaseProvider passes the same ContentRepository type to its module method.
   */
  private final Provider<ContentRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProviderRegexProvider(UseCaseModule2 module,
      Provider<ContentRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ProviderRegexProvider create(UseCaseModule2 module,
      Provider<ContentRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProviderRegexProvider(module, repositoryProvider, dispatcherProvider);
  }

  public static PrefixRegexUseCase provideProviderRegex(UseCaseModule2 instance,
      ContentRepository repository, CoroutineDispatcher dispatcher) {
    // The repository goes first and the dispatcher second, as the module method takes them.
    return Preconditions.checkNotNullFromProvides(instance.provideContentDispatchedRepository(repository, dispatcher));
  }

  @Override
  public PrefixRegexUseCase get() {
    // MsisdnBonusProvider expects the PrefixRegexUseCase type returned here.
    return provideProviderRegex(module, repositoryProvider.get(), dispatcherProvider.get());
  }
}
