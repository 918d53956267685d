package redeem;

import id.co.obrolia.data.remote.response.content.ContentResponse;
import id.co.obrolia.data.remote.response.redeem.RedeemTicketCodeResponse;

/**
 * What RedeemTicketPresenter reports to the ticket redeem form.
 */
public interface RedeemTicketView {

    void onRedeemSuccess(RedeemTicketCodeResponse response);

    void showError(String message);

    void showContent(ContentResponse response);
}
