/*
 * Builds a VideoBookmarkSubmittingAlt by passing a VideoRepository, an AuthenticationTokenFetcher
 * and a LanguageCodeUseCase to UseCaseModule2.provideVideoCollectionBinding. It has the same
 * inputs as TeamLineupFactory but a different module method and result type. The providers are
 * stored at construction and resolved only inside get(), which delegates to the static
 * provideVideoLineup.
 */
package app.di3;

import app.config.LanguageCodeUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import video.VideoRepository;
import video2.VideoBookmarkSubmittingAlt;

public final class VideoLineupFactory implements Provider<VideoBookmarkSubmittingAlt> {
    private final UseCaseModule2 module;

    private final Provider<VideoRepository> repositoryProvider;

    private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

    private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

    public VideoLineupFactory(UseCaseModule2 module, Provider<VideoRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
        this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
    }

    public static VideoLineupFactory create(UseCaseModule2 module, Provider<VideoRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
        // No provider is called here, so wiring succeeds even if a provider would fail later.
        return new VideoLineupFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider);
    }

    public static VideoBookmarkSubmittingAlt provideVideoLineup(UseCaseModule2 module, VideoRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase, LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideVideoCollectionBinding(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
    }

    @Override
    public VideoBookmarkSubmittingAlt get() {
        // Resolution order is repository, token fetcher, then language use case. A throw from an
        // earlier provider skips the later ones.
        return provideVideoLineup(module, repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get());
    }
}
