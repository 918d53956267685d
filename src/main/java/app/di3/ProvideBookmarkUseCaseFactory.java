/*
 * Produces a VideoBookmarkStatusFetchingUseCase from a VideoRepository and an
 * AuthenticationTokenFetcher through the module's provideVideoSessionBinding, with no dispatcher
 * involved. get resolves both inputs, then the static provide calls the module and null-checks
 * what it returns.
 */
package app.di3;

import authentication.usecase.AuthenticationTokenFetcher;
import javax.inject.Provider;
import video.VideoRepository;
import video2.VideoBookmarkStatusFetchingUseCase;

public final class ProvideBookmarkUseCaseFactory implements Provider<VideoBookmarkStatusFetchingUseCase> {
  private final UseCaseModule2 module;

  private final Provider<VideoRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> tokenUseCaseProvider;

  public ProvideBookmarkUseCaseFactory(UseCaseModule2 module,
      Provider<VideoRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    // Stored under a shorter name; get reads it as the second module argument.
    this.tokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
  }

  public static ProvideBookmarkUseCaseFactory create(UseCaseModule2 module,
      Provider<VideoRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider) {
    return new ProvideBookmarkUseCaseFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider);
  }

  public static VideoBookmarkStatusFetchingUseCase provide(UseCaseModule2 instance,
      VideoRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase) {
    // A null from the module becomes a NullPointerException, so consumers of this provider can
    // rely on a non-null use case.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVideoSessionBinding(repository, getAuthenticationSessionTokenUseCase));
  }

  @Override
  public VideoBookmarkStatusFetchingUseCase get() {
    // The repository is resolved before the token fetcher; a failure in either stops the call
    // before the module runs.
    return provide(module, repositoryProvider.get(), tokenUseCaseProvider.get());
  }
}
