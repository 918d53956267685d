package app.injection.presenter;

import ql.a_2;

public final class PresenterMembersInjector implements a_2<PurchaseBonusOtpFragment> {

  /**
   * Assigns the field directly, so presenter must be visible to this package.
   */
  public static void injectPresenter(PurchaseBonusOtpFragment instance,
      PurchaseBonusOtpPresenter presenter) {
    instance.presenter = presenter;
  }
}
