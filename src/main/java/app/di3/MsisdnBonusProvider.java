/*
 * Supplies a PurchaseBonusMsisdnFetcher as a Dagger Factory. Its constructor stores a
 * UseCaseModule2 and five providers. get() reads each provider once, in the order dispatcher,
 * token fetcher, profile flow, prefix regex, string flow, and hands the values to
 * provideMsisdnBonus. That static method calls UseCaseModule2.provideMsisdnProviderUseCase in the
 * same order and throws NullPointerException if it returns null. Callers holding the five values
 * can call it directly.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.config.StringFlowUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import app.profile.usecase.ProfileDataFlowUseCase;
import app.purchase.label.PurchaseBonusMsisdnFetcher;
import authentication.usecase.AuthenticationTokenFetcher;
import app.content2.PrefixRegexUseCase;
import dagger.internal.Preconditions;

public final class MsisdnBonusProvider implements Factory<PurchaseBonusMsisdnFetcher> {
  private final UseCaseModule2 module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Token fetcher provider, read second in get().
   */
  private final Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider;

  /**
   * Expects ProfileDataFlowUseCase, the type ProfileUpdateProvider produces.
   */
  private final Provider<ProfileDataFlowUseCase> getProfileUseCaseProvider;

  /**
   * Expects PrefixRegexUseCase, the type ProviderRegexProvider produces from a content repository
   * and a dispatcher.
   */
  private final Provider<PrefixRegexUseCase> getProviderRegexUseCaseProvider;

  /**
   * Last of the five inputs in every signature here.
   */
  private final Provider<StringFlowUseCase> getMSISDNUseCaseProvider;

  public MsisdnBonusProvider(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<ProfileDataFlowUseCase> getProfileUseCaseProvider, Provider<PrefixRegexUseCase> getProviderRegexUseCaseProvider, Provider<StringFlowUseCase> getMSISDNUseCaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.getAuthenticationSessionTokenUseCaseProvider = getAuthenticationSessionTokenUseCaseProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.getProviderRegexUseCaseProvider = getProviderRegexUseCaseProvider;
    this.getMSISDNUseCaseProvider = getMSISDNUseCaseProvider;
  }

  @Override
  public PurchaseBonusMsisdnFetcher get() {
    // Each call reads all five providers left to right and makes one module call.
    return provideMsisdnBonus(module, dispatcherProvider.get(), getAuthenticationSessionTokenUseCaseProvider.get(), getProfileUseCaseProvider.get(), getProviderRegexUseCaseProvider.get(), getMSISDNUseCaseProvider.get());
  }

  /**
   * Creates an instance with the providers stored as given; nothing is read until get().
   */
  public static MsisdnBonusProvider create(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<AuthenticationTokenFetcher> getAuthenticationSessionTokenUseCaseProvider, Provider<ProfileDataFlowUseCase> getProfileUseCaseProvider, Provider<PrefixRegexUseCase> getProviderRegexUseCaseProvider, Provider<StringFlowUseCase> getMSISDNUseCaseProvider) {
    return new MsisdnBonusProvider(module, dispatcherProvider, getAuthenticationSessionTokenUseCaseProvider, getProfileUseCaseProvider, getProviderRegexUseCaseProvider, getMSISDNUseCaseProvider);
  }
  public static PurchaseBonusMsisdnFetcher provideMsisdnBonus(UseCaseModule2 instance,
      CoroutineDispatcher dispatcher,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      ProfileDataFlowUseCase getProfileUseCase, PrefixRegexUseCase getProviderRegexUseCase,
      StringFlowUseCase getMSISDNUseCase) {
    // The returned type is the input PurchaseBonusProvider expects.
    return Preconditions.checkNotNullFromProvides(instance.provideMsisdnProviderUseCase(dispatcher, getAuthenticationSessionTokenUseCase, getProfileUseCase, getProviderRegexUseCase, getMSISDNUseCase));
  }
}
