package redeem;

import app.auth3.ContentRepository;
import app.auth3.EsportTournamentRepository;
import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;

/**
 * Redeems a tournament ticket code and loads the form's localized how-to texts.
 */
public class RedeemTicketPresenter extends BasePresenter {

    private final EsportTournamentRepository repository = AppApplication.getAppComponent().getEsportTournamentRepository();
    private final ContentRepository contentRepository = AppApplication.getAppComponent().getContentRepository();
    private final RedeemTicketView view;

    public RedeemTicketPresenter(RedeemTicketView view) {
        this.view = view;
    }

    /** The "_reedem" texts, by the content key prefix the other content presenters use. */
    public void loadContent(String languageCode) {
        applyDisposable(contentRepository.getContentByKey("prefix_reedem", languageCode)
                .subscribe(response -> {
                    if (response.code() == 200 && response.body() != null) {
                        view.showContent(response.body().getData());
                    }
                }, throwable -> { }));
    }

    /** Success only with HTTP 200, a body and status code 0; otherwise the server's message. */
    public void redeemTicket(String code, String phoneNumber, String email) {
        applyDisposable(repository.ticketRedeem(code, phoneNumber, email)
                .subscribe(response -> {
                    if (response.code() == 200 && response.body() != null && response.body().getStatus() != null
                            && response.body().getStatus().getCode() == 0) {
                        view.onRedeemSuccess(response.body().getData());
                    } else if (response.body() != null && response.body().getStatus() != null) {
                        view.showError(response.body().getStatus().getMessage());
                    } else {
                        view.showError(response.message());
                    }
                }, throwable -> view.showError(throwable.getMessage())));
    }
}
