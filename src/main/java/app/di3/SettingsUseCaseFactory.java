package app.di3;

import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import pelbevex.PelbeVexFetchingFlow;
import app.pelbevex.PelbeVexFetcher;

public final class SettingsUseCaseFactory {

  public static PelbeVexFetchingFlow providePelbeVexFetchingFlow(
      UseCaseModule2 instance, PelbeVexFetcher repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase, CoroutineDispatcher dispatcher) {
    // A null from provideSessionDispatchedBinding throws NullPointerException, so the flow is
    // never injected as null.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionDispatchedBinding(repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
