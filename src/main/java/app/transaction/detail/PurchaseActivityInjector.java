/*
 * Dagger members injector that sets the presenter field of a purchase activity, asking the
 * provider for a value on each injectMembers call. The static presenter method assigns that field
 * directly, so code holding a presenter can inject it without a provider.
 */
package app.transaction.detail;

import id.co.obrolia.presentation.page.top_up.purchase.PurchaseActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PurchaseActivityInjector implements MembersInjector<PurchaseActivity> {
  private final Provider<TransactionDetailPresenter> presenterProvider;

  public PurchaseActivityInjector(Provider<TransactionDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PurchaseActivity> create(
      Provider<TransactionDetailPresenter> presenterProvider) {
    return new PurchaseActivityInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PurchaseActivity instance) {
    presenter(instance, presenterProvider.get());
  }

  public static void presenter(PurchaseActivity instance, TransactionDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
