/*
 * Builds a VideoViewSubmitting from a VideoRepository, an AuthenticationTokenFetcher, a
 * LanguageCodeUseCase and a VideoInfoFetching through
 * UseCaseModule2.provideVideoInfoCollectionBinding. Its first three input types are the same as
 * those of TeamLineupFactory and VideoLineupFactory, so one set of providers can serve all three.
 * The VideoInfoFetching input is only taken here. The constructor and create only store providers,
 * and get() resolves them.
 */
package app.di3;

import app.config.LanguageCodeUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import video.VideoRepository;
import video2.VideoInfoFetching;
import video2.VideoViewSubmitting;

public final class VideoInfoFactory implements Provider<VideoViewSubmitting> {
    private final UseCaseModule2 module;

    private final Provider<VideoRepository> repositoryProvider;

    private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

    private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

    /**
     * Supplies the fourth and last module argument, resolved after the language use case.
     */
    private final Provider<VideoInfoFetching> getVideoInfoUseCaseProvider;

    public VideoInfoFactory(UseCaseModule2 module, Provider<VideoRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider, Provider<VideoInfoFetching> getVideoInfoUseCaseProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
        this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
        this.getVideoInfoUseCaseProvider = getVideoInfoUseCaseProvider;
    }

    public static VideoInfoFactory create(UseCaseModule2 module, Provider<VideoRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider, Provider<VideoInfoFetching> getVideoInfoUseCaseProvider) {
        // Forwards to the constructor unchanged.
        return new VideoInfoFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider, getVideoInfoUseCaseProvider);
    }

    public static VideoViewSubmitting provideVideoInfo(UseCaseModule2 module, VideoRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase, LanguageCodeUseCase getAppLanguageDiscoverUseCase, VideoInfoFetching getVideoInfoUseCase) {
        // A null from the module method is thrown as NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideVideoInfoCollectionBinding(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, getVideoInfoUseCase));
    }

    @Override
    public VideoViewSubmitting get() {
        // Providers are called repository, token fetcher, language, then info fetcher. For
        // example, if the language provider throws, the VideoInfoFetching provider is never asked.
        return provideVideoInfo(module, repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get(), getVideoInfoUseCaseProvider.get());
    }
}
