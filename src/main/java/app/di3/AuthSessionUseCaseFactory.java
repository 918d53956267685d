package app.di3;

import app.auth.state.PaymentCollectionUseCase;
import app.auth.state.PaymentConfigCachedListSpec;
import app.auth.state.PaymentConfigListBuilderSpec;
import app.auth.state.PaymentConfigLiveListSpec;
import app.payment.repository.PaymentRepository;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Has only a static method, so it cannot be handed out as a Provider. Callers pass the resolved
 * repository, token fetcher, three session specs and the CoroutineDispatcher instance directly.
 */
public final class AuthSessionUseCaseFactory {
    public static PaymentCollectionUseCase provideAuthSessionUseCase(UseCaseModule2 module, PaymentRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase, PaymentConfigListBuilderSpec getPaymentConfigNonTelcoSessionUseCase, PaymentConfigLiveListSpec getPaymentConfigTelcoSessionUseCase, PaymentConfigCachedListSpec getPaymentConfigOtherSessionUseCase, CoroutineDispatcher dispatcher) {
        return Preconditions.checkNotNullFromProvides(module.provideGetPaymentCollectionUseCase(repository, getAuthenticationSessionTokenUseCase, getPaymentConfigNonTelcoSessionUseCase, getPaymentConfigTelcoSessionUseCase, getPaymentConfigOtherSessionUseCase, dispatcher));
    }
}
