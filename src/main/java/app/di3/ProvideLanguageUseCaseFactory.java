/*
 * Builds a VideoCollectionFetchingUseCase by handing a VideoRepository, an
 * AuthenticationTokenFetcher and a LanguageCodeUseCase to the module's
 * provideSessionLanguageStore; no dispatcher is passed. get resolves the three inputs and calls
 * the static provide, which null-checks the module's result.
 */
package app.di3;

import app.config.LanguageCodeUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import javax.inject.Provider;
import video.VideoRepository;
import video2.VideoCollectionFetchingUseCase;

public final class ProvideLanguageUseCaseFactory implements Provider<VideoCollectionFetchingUseCase> {
  private final UseCaseModule2 module;

  private final Provider<VideoRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> tokenUseCaseProvider;

  private final Provider<LanguageCodeUseCase> languageUseCaseProvider;

  public ProvideLanguageUseCaseFactory(UseCaseModule2 module,
      Provider<VideoRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.tokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    // The language provider is stored as languageUseCaseProvider; get passes it as the third
    // module argument.
    this.languageUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
  }

  public static ProvideLanguageUseCaseFactory create(UseCaseModule2 module,
      Provider<VideoRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    return new ProvideLanguageUseCaseFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider);
  }

  public static VideoCollectionFetchingUseCase provide(UseCaseModule2 instance,
      VideoRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    // Throws NullPointerException if provideSessionLanguageStore returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSessionLanguageStore(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
  }

  @Override
  public VideoCollectionFetchingUseCase get() {
    // Resolution runs repository, then token fetcher, then language use case. Each call repeats it
    // and rebuilds through the module, with no caching in this class.
    return provide(module, repositoryProvider.get(), tokenUseCaseProvider.get(), languageUseCaseProvider.get());
  }
}
