/*
 * Keeps a PaymentRepository provider and resolves it only in get(). get() then hands the
 * repository to the static providePaymentConfigCollection. That method is the only caller of the
 * module method here, and code that already has a repository can call it directly.
 */
package app.di3;

import app.auth.state.PaymentConfigCollectionUseCase;
import app.payment.repository.PaymentRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies PaymentConfigCollectionUseCase from the payment repository through
 * UseCaseModule2.provideGetPaymentConfigCollection. PaymentConfigStateFactory takes this use case as
 * one of its inputs.
 */
public final class PaymentConfigCollectionFactory implements Provider<PaymentConfigCollectionUseCase> {
    private final UseCaseModule2 module;

    private final Provider<PaymentRepository> repositoryProvider;

    public PaymentConfigCollectionFactory(UseCaseModule2 module, Provider<PaymentRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static PaymentConfigCollectionFactory create(UseCaseModule2 module, Provider<PaymentRepository> repositoryProvider) {
        return new PaymentConfigCollectionFactory(module, repositoryProvider);
    }

    public static PaymentConfigCollectionUseCase providePaymentConfigCollection(UseCaseModule2 module, PaymentRepository repository) {
        // checkNotNullFromProvides raises NullPointerException on a null module result, so a
        // consumer such as PaymentConfigStateFactory never receives null from this path.
        return Preconditions.checkNotNullFromProvides(module.provideGetPaymentConfigCollection(repository));
    }

    @Override
    public PaymentConfigCollectionUseCase get() {
        return providePaymentConfigCollection(module, repositoryProvider.get());
    }
}
