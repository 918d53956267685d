package app.injection;

import app.payment.email.PaymentEmailPresenterImpl;

import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity;

import ql.a_2;

public final class TournamentDetailInjector implements a_2<TournamentDetailActivity> {
  /**
   * Assigns the presenter straight to the activity's tokenPresenter field, so the activity must
   * exist before injection.
   */
  public static void injectPresenter(TournamentDetailActivity instance,
      PaymentEmailPresenterImpl presenterV2) {
    instance.tokenPresenter = presenterV2;
  }
}
