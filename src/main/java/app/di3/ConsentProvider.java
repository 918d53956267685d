/*
 * Builds a RegionCollectionContract through UseCaseModule2.provideBonusPurchaseBinding from a
 * RegionRepository, a token fetcher and a dispatcher.
 */
package app.di3;

import kotlinx.coroutines.CoroutineDispatcher;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import region.RegionCollectionContract;
import app.region.RegionRepository;

/**
 * Holds no state; callers invoke the static method directly.
 */
public final class ConsentProvider {
  public static RegionCollectionContract provideConsent(UseCaseModule2 instance,
      RegionRepository repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    // Non-null results pass through unchanged; null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBonusPurchaseBinding(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
