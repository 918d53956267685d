/*
 * Supplies a PaymentConfigSessionSaverSpec from a PaymentRepository. get() resolves the repository
 * and forwards it, with the UseCaseModule2, to provide, which calls
 * providePaymentConfigSessionSaverSpec.
 */
package app.di3;

import app.auth.state.PaymentConfigSessionSaverSpec;
import app.payment.repository.PaymentRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OrderRepositoryFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<PaymentRepository> repositoryProvider;

  public OrderRepositoryFactory(UseCaseModule2 module,
      Provider<PaymentRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentConfigSessionSaverSpec get() {
    return provide(module, repositoryProvider.get());
  }

  /**
   * Equivalent to the constructor, with no extra checks.
   */
  public static OrderRepositoryFactory create(UseCaseModule2 module,
      Provider<PaymentRepository> repositoryProvider) {
    return new OrderRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Can also be called without a factory instance. A null from the module is rejected with a
   * NullPointerException rather than returned.
   */
  public static PaymentConfigSessionSaverSpec provide(UseCaseModule2 instance,
      PaymentRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentConfigSessionSaverSpec(repository));
  }
}
