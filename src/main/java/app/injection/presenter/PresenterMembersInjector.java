/*
 * Dagger members injector that fills the presenter field of a PurchaseBonusOtpFragment from a
 * provider. injectMembers fetches a presenter and delegates to the static injectPresenter, which
 * generated components can also call directly.
 */
package app.injection.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<PurchaseBonusOtpFragment> {
    private final Provider<PurchaseBonusOtpPresenter> presenterProvider;

    public PresenterMembersInjector(Provider<PurchaseBonusOtpPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PurchaseBonusOtpFragment> create(Provider<PurchaseBonusOtpPresenter> presenterProvider) {
        return new PresenterMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PurchaseBonusOtpFragment instance) {
        // A fresh get() runs on every injection, so the scope of the binding decides whether
        // fragments share a presenter.
        injectPresenter(instance, presenterProvider.get());
    }

  public static void injectPresenter(PurchaseBonusOtpFragment instance,
      PurchaseBonusOtpPresenter presenter) {
    instance.presenter = presenter;
  }
}
