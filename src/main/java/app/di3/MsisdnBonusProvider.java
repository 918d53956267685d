package app.di3;

import app.config.StringFlowUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import app.profile.usecase.ProfileDataFlowUseCase;
import app.purchase.label.PurchaseBonusMsisdnFetcher;
import authentication.usecase.AuthenticationTokenFetcher;
import app.content2.PrefixRegexUseCase;
import dagger.internal.Preconditions;

public final class MsisdnBonusProvider {
  /**
   * Has only a static call. ProfileDataFlowUseCase and PrefixRegexUseCase are the types
   * ProfileUpdateProvider and ProviderRegexProvider return. A null module result throws
   * NullPointerException.
   */
  public static PurchaseBonusMsisdnFetcher provideMsisdnBonus(UseCaseModule2 instance,
      CoroutineDispatcher dispatcher,
      AuthenticationTokenFetcher getAuthenticationSessionTokenUseCase,
      ProfileDataFlowUseCase getProfileUseCase, PrefixRegexUseCase getProviderRegexUseCase,
      StringFlowUseCase getMSISDNUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideMsisdnProviderUseCase(dispatcher, getAuthenticationSessionTokenUseCase, getProfileUseCase, getProviderRegexUseCase, getMSISDNUseCase));
  }
}
