/*
 * Supplies a RedeemVoucherStatusUseCase built by UseCaseModule2.provideLimitedOfferLanguageBinding
 * from a RedeemVoucherRepository, an AuthenticationTokenFetcher, a LanguageCodeUseCase and a
 * CoroutineDispatcher. The constructor only records the module and the four providers. get()
 * resolves them in that order and passes them to the static provideSession, which throws if the
 * module yields null. AuthSessionFactory takes the same inputs but calls
 * provideLimitedOfferBulkRepository and returns a RedeemVoucherUseCase.
 */
package app.di3;

import app.config.LanguageCodeUseCase;
import app.session.RedeemVoucherRepository;
import app.session.state.RedeemVoucherStatusUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class SessionFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<RedeemVoucherRepository> repository;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCase;

  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCase;

  private final Provider<CoroutineDispatcher> dispatcher;

  /**
   * Holding Provider fields rather than instances defers creating the repository and the other
   * inputs until a caller asks for the use case.
   */
  public SessionFactory(
      UseCaseModule2 module,
      Provider<RedeemVoucherRepository> repository,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCase,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCase,
      Provider<CoroutineDispatcher> dispatcher) {
    this.module = module;
    this.repository = repository;
    this.getAuthenticationSessionTokenUseCase = getAuthenticationSessionTokenUseCase;
    this.getAppLanguageDiscoverUseCase = getAppLanguageDiscoverUseCase;
    this.dispatcher = dispatcher;
  }

  public static SessionFactory create(
      UseCaseModule2 module,
      Provider<RedeemVoucherRepository> repository,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCase,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCase,
      Provider<CoroutineDispatcher> dispatcher) {
    return new SessionFactory(module, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher);
  }

  public static RedeemVoucherStatusUseCase provideSession(UseCaseModule2 instance,
      RedeemVoucherRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase, CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideLimitedOfferLanguageBinding(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher));
  }

  @Override
  public RedeemVoucherStatusUseCase get() {
    // Every call repeats the resolution and the module call, so any caching depends on the
    // providers and the module, not on this class.
    return provideSession(module, repository.get(), getAuthenticationSessionTokenUseCase.get(), getAppLanguageDiscoverUseCase.get(), dispatcher.get());
  }
}
