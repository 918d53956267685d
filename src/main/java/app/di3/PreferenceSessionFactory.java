/*
 * Supplies a VideoPlaylistCollectionFetchingUseCase from a VideoRepository and the
 * AuthenticationTokenFetcher. get() resolves the repository first, then the token fetcher, and
 * hands both with the module to provide. provide delegates to
 * provideVideoPlaylistCollectionFetchingUseCase and throws NullPointerException on null. No
 * CoroutineDispatcher is involved.
 */
package app.di3;

import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import video.VideoRepository;
import video2.VideoPlaylistCollectionFetchingUseCase;
import javax.inject.Provider;

public final class PreferenceSessionFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<VideoRepository> repositoryProvider;

  /**
   * Set from getAuthenticationSessionTokenUseCaseProvider and asked for a value only inside get().
   */
  private final Provider<AuthenticationTokenFetcher> sessionTokenUseCaseProvider;

  public PreferenceSessionFactory(UseCaseModule2 module,
      Provider<VideoRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.sessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
  }

  @Override
  public VideoPlaylistCollectionFetchingUseCase get() {
    return provide(module, repositoryProvider.get(), sessionTokenUseCaseProvider.get());
  }

  /**
   * Same as the constructor, with no added checks.
   */
  public static PreferenceSessionFactory create(UseCaseModule2 module,
      Provider<VideoRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider) {
    return new PreferenceSessionFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider);
  }

  /**
   * Can be used without a factory; get() also routes through here.
   */
  public static VideoPlaylistCollectionFetchingUseCase provide(UseCaseModule2 instance,
      VideoRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoPlaylistCollectionFetchingUseCase(repository, getAuthenticationSessionTokenUseCase));
  }
}
