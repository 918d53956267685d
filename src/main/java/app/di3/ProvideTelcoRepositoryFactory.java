/*
 * Builds a PaymentConfigSessionCacheSpec by passing a PaymentRepository to the module's
 * provideSavePaymentConfigCollection. get resolves the repository and defers to the static
 * provide, which callers with a repository may use directly.
 */
package app.di3;

import app.auth.state.PaymentConfigSessionCacheSpec;
import app.payment.repository.PaymentRepository;
import javax.inject.Provider;

public final class ProvideTelcoRepositoryFactory implements Provider<PaymentConfigSessionCacheSpec> {
  private final UseCaseModule2 module;

  private final Provider<PaymentRepository> repositoryProvider;

  public ProvideTelcoRepositoryFactory(UseCaseModule2 module,
      Provider<PaymentRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static ProvideTelcoRepositoryFactory create(UseCaseModule2 module,
      Provider<PaymentRepository> repositoryProvider) {
    return new ProvideTelcoRepositoryFactory(module, repositoryProvider);
  }

  public static PaymentConfigSessionCacheSpec provide(UseCaseModule2 instance,
      PaymentRepository repository) {
    // Throws NullPointerException if provideSavePaymentConfigCollection returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSavePaymentConfigCollection(repository));
  }

  @Override
  public PaymentConfigSessionCacheSpec get() {
    // Resolves and rebuilds on every call; nothing is cached here.
    return provide(module, repositoryProvider.get());
  }
}
