/*
 * Supplies a LocalDataSource built by RepositoryModule3's providePaymentRepository from a
 * PaymentConfigMapper and a PaymentConfigStore. Both come from providers that are stored at
 * construction and read only in get(). The static providePaymentService takes ready values and
 * rejects a null result from the module.
 */
package app.di;

import app.payment.data.LocalDataSource;
import app.payment.config.PaymentConfigMapper;
import app.payment.config.PaymentConfigStore;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentServiceFactory implements Provider {
  private final RepositoryModule3 module;

  private final Provider<PaymentConfigMapper> paymentConfigLocalServiceProvider;

  private final Provider<PaymentConfigStore> paymentLocalServiceProvider;

  /**
   * Stores the two providers without calling them, so neither dependency is created yet.
   */
  public PaymentServiceFactory(RepositoryModule3 module,
      Provider<PaymentConfigMapper> paymentConfigLocalServiceProvider,
      Provider<PaymentConfigStore> paymentLocalServiceProvider) {
    this.module = module;
    this.paymentConfigLocalServiceProvider = paymentConfigLocalServiceProvider;
    this.paymentLocalServiceProvider = paymentLocalServiceProvider;
  }

  public static PaymentServiceFactory create(RepositoryModule3 module,
      Provider<PaymentConfigMapper> paymentConfigLocalServiceProvider,
      Provider<PaymentConfigStore> paymentLocalServiceProvider) {
    return new PaymentServiceFactory(module, paymentConfigLocalServiceProvider, paymentLocalServiceProvider);
  }

  public static LocalDataSource providePaymentService(RepositoryModule3 module,
      PaymentConfigMapper paymentConfigLocalService,
      PaymentConfigStore paymentLocalService) {
    // A null LocalDataSource from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePaymentRepository(paymentConfigLocalService, paymentLocalService));
  }

  @Override
  public LocalDataSource get() {
    // The mapper is fetched before the store, matching providePaymentRepository's parameter order;
    // because the two types differ, swapping them would not compile.
    return providePaymentService(module, paymentConfigLocalServiceProvider.get(), paymentLocalServiceProvider.get());
  }
}
