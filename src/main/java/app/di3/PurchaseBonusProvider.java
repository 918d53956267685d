/*
 * Supplies a PurchaseBonusMsisdnEligibilityUseCase as a Dagger Factory. It passes a dispatcher and
 * a PurchaseBonusMsisdnFetcher to UseCaseModule2.provideBonusMsisdnRepository. get() reads both
 * providers and delegates to the static providePurchaseBonus, which throws NullPointerException if
 * the module returns null.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import app.purchase.PurchaseBonusMsisdnEligibilityUseCase;
import app.purchase.label.PurchaseBonusMsisdnFetcher;
import dagger.internal.Preconditions;

public final class PurchaseBonusProvider implements Factory<PurchaseBonusMsisdnEligibilityUseCase> {
  private final UseCaseModule2 module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Expects PurchaseBonusMsisdnFetcher, the type MsisdnBonusProvider.get() returns.
   */
  private final Provider<PurchaseBonusMsisdnFetcher> getPurchaseBonusMSISDNUseCaseProvider;

  public PurchaseBonusProvider(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<PurchaseBonusMsisdnFetcher> getPurchaseBonusMSISDNUseCaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.getPurchaseBonusMSISDNUseCaseProvider = getPurchaseBonusMSISDNUseCaseProvider;
  }

  @Override
  public PurchaseBonusMsisdnEligibilityUseCase get() {
    // The dispatcher provider is read before the fetcher provider.
    return providePurchaseBonus(module, dispatcherProvider.get(), getPurchaseBonusMSISDNUseCaseProvider.get());
  }

  public static PurchaseBonusProvider create(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<PurchaseBonusMsisdnFetcher> getPurchaseBonusMSISDNUseCaseProvider) {
    // Forwards to the constructor; nothing is resolved until get().
    return new PurchaseBonusProvider(module, dispatcherProvider, getPurchaseBonusMSISDNUseCaseProvider);
  }
  public static PurchaseBonusMsisdnEligibilityUseCase providePurchaseBonus(
      UseCaseModule2 instance, CoroutineDispatcher dispatcher,
      PurchaseBonusMsisdnFetcher getPurchaseBonusMSISDNUseCase) {
    // The dispatcher goes first and the fetcher second, matching the module method.
    return Preconditions.checkNotNullFromProvides(instance.provideBonusMsisdnRepository(dispatcher, getPurchaseBonusMSISDNUseCase));
  }
}
