/*
 * Supplies a PaymentConfigCachedListSpec from UseCaseModule2.provideGetPaymentConfigOther and a
 * PaymentRepository resolved in get(). This type matches the other-session argument of
 * AuthSessionUseCaseFactory.provideAuthSessionUseCase.
 */
package app.di3;

import app.auth.state.PaymentConfigCachedListSpec;
import app.payment.repository.PaymentRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentConfigOtherFactory implements Provider<PaymentConfigCachedListSpec> {
    private final UseCaseModule2 module;

    private final Provider<PaymentRepository> repositoryProvider;

    public PaymentConfigOtherFactory(UseCaseModule2 module, Provider<PaymentRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static PaymentConfigOtherFactory create(UseCaseModule2 module, Provider<PaymentRepository> repositoryProvider) {
        return new PaymentConfigOtherFactory(module, repositoryProvider);
    }

    public static PaymentConfigCachedListSpec providePaymentConfigOther(UseCaseModule2 module, PaymentRepository repository) {
        // A null module result is thrown as NullPointerException rather than returned.
        return Preconditions.checkNotNullFromProvides(module.provideGetPaymentConfigOther(repository));
    }

    @Override
    public PaymentConfigCachedListSpec get() {
        // Resolves the repository on each call, and no instance is cached here.
        return providePaymentConfigOther(module, repositoryProvider.get());
    }
}
