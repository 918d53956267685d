package app.di3;

import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import pelbevex.PelbeVexPollingFlow;
import app.pelbevex.PelbeVexFetcher;

public final class SettingsStateFactory {

  public static PelbeVexPollingFlow providePelbeVexPollingFlow(
      UseCaseModule2 instance, PelbeVexFetcher repository,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase, CoroutineDispatcher dispatcher) {
    // A null from provideDispatcherBinding throws NullPointerException, so the flow is never
    // injected as null.
    return Preconditions.checkNotNullFromProvides(instance.provideDispatcherBinding( repository, getAuthenticationSessionTokenUseCase, dispatcher));
  }
}
