/*
 * Builds a VideoPlaylistFetchingUseCase on demand. get() resolves the VideoRepository, then the
 * AuthenticationTokenFetcher, and passes both with the module to provide. provide calls
 * provideVideoPlaylistFetchingUseCase and rejects a null result with a NullPointerException. The
 * shape matches PreferenceSessionFactory, but this factory asks the module for a different use
 * case.
 */
package app.di3;

import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import video.VideoRepository;
import video2.VideoPlaylistFetchingUseCase;
import javax.inject.Provider;

/**
 * Provider for VideoPlaylistFetchingUseCase, built from a VideoRepository and the session token
 * fetcher. Despite the class name, no CoroutineDispatcher is involved.
 */
public final class RepositorySessionTokenFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<VideoRepository> repositoryProvider;

  /**
   * Set from getAuthenticationSessionTokenUseCaseProvider and resolved only inside get().
   */
  private final Provider<AuthenticationTokenFetcher> sessionTokenUseCaseProvider;

  public RepositorySessionTokenFactory(UseCaseModule2 module,
      Provider<VideoRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
  }

  @Override
  public VideoPlaylistFetchingUseCase get() {
    return provide(module, repositoryProvider.get(), sessionTokenUseCaseProvider.get());
  }

  /**
   * Wraps the constructor.
   */
  public static RepositorySessionTokenFactory create(UseCaseModule2 module,
      Provider<VideoRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider) {
    return new RepositorySessionTokenFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider);
  }

  /**
   * Static, so it can run without a factory instance. get() also goes through it, so both paths
   * share the null check.
   */
  public static VideoPlaylistFetchingUseCase provide(UseCaseModule2 instance,
      VideoRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoPlaylistFetchingUseCase(repository, getAuthenticationSessionTokenUseCase));
  }
}
