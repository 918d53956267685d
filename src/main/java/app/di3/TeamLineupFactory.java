/*
 * Supplies a VideoBookmarkSubmitting built by UseCaseModule2.provideVideoRepositoryBinding from a
 * VideoRepository, an AuthenticationTokenFetcher and a LanguageCodeUseCase. The language input is
 * the type AppLanguageDiscoverUseCaseFactory returns. VideoLineupFactory takes the same three
 * inputs but calls provideVideoCollectionBinding and returns VideoBookmarkSubmittingAlt, so the
 * two factories are not interchangeable when wiring.
 */
package app.di3;

import app.config.LanguageCodeUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import video.VideoRepository;
import video2.VideoBookmarkSubmitting;

public final class TeamLineupFactory implements Provider<VideoBookmarkSubmitting> {
    private final UseCaseModule2 module;

    private final Provider<VideoRepository> repositoryProvider;

    private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

    /**
     * Supplies the third module argument and is resolved last in get().
     */
    private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider;

    public TeamLineupFactory(UseCaseModule2 module, Provider<VideoRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
        this.getAppLanguageDiscoverUseCaseProvider = getAppLanguageDiscoverUseCaseProvider;
    }

    public static TeamLineupFactory create(UseCaseModule2 module, Provider<VideoRepository> repositoryProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCaseProvider) {
        // Only forwards to the constructor, so none of the three providers is called yet.
        return new TeamLineupFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getAppLanguageDiscoverUseCaseProvider);
    }

    public static VideoBookmarkSubmitting provideTeamLineup(UseCaseModule2 module, VideoRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase, LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
        // checkNotNullFromProvides raises NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(module.provideVideoRepositoryBinding(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
    }

    @Override
    public VideoBookmarkSubmitting get() {
        // Providers are resolved repository first, then token fetcher, then language use case. If
        // an earlier one throws, the later ones are not called.
        return provideTeamLineup(module, repositoryProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getAppLanguageDiscoverUseCaseProvider.get());
    }
}
