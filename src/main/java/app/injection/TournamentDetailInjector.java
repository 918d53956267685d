package app.injection;

import app.payment.email.PaymentEmailPresenterImpl;

import id.co.obrolia.page.esport.detail.activity.TournamentDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TournamentDetailInjector implements MembersInjector<TournamentDetailActivity> {
    private final Provider<PaymentEmailPresenterImpl> presenterV2Provider;

    public TournamentDetailInjector(Provider<PaymentEmailPresenterImpl> presenterV2Provider) {
        this.presenterV2Provider = presenterV2Provider;
    }

    public static MembersInjector<TournamentDetailActivity> create(Provider<PaymentEmailPresenterImpl> presenterV2Provider) {
        return new TournamentDetailInjector(presenterV2Provider);
    }

    @Override
    public void injectMembers(TournamentDetailActivity instance) {
        injectPresenter(instance, presenterV2Provider.get());
    }

  /**
   * Assigns the presenter straight to the activity's tokenPresenter field, so the activity must
   * exist before injection.
   */
  public static void injectPresenter(TournamentDetailActivity instance,
      PaymentEmailPresenterImpl presenterV2) {
    instance.tokenPresenter = presenterV2;
  }
}
