/*
 * Assembles a DgDiamondHistoryUseCase from four inputs: a DgDiamondRepository, an
 * AuthenticationTokenFetcher, a LanguageCodeUseCase and a CoroutineDispatcher. Construction stores
 * one provider per input together with the module. get resolves them in parameter order and calls
 * the static provide, which forwards all four to the module and null-checks the result.
 */
package app.di3;

import app.config.LanguageCodeUseCase;
import app.lorletec.DgDiamondRepository;
import app.diamond.history2.DgDiamondHistoryUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

/**
 * Supplies the DgDiamondHistoryUseCase from provideSessionLanguageDispatchedRepository. Besides
 * the repository, token fetcher and dispatcher, that method also takes the language code use case.
 */
public final class ProvideLanguageConfigFactory implements Provider<DgDiamondHistoryUseCase> {
  private final UseCaseModule2 module;

  private final Provider<DgDiamondRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> tokenUseCaseProvider;

  private final Provider<LanguageCodeUseCase> languageUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProvideLanguageConfigFactory(UseCaseModule2 module,
      Provider<DgDiamondRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    // The token provider lands in tokenUseCaseProvider and the language provider in
    // languageUseCaseProvider; get relies on this mapping for the argument positions.
    this.tokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.languageUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ProvideLanguageConfigFactory create(UseCaseModule2 module,
      Provider<DgDiamondRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ProvideLanguageConfigFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider, dispatcherProvider);
  }

  public static DgDiamondHistoryUseCase provide(UseCaseModule2 instance,
      DgDiamondRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase, CoroutineDispatcher dispatcher) {
    // Arguments follow the module method's parameter order: repository, token fetcher, language
    // use case, dispatcher. A null return raises NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSessionLanguageDispatchedRepository(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher));
  }

  @Override
  public DgDiamondHistoryUseCase get() {
    // The four providers resolve left to right before the module is called. If, say, the language
    // provider throws, the repository and token fetcher have already been resolved but no use case
    // is built.
    return provide(module, repositoryProvider.get(), tokenUseCaseProvider.get(), languageUseCaseProvider.get(), dispatcherProvider.get());
  }
}
