/*
 * Builds a ProductItemCollectionUseCase from a ProductRepository, an AuthenticationTokenFetcher,
 * three payment config specs and a CoroutineDispatcher, through the module's
 * provideProductPaymentConfigDispatched. The instance holds one provider per input. get resolves
 * all six in parameter order and passes them with the module to the static provide, which
 * null-checks the result.
 */
package app.di3;

import app.auth.state.PaymentConfigCachedListSpec;
import app.auth.state.PaymentConfigListBuilderSpec;
import app.auth.state.PaymentConfigLiveListSpec;
import app.product.repository.ProductRepository;
import app.product.usecase.ProductItemCollectionUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class ProvidePaymentConfigFactory implements Provider<ProductItemCollectionUseCase> {
  private final UseCaseModule2 module;

  private final Provider<ProductRepository> repositoryProvider;

  private final Provider<AuthenticationTokenFetcher> tokenUseCaseProvider;

  /**
   * Holds the PaymentConfigListBuilderSpec provider, passed in as
   * getPaymentConfigNonTelcoSessionUseCaseProvider; it feeds the third module argument.
   */
  private final Provider<PaymentConfigListBuilderSpec> nonTelcoUseCaseProvider;

  /**
   * Holds the PaymentConfigLiveListSpec provider, passed in as
   * getPaymentConfigTelcoSessionUseCaseProvider; it feeds the fourth argument.
   */
  private final Provider<PaymentConfigLiveListSpec> telcoUseCaseProvider;

  /**
   * Holds the PaymentConfigCachedListSpec provider, passed in as
   * getPaymentConfigOtherSessionUseCaseProvider; it feeds the fifth argument.
   */
  private final Provider<PaymentConfigCachedListSpec> otherUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ProvidePaymentConfigFactory(UseCaseModule2 module,
      Provider<ProductRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<PaymentConfigListBuilderSpec> getPaymentConfigNonTelcoSessionUseCaseProvider,
      Provider<PaymentConfigLiveListSpec> getPaymentConfigTelcoSessionUseCaseProvider,
      Provider<PaymentConfigCachedListSpec> getPaymentConfigOtherSessionUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.tokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.nonTelcoUseCaseProvider = getPaymentConfigNonTelcoSessionUseCaseProvider;
    this.telcoUseCaseProvider = getPaymentConfigTelcoSessionUseCaseProvider;
    this.otherUseCaseProvider = getPaymentConfigOtherSessionUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static ProvidePaymentConfigFactory create(UseCaseModule2 module,
      Provider<ProductRepository> repositoryProvider,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider,
      Provider<PaymentConfigListBuilderSpec> getPaymentConfigNonTelcoSessionUseCaseProvider,
      Provider<PaymentConfigLiveListSpec> getPaymentConfigTelcoSessionUseCaseProvider,
      Provider<PaymentConfigCachedListSpec> getPaymentConfigOtherSessionUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // Returns a new factory on each call; unlike DispatcherFactory there is no shared instance.
    return new ProvidePaymentConfigFactory(module, repositoryProvider, getAuthenticationSessionTokenUseCaseProvider, getPaymentConfigNonTelcoSessionUseCaseProvider, getPaymentConfigTelcoSessionUseCaseProvider, getPaymentConfigOtherSessionUseCaseProvider, dispatcherProvider);
  }

  public static ProductItemCollectionUseCase provide(UseCaseModule2 instance,
      ProductRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      PaymentConfigListBuilderSpec getPaymentConfigNonTelcoSessionUseCase,
      PaymentConfigLiveListSpec getPaymentConfigTelcoSessionUseCase,
      PaymentConfigCachedListSpec getPaymentConfigOtherSessionUseCase,
      CoroutineDispatcher dispatcher) {
    // Arguments follow the module method's parameter order, and because the three spec types
    // differ, the compiler rejects a swap between them. A null return throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProductPaymentConfigDispatched(repository, getAuthenticationSessionTokenUseCase, getPaymentConfigNonTelcoSessionUseCase, getPaymentConfigTelcoSessionUseCase, getPaymentConfigOtherSessionUseCase, dispatcher));
  }

  @Override
  public ProductItemCollectionUseCase get() {
    // The six providers are asked in turn, left to right, on every call. If the fourth throws, the
    // first three have already been resolved but the module is never reached.
    return provide(module, repositoryProvider.get(), tokenUseCaseProvider.get(), nonTelcoUseCaseProvider.get(), telcoUseCaseProvider.get(), otherUseCaseProvider.get(), dispatcherProvider.get());
  }
}
