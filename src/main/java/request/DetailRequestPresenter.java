package request;

import app.auth3.InboxApi;
import app.auth3.ProductRepository;
import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.constants.PromotionCodeType;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.inbox.InboxResponse;
import id.co.obrolia.data.remote.response.inbox.MarkRequest;
import id.co.obrolia.data.remote.response.promo.PromoCodeResponse;

import retrofit2.Response;

/**
 * Presenter of a request-type inbox message (DetailRequestActivity); no file held it. Opening the
 * message marks it read, as the message screen does through InboxPresenter.markMessage; the promo
 * code comes from the product repository's promotion-code detail, the way PromoCodePresenter reads
 * it. A success is HTTP 200 with status code 0.
 */
public class DetailRequestPresenter extends BasePresenter {

    private final DetailRequestView view;
    private final Auth0Preference auth0Preference = AppApplication.getAppComponent().getAuth0Preference();
    private final InboxApi inboxApi = AppApplication.getAppComponent().getInboxApi();
    private final ProductRepository productRepository = AppApplication.getAppComponent().getProductRepository();

    public DetailRequestPresenter(DetailRequestView view) {
        this.view = view;
    }

    public void fetchRequestDetail(String messageId) {
        applyDisposable(inboxApi.markAsRead(auth0Preference.getAccessToken(), new MarkRequest(messageId, 1))
                .subscribe(this::handleMarkResponse, this::onError));
    }

    private void handleMarkResponse(Response<BaseResponse<InboxResponse>> response) {
        if (!isOk(response)) {
            view.onFailure(response.message());
        }
    }

    public void loadPromoCode(String promotionCode) {
        applyDisposable(productRepository.getPromotionCodeDetail(auth0Preference.getAccessToken(), promotionCode,
                        null, "detailContentPromotion,detailProductItemEligible", PromotionCodeType.PROMOTION_CODE)
                .doOnSubscribe(subscription -> view.onLoading(true))
                .doFinally(() -> view.onLoading(false))
                .subscribe(this::handlePromoCodeResponse, this::onError));
    }

    private void handlePromoCodeResponse(Response<BaseResponse<PromoCodeResponse.PromoCode>> response) {
        if (isOk(response) && response.body().getData() != null) {
            view.showPromoCode(response.body().getData());
        } else {
            view.onFailure(response.message());
        }
    }

    public void deleteMessage(String messageId) {
        applyDisposable(inboxApi.deleteMessage(auth0Preference.getAccessToken(), messageId)
                .doOnSubscribe(subscription -> view.onLoading(true))
                .doFinally(() -> view.onLoading(false))
                .subscribe(this::handleDeleteResponse, this::onError));
    }

    private void handleDeleteResponse(Response<BaseResponse<Object>> response) {
        if (isOk(response)) {
            view.onDeleteMessageSuccess();
        } else {
            view.onFailure(response.message());
        }
    }

    private static boolean isOk(Response<? extends BaseResponse<?>> response) {
        return response.code() == STATUS_OK && response.body() != null
                && response.body().getStatus() != null && response.body().getStatus().getCode() == 0;
    }

    private void onError(Throwable throwable) {
        view.onNetworkFailure(throwable.getMessage(), false);
    }
}
