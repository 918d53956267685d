/*
 * Supplies a VideoFetching by passing a VideoRepository, a token fetcher and a language-code use
 * case to UseCaseModule2.provideSessionLanguageBinding. Unlike most neighbouring factories, no
 * coroutine dispatcher is involved. Construction only stores the module and the three providers.
 * get resolves them in that order on every call and delegates to the static helper, which rejects
 * a null result.
 */
package app.di3;

import javax.inject.Provider;

import authentication.usecase.AuthenticationTokenFetcher;
import app.config.LanguageCodeUseCase;
import dagger.internal.Preconditions;
import video2.VideoFetching;
import video.VideoRepository;

public final class RepositoryLanguageFactory implements Provider {

  public RepositoryLanguageFactory(UseCaseModule2 useCaseModule22,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {

    this.useCaseModule22 = useCaseModule22;

    this.videoRepositoryProvider = videoRepositoryProvider;

    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;

    this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;

  }

  /**
   * The module whose provideSessionLanguageBinding method builds the VideoFetching; it is reused
   * on each get call.
   */
  private final UseCaseModule2 useCaseModule22;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  @Override
  public  VideoFetching get() {
    // The video repository is resolved first and the language-code use case last. A provider that
    // throws prevents the module call.
    return provideVideoFetching(useCaseModule22, videoRepositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get());
  }

  public static RepositoryLanguageFactory create(UseCaseModule2 useCaseModule22,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    return new RepositoryLanguageFactory(useCaseModule22, videoRepositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider);
  }

  public static VideoFetching provideVideoFetching(UseCaseModule2 instance,
      VideoRepository videoRepository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    // A null from provideSessionLanguageBinding is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionLanguageBinding( videoRepository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
  }
}
