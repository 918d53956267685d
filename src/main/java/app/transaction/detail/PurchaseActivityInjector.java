package app.transaction.detail;

import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity;

import dagger.MembersInjector;

/**
 * Lets the injector framework hand PurchaseActivity a TransactionDetailPresenter.
 */
public final class PurchaseActivityInjector implements MembersInjector<PurchaseActivity> {
  public static void presenter(PurchaseActivity instance, TransactionDetailPresenter presenter) {
    // Writes the field directly, so it must stay public.
    instance.presenter = presenter;
  }
}
