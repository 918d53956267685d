package request;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse;

/**
 * What DetailRequestPresenter reports to the request-message screen (DetailRequestActivity);
 * no file held it.
 */
public interface DetailRequestView extends BasePresenterViewApi {
    void showPromoCode(PromoCodeResponse.PromoCode promoCode);

    void onDeleteMessageSuccess();

    void onRejectInvitationConfirmed();
}
