package redeem;

import app.auth3.EsportTournamentRepository;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;

/**
 * Loads the ticket (invoice) of a tournament whose redeem succeeded, for the congratulation screen.
 */
public class RedeemTicketSuccessPresenter extends BasePresenter {

    private final EsportTournamentRepository repository = AppApplication.getAppComponent().getEsportTournamentRepository();
    private final RedeemTicketSuccessView view;

    public RedeemTicketSuccessPresenter(RedeemTicketSuccessView view) {
        this.view = view;
    }

    public void loadInvoice(String slug, String invoiceId) {
        applyDisposable(repository.getCongratsTicket(slug, invoiceId)
                .subscribe(response -> {
                    if (response.code() == 200 && response.body() != null && response.body().getData() != null
                            && response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
                        view.onInvoiceLoaded(response.body().getData());
                    }
                }, throwable -> { }));
    }
}
