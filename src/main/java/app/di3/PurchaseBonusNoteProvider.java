/*
 * Supplies a PurchasePrepaidLabelFetcher as a Dagger Factory. get() reads a dispatcher, a
 * BonusNoteFetchUseCase and a LabelUseCase from their providers and passes them to the static
 * providePurchaseBonusNote. That method calls UseCaseModule2.provideBonusLabelVisibility in the
 * same order and throws NullPointerException if it returns null.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.config.BonusNoteFetchUseCase;
import kotlinx.coroutines.CoroutineDispatcher;
import app.purchase.label.PurchasePrepaidLabelFetcher;
import dagger.internal.Preconditions;
import ralsalix.LabelUseCase;

public final class PurchaseBonusNoteProvider implements Factory<PurchasePrepaidLabelFetcher> {
  private final UseCaseModule2 module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Provider of the BonusNoteFetchUseCase passed second to the module.
   */
  private final Provider<BonusNoteFetchUseCase> getAppConfigPurchaseItemBonusNoteVisibilityUseCaseProvider;

  /**
   * LabelUseCase is the type LabelProvider produces from a label repository and a language code
   * use case.
   */
  private final Provider<LabelUseCase> getLabelUseCaseProvider;

  public PurchaseBonusNoteProvider(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<BonusNoteFetchUseCase> getAppConfigPurchaseItemBonusNoteVisibilityUseCaseProvider, Provider<LabelUseCase> getLabelUseCaseProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.getAppConfigPurchaseItemBonusNoteVisibilityUseCaseProvider = getAppConfigPurchaseItemBonusNoteVisibilityUseCaseProvider;
    this.getLabelUseCaseProvider = getLabelUseCaseProvider;
  }

  @Override
  public PurchasePrepaidLabelFetcher get() {
    // Providers are read left to right: dispatcher, bonus note use case, label use case. Each call
    // makes one module call.
    return providePurchaseBonusNote(module, dispatcherProvider.get(), getAppConfigPurchaseItemBonusNoteVisibilityUseCaseProvider.get(), getLabelUseCaseProvider.get());
  }

  public static PurchaseBonusNoteProvider create(UseCaseModule2 module, Provider<CoroutineDispatcher> dispatcherProvider, Provider<BonusNoteFetchUseCase> getAppConfigPurchaseItemBonusNoteVisibilityUseCaseProvider, Provider<LabelUseCase> getLabelUseCaseProvider) {
    // Stores the providers without reading them.
    return new PurchaseBonusNoteProvider(module, dispatcherProvider, getAppConfigPurchaseItemBonusNoteVisibilityUseCaseProvider, getLabelUseCaseProvider);
  }
  public static PurchasePrepaidLabelFetcher providePurchaseBonusNote(
      UseCaseModule2 instance, CoroutineDispatcher dispatcher,
      BonusNoteFetchUseCase getAppConfigPurchaseItemBonusNoteVisibilityUseCase,
      LabelUseCase getLabelUseCase) {
    // A non-null result passes through unchanged; null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBonusLabelVisibility(dispatcher, getAppConfigPurchaseItemBonusNoteVisibilityUseCase, getLabelUseCase));
  }
}
