/*
 * Produces a PaymentConfigSessionStoreSpec by passing one PaymentRepository to the module's
 * provideSavePaymentConfigTelco. get resolves the repository and defers to the static provide,
 * which callers with a repository in hand may use directly.
 */
package app.di3;

import app.auth.state.PaymentConfigSessionStoreSpec;
import app.payment.repository.PaymentRepository;
import javax.inject.Provider;

public final class ProvideDiscoverUseCaseFactory implements Provider<PaymentConfigSessionStoreSpec> {
  private final UseCaseModule2 module;

  private final Provider<PaymentRepository> repositoryProvider;

  public ProvideDiscoverUseCaseFactory(UseCaseModule2 module,
      Provider<PaymentRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static ProvideDiscoverUseCaseFactory create(UseCaseModule2 module,
      Provider<PaymentRepository> repositoryProvider) {
    return new ProvideDiscoverUseCaseFactory(module, repositoryProvider);
  }

  public static PaymentConfigSessionStoreSpec provide(UseCaseModule2 instance,
      PaymentRepository repository) {
    // Throws NullPointerException when provideSavePaymentConfigTelco returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSavePaymentConfigTelco(repository));
  }

  @Override
  public PaymentConfigSessionStoreSpec get() {
    // Called again, it resolves again and builds again; no instance is kept.
    return provide(module, repositoryProvider.get());
  }
}
