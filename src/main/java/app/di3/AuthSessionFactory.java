/*
 * Supplies a RedeemVoucherUseCase assembled by UseCaseModule2.provideLimitedOfferBulkRepository
 * from a RedeemVoucherRepository, an AuthenticationTokenFetcher, a LanguageCodeUseCase and a
 * CoroutineDispatcher. The constructor only stores the module and the four providers. get()
 * resolves the providers in that order and hands the values to the static provideAuthSession,
 * which guards against a null module result. SessionFactory takes the same four inputs but calls a
 * different module method and yields a RedeemVoucherStatusUseCase.
 */
package app.di3;

import app.config.LanguageCodeUseCase;
import app.session.RedeemVoucherRepository;
import app.session.state.RedeemVoucherUseCase;
import authentication.usecase.AuthenticationTokenFetcher;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;
import javax.inject.Provider;

public final class AuthSessionFactory implements Provider {
  private final UseCaseModule2 module;

  private final Provider<RedeemVoucherRepository> repository;

  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCase;

  private final Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCase;

  private final Provider<CoroutineDispatcher> dispatcher;

  public AuthSessionFactory(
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

  public static AuthSessionFactory create(
      UseCaseModule2 module,
      Provider<RedeemVoucherRepository> repository,
      Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCase,
      Provider<LanguageCodeUseCase> getAppLanguageDiscoverUseCase,
      Provider<CoroutineDispatcher> dispatcher) {
    return new AuthSessionFactory(module, repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher);
  }

  public static RedeemVoucherUseCase provideAuthSession(UseCaseModule2 instance,
      RedeemVoucherRepository repository, AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      LanguageCodeUseCase getAppLanguageDiscoverUseCase, CoroutineDispatcher dispatcher) {
    // Passes the arguments in the same positions it received them. A null return raises
    // NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLimitedOfferBulkRepository(repository, getAuthenticationSessionTokenUseCase, getAppLanguageDiscoverUseCase, dispatcher));
  }

  @Override
  public RedeemVoucherUseCase get() {
    // Providers are resolved left to right on every call, with the dispatcher last. Nothing is
    // cached between calls.
    return provideAuthSession(module, repository.get(), getAuthenticationSessionTokenUseCase.get(), getAppLanguageDiscoverUseCase.get(), dispatcher.get());
  }
}
