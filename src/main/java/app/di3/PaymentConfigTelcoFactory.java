/*
 * Supplies a PaymentConfigLiveListSpec from UseCaseModule2.provideGetPaymentConfigTelco and a
 * PaymentRepository that get() resolves. The spec type matches the telco-session argument of
 * AuthSessionUseCaseFactory.provideAuthSessionUseCase.
 */
package app.di3;

import app.auth.state.PaymentConfigLiveListSpec;
import app.payment.repository.PaymentRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentConfigTelcoFactory implements Provider<PaymentConfigLiveListSpec> {
    private final UseCaseModule2 module;

    private final Provider<PaymentRepository> repositoryProvider;

    public PaymentConfigTelcoFactory(UseCaseModule2 module, Provider<PaymentRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static PaymentConfigTelcoFactory create(UseCaseModule2 module, Provider<PaymentRepository> repositoryProvider) {
        // Only stores its arguments, so the repository provider is first called from get().
        return new PaymentConfigTelcoFactory(module, repositoryProvider);
    }

    public static PaymentConfigLiveListSpec providePaymentConfigTelco(UseCaseModule2 module, PaymentRepository repository) {
        // Raises NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideGetPaymentConfigTelco(repository));
    }

    @Override
    public PaymentConfigLiveListSpec get() {
        return providePaymentConfigTelco(module, repositoryProvider.get());
    }
}
