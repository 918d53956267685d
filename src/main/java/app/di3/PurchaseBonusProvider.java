package app.di3;

import kotlinx.coroutines.CoroutineDispatcher;
import app.purchase.PurchaseBonusMsisdnEligibilityUseCase;
import app.purchase.label.PurchaseBonusMsisdnFetcher;
import dagger.internal.Preconditions;

public final class PurchaseBonusProvider {
  /**
   * Has only a static call, so the caller supplies resolved dependencies. A null module result
   * throws NullPointerException.
   */
  public static PurchaseBonusMsisdnEligibilityUseCase providePurchaseBonus(
      UseCaseModule2 instance, CoroutineDispatcher dispatcher,
      PurchaseBonusMsisdnFetcher getPurchaseBonusMSISDNUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideBonusMsisdnRepository(dispatcher, getPurchaseBonusMSISDNUseCase));
  }
}
