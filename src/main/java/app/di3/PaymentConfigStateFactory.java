/*
 * Combines app config, a payment-config collection use case, three session specs and a dispatcher
 * into the module's ScopedBooleanSource. The collection use case is the type
 * PaymentConfigCollectionFactory returns, so that factory can back the second provider. Wiring
 * goes through create or the constructor. Module calls go through the static
 * providePaymentConfigState, whether they come from get() or from code that already holds all six
 * values.
 */
package app.di3;

import app.auth.state.PaymentConfigCollectionUseCase;
import app.auth.state.PaymentConfigSessionCacheSpec;
import app.auth.state.PaymentConfigSessionSaverSpec;
import app.auth.state.PaymentConfigSessionStoreSpec;
import app.config.ScopedBooleanSource;
import app.config2.AppConfigRepository;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

/**
 * Supplies the ScopedBooleanSource that UseCaseModule2.provideAppConfigPaymentCollection builds from
 * six dependencies. It holds providers rather than instances, so nothing is resolved until get()
 * runs.
 */
public final class PaymentConfigStateFactory implements Provider<ScopedBooleanSource> {
    private final UseCaseModule2 module;

    private final Provider<AppConfigRepository> appConfigRepositoryProvider;

    private final Provider<PaymentConfigCollectionUseCase> getPaymentConfigCollectionUseCaseProvider;

    /**
     * The non-telco, telco and other session specs each have their own type and field. get()
     * passes them to the module in that order, as the third to fifth arguments.
     */
    private final Provider<PaymentConfigSessionSaverSpec> savePaymentConfigNonTelcoSessionUseCaseProvider;

    private final Provider<PaymentConfigSessionStoreSpec> savePaymentConfigTelcoSessionUseCaseProvider;

    private final Provider<PaymentConfigSessionCacheSpec> savePaymentConfigOtherSessionUseCaseProvider;

    /**
     * Resolved last in get(), so it is only requested after the five other providers have
     * succeeded.
     */
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public PaymentConfigStateFactory(UseCaseModule2 module, Provider<AppConfigRepository> appConfigRepositoryProvider, Provider<PaymentConfigCollectionUseCase> getPaymentConfigCollectionUseCaseProvider, Provider<PaymentConfigSessionSaverSpec> savePaymentConfigNonTelcoSessionUseCaseProvider, Provider<PaymentConfigSessionStoreSpec> savePaymentConfigTelcoSessionUseCaseProvider, Provider<PaymentConfigSessionCacheSpec> savePaymentConfigOtherSessionUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.module = module;
        this.appConfigRepositoryProvider = appConfigRepositoryProvider;
        this.getPaymentConfigCollectionUseCaseProvider = getPaymentConfigCollectionUseCaseProvider;
        this.savePaymentConfigNonTelcoSessionUseCaseProvider = savePaymentConfigNonTelcoSessionUseCaseProvider;
        this.savePaymentConfigTelcoSessionUseCaseProvider = savePaymentConfigTelcoSessionUseCaseProvider;
        this.savePaymentConfigOtherSessionUseCaseProvider = savePaymentConfigOtherSessionUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static PaymentConfigStateFactory create(UseCaseModule2 module, Provider<AppConfigRepository> appConfigRepositoryProvider, Provider<PaymentConfigCollectionUseCase> getPaymentConfigCollectionUseCaseProvider, Provider<PaymentConfigSessionSaverSpec> savePaymentConfigNonTelcoSessionUseCaseProvider, Provider<PaymentConfigSessionStoreSpec> savePaymentConfigTelcoSessionUseCaseProvider, Provider<PaymentConfigSessionCacheSpec> savePaymentConfigOtherSessionUseCaseProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        // Passes all seven arguments straight to the constructor in the same order, and no
        // provider is invoked here.
        return new PaymentConfigStateFactory(module, appConfigRepositoryProvider, getPaymentConfigCollectionUseCaseProvider, savePaymentConfigNonTelcoSessionUseCaseProvider, savePaymentConfigTelcoSessionUseCaseProvider, savePaymentConfigOtherSessionUseCaseProvider, dispatcherProvider);
    }

    public static ScopedBooleanSource providePaymentConfigState(UseCaseModule2 module, AppConfigRepository appConfigRepository, PaymentConfigCollectionUseCase getPaymentConfigCollectionUseCase, PaymentConfigSessionSaverSpec savePaymentConfigNonTelcoSessionUseCase, PaymentConfigSessionStoreSpec savePaymentConfigTelcoSessionUseCase, PaymentConfigSessionCacheSpec savePaymentConfigOtherSessionUseCase, CoroutineDispatcher dispatcher) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so callers receive a ScopedBooleanSource or an exception, never null.
        return Preconditions.checkNotNullFromProvides(module.provideAppConfigPaymentCollection(appConfigRepository, getPaymentConfigCollectionUseCase, savePaymentConfigNonTelcoSessionUseCase, savePaymentConfigTelcoSessionUseCase, savePaymentConfigOtherSessionUseCase, dispatcher));
    }

    @Override
    public ScopedBooleanSource get() {
        // Arguments are evaluated left to right, so providers are called in field order. For
        // example, if the collection provider throws, the three session providers and the
        // dispatcher are never asked and the module is not called.
        return providePaymentConfigState(module, appConfigRepositoryProvider.get(), getPaymentConfigCollectionUseCaseProvider.get(), savePaymentConfigNonTelcoSessionUseCaseProvider.get(), savePaymentConfigTelcoSessionUseCaseProvider.get(), savePaymentConfigOtherSessionUseCaseProvider.get(), dispatcherProvider.get());
    }
}
