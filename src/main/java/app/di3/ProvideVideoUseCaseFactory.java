/*
 * Builds a VideoStreamUseCase from a VideoRepository and an AuthenticationTokenFetcher through the
 * module's provideSessionStore. get resolves both inputs and hands them to the static provide,
 * which makes the module call and rejects a null result.
 */
package app.di3;

import authentication.usecase.AuthenticationTokenFetcher;
import javax.inject.Provider;
import video.VideoRepository;
import video2.VideoStreamUseCase;

public final class ProvideVideoUseCaseFactory implements Provider<VideoStreamUseCase> {
  private final UseCaseModule2 module;

  private final Provider<VideoRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> tokenUseCaseProvider;

  public ProvideVideoUseCaseFactory(UseCaseModule2 module,
      Provider<VideoRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    // The token provider is stored as tokenUseCaseProvider; get passes it as the second module
    // argument.
    this.tokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
  }

  public static ProvideVideoUseCaseFactory create(UseCaseModule2 module,
      Provider<VideoRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider) {
    return new ProvideVideoUseCaseFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider);
  }

  public static VideoStreamUseCase provide(UseCaseModule2 instance,
      VideoRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSessionStore(repository, getAuthenticationSessionTokenUseCase));
  }

  @Override
  public VideoStreamUseCase get() {
    // The repository resolves before the token fetcher on every call. Nothing is cached, and a
    // throwing provider stops the call before the module runs.
    return provide(module, repositoryProvider.get(), tokenUseCaseProvider.get());
  }
}
