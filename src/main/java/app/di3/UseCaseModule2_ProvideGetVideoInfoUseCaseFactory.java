package app.di3;

import app.config.LanguageCodeUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import video.VideoRepository;
import video2.VideoInfoFetching;

/**
 * Dagger's factory for UseCaseModule2.provideGetVideoInfoUseCase (no processor runs here; written in
 * its generated form).
 */
public final class UseCaseModule2_ProvideGetVideoInfoUseCaseFactory implements Factory<VideoInfoFetching> {
  private final UseCaseModule2 module;

  private final Provider<VideoRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

  public UseCaseModule2_ProvideGetVideoInfoUseCaseFactory(UseCaseModule2 module,
      Provider<VideoRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
  }

  @Override
  public VideoInfoFetching get() {
    return provideGetVideoInfoUseCase(module, repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get());
  }

  public static UseCaseModule2_ProvideGetVideoInfoUseCaseFactory create(UseCaseModule2 module,
      Provider<VideoRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
    return new UseCaseModule2_ProvideGetVideoInfoUseCaseFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider);
  }

  public static VideoInfoFetching provideGetVideoInfoUseCase(UseCaseModule2 instance,
      VideoRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetVideoInfoUseCase(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
  }
}
