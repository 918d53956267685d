package app.di3;

import app.config.BonusNoteFetchUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import app.purchase.label.PurchasePrepaidLabelFetcher;
import dagger.internal.Preconditions;
import ralsalix.RalsaLixUseCase;

public final class PurchaseBonusNoteProvider {
  /**
   * Has only a static call, and all three dependencies come from the caller. If
   * provideBonusLabelVisibility returns null, this throws NullPointerException.
   */
  public static PurchasePrepaidLabelFetcher providePurchaseBonusNote(
      UseCaseModule2 instance, CoroutineDispatcher dispatcher,
      BonusNoteFetchUseCase getAppConfigPurchaseItemBonusNoteVisibilityUseCase,
      RalsaLixUseCase getLabelUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideBonusLabelVisibility(dispatcher, getAppConfigPurchaseItemBonusNoteVisibilityUseCase, getLabelUseCase));
  }
}
