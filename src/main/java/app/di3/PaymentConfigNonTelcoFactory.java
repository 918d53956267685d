/*
 * Supplies a PaymentConfigListBuilderSpec from UseCaseModule2.providePaymentRepository and a
 * PaymentRepository resolved in get(). That spec type is the non-telco session argument of
 * AuthSessionUseCaseFactory.provideAuthSessionUseCase, so this factory's output can fill that
 * slot.
 */
package app.di3;

import app.auth.state.PaymentConfigListBuilderSpec;
import app.payment.repository.PaymentRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentConfigNonTelcoFactory implements Provider<PaymentConfigListBuilderSpec> {
    private final UseCaseModule2 module;

    private final Provider<PaymentRepository> repositoryProvider;

    public PaymentConfigNonTelcoFactory(UseCaseModule2 module, Provider<PaymentRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static PaymentConfigNonTelcoFactory create(UseCaseModule2 module, Provider<PaymentRepository> repositoryProvider) {
        return new PaymentConfigNonTelcoFactory(module, repositoryProvider);
    }

    public static PaymentConfigListBuilderSpec providePaymentConfigNonTelco(UseCaseModule2 module, PaymentRepository repository) {
        // A null from the module becomes a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providePaymentRepository(repository));
    }

    @Override
    public PaymentConfigListBuilderSpec get() {
        // The repository is requested again on every call.
        return providePaymentConfigNonTelco(module, repositoryProvider.get());
    }
}
