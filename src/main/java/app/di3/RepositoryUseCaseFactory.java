/*
 * Supplies a VideoPlaylistsFetching by passing a VideoRepository and a token fetcher to
 * UseCaseModule2.provideSessionSource. get resolves both providers on every call, and the static
 * helper throws if the module returns null. Neither a language-code use case nor a dispatcher is
 * passed here, unlike RepositoryLanguageFactory, which uses the same repository type.
 */
package app.di3;

import javax.inject.Provider;

import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import video2.VideoPlaylistsFetching;
import video.VideoRepository;

public final class RepositoryUseCaseFactory implements Provider {

  public RepositoryUseCaseFactory(UseCaseModule2 useCaseModule2,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider) {

    this.useCaseModule2 = useCaseModule2;

    this.videoRepositoryProvider = videoRepositoryProvider;

    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;

  }

  private final UseCaseModule2 useCaseModule2;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  @Override
  public  VideoPlaylistsFetching get() {
    // Resolves the repository before the token fetcher. If the first provider throws, the second
    // is not asked.
    return provideRepositoryUseCase(useCaseModule2, videoRepositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get());
  }

  public static RepositoryUseCaseFactory create(UseCaseModule2 useCaseModule2,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider) {
    return new RepositoryUseCaseFactory(useCaseModule2, videoRepositoryProvider, getAuthenticationSessionTokenUseCaseProvider);
  }

  public static VideoPlaylistsFetching provideRepositoryUseCase(UseCaseModule2 instance,
      VideoRepository videoRepository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase) {
    // checkNotNullFromProvides turns a null from provideSessionSource into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionSource( videoRepository, getAuthenticationSessionTokenUseCase));
  }
}
