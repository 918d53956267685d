package app.di3;

import authentication.usecase.AuthenticationTokenFetcher;
import app.product.data.TransactionRepository;
import app.product.state.TransactionDetailFetching;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Static only. Returns TransactionDetailFetching from provideRewardInstanceBinding, taking the
 * CoroutineDispatcher instance last, and throws on a null result.
 */
public final class SessionRepositoryFactory { public static TransactionDetailFetching provideSessionRepository(UseCaseModule2 module, TransactionRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase, CoroutineDispatcher dispatcher) { return Preconditions.checkNotNullFromProvides(module.provideRewardInstanceBinding(repository, getAuthenticationSessionTokenUseCase, dispatcher)); } }
