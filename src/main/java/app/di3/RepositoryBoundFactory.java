package app.di3;

import authentication.usecase.AuthenticationTokenFetcher;
import app.config.LanguageCodeUseCase;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import region.DistrictCollectionContract;
import app.region.RegionRepository;

public final class RepositoryBoundFactory {

  public static DistrictCollectionContract provideDistrictCollectionContract(
      UseCaseModule2 instance, CoroutineDispatcher dispatcher,
      RegionRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase) {
    // This delegates to the module method with the dispatcher first. A null return from the module
    // throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageRepositoryBinding(dispatcher, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase));
  }
}
