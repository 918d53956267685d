/*
 * Static helper that builds a ProfileSessionDispatcher from a CountryListFetcher, the
 * AuthenticationTokenFetcher and a CoroutineDispatcher through the module. It throws
 * NullPointerException if the module returns null.
 */
package app.di3;

import country.ProfileSessionDispatcher;
import authentication.usecase.AuthenticationTokenFetcher;
import country2.CountryListFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ProfileSessionDispatcherFactory {
  public static ProfileSessionDispatcher provide(UseCaseModule2 instance,
      CountryListFetcher repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideProfileSessionDispatcher(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
