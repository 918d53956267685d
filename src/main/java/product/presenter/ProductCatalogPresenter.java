/*
 * Loads product data for a catalog screen through ProductRepository and PromotionRepository and
 * pushes the outcome to a ProductCatalogView. Each public fetch builds a reactive stream, hands it
 * to applyDisposable, and routes the result through a private handler. That handler checks for
 * HTTP 200, a non-null body and a BaseResponse status code of 0 before showing data. Loading hooks
 * toggle view.onLoading on subscribe and again in doFinally. All four hooked requests drive that
 * same flag, so with overlapping calls the first to finish sets it to false.
 */
package product.presenter;

import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.limited_offer.AvailableQuotaLimitedOfferRequest;
import id.co.obrolia.data.remote.response.limited_offer.AvailableQuotaLimitedOfferResponse;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;
import id.co.obrolia.data.remote.response.product.ProductPersonalizeResponse;

import retrofit2.Response;

import app.auth3.ProductRepository;
import app.auth3.PromotionRepository;

import org.reactivestreams.Subscription;

public class ProductCatalogPresenter extends BasePresenter {

    /**
     * The repositories and the token store come from the application component when the presenter
     * is constructed.
     */
    private ProductRepository productRepository = AppApplication.getAppComponent().getProductRepository();

    private PromotionRepository limitedOfferRepository = AppApplication.getAppComponent().getPromotionRepository();

    private Auth0Preference tokenStore = AppApplication.getAppComponent().getAuth0Preference();

    private ProductCatalogView view;

    public ProductCatalogPresenter(ProductCatalogView view){
        this.view = view;
    }

    public void fetchProductItem(String productId){
        // Sends the stored access token with the product id; the response handler hides the item
        // only on a non-200 or bodiless reply.
        applyDisposable(productRepository.getProductItemDetail(productId,tokenStore.getAccessToken())
        .doOnSubscribe(disposable -> onProductItemStart(disposable))
            .doFinally(() -> onProductItemEnd())
            .subscribe(data -> handleProductItemResponseAndHide(data),
                    e-> handleProductItemError(e)));
    }

    public void fetchPaymentMethods(String criteriaId,String itemId){
        // Failures of the stream itself go to onNetworkFailure, while non-success replies go to
        // onFailure in the handler.
        applyDisposable(productRepository.getPaymentMethods(tokenStore.getAccessToken(),criteriaId,itemId,"")
                .doOnSubscribe(disposable -> onPaymentMethodsStart(disposable))
                .doFinally(() -> onPaymentMethodsEnd())
        .subscribe(data -> handlePaymentMethodResponse(data), e-> handlePaymentMethodsError(e)));
    }

    public void fetchLimitedOfferQuota(AvailableQuotaLimitedOfferRequest request){
        // Passes null as the second argument and shows no loading indicator; any stream error is
        // treated as an empty quota.
        applyDisposable(limitedOfferRepository.checkAvailableQuota(request,null)
        .subscribe(data -> handleLimitedOfferResponse(data), e-> handleQuotaError(e)));
    }

    public void fetchPersonalization(String productId){
        applyDisposable(productRepository.getProductPersonalize(tokenStore.getAccessToken(),productId)
                .doOnSubscribe(disposable -> onPersonalizeStart(disposable))
                .doFinally(() -> onPersonalizeEnd())
        .subscribe(data -> handlePersonalizeResponse(data), e-> handlePersonalizeError(e)));
    }

    public void fetchFlashSaleProduct(String productId,boolean isFlagFlashSaleChat){
        // Unlike fetchProductItem, sends no access token, only the product id and the flash-sale
        // flag; a success still goes to showProductItem.
        applyDisposable(productRepository.getProductItemDetailForChat(productId,isFlagFlashSaleChat)
                .doOnSubscribe(disposable -> onFlashSaleStart(disposable))
                .doFinally(() -> onFlashSaleEnd())
        .subscribe(data -> handleFlashSaleResponse(data), e-> handleFlashSaleError(e)));
    }

    /**
     * Stricter than the other handlers: it shows the quota only when the data is also non-null.
     * Every other outcome, including non-200, falls back to showQuotaEmpty.
     */
    private void handleLimitedOfferResponse(Response response) throws Exception {
        if(response.code() == 200 && response.body() != null) {
            if(((BaseResponse) response.body()).getData() != null && ((BaseResponse) response.body()).getStatus().getCode() == 0) {
                view.showLimitedOfferQuota((AvailableQuotaLimitedOfferResponse) ((BaseResponse) response.body()).getData());
            }else{
                view.showQuotaEmpty();
            }
        }else{
            view.showQuotaEmpty();
        }
    }

    /**
     * Status code 0 shows the methods; a nonzero status passes the body's message to onFailure.
     */
    private void handlePaymentMethodResponse(Response response) throws Exception {
        if(response.code() == 200 && response.body() != null){
            if(((BaseResponse) response.body()).getStatus().getCode() == 0){
                view.showPaymentMethods((PaymentMethodResponse) ((BaseResponse) response.body()).getData());
            }else{
                view.onFailure(((BaseResponse) response.body()).getStatus().getMessage());
            }
        }else{
            // For non-200 or bodiless replies, the error body's character stream goes to
            // getStatusMessage, and that result's status message is reported.
            view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    /**
     * Example: HTTP 404 calls hideProductItem and then showErrorMessage. HTTP 200 with status code
     * 3 only shows the body's message, without calling hideProductItem.
     */
    private void handleProductItemResponseAndHide(Response response) throws Exception{
        if(response.code() == 200 && response.body() != null){
            if(((BaseResponse) response.body()).getStatus().getCode() == 0){
                view.showProductItem((ProductItemResponse) ((BaseResponse) response.body()).getData());
            }else{
                view.showErrorMessage(((BaseResponse) response.body()).getStatus().getMessage());
            }
        }else{
            view.hideProductItem();
            view.showErrorMessage(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    /**
     * Same branching as handleProductItemResponseAndHide, but it never calls hideProductItem.
     */
    private void handleFlashSaleResponse(Response response) throws Exception{
        if(response.code() == 200 && response.body() != null){
            if(((BaseResponse) response.body()).getStatus().getCode() == 0){
                view.showProductItem((ProductItemResponse) ((BaseResponse) response.body()).getData());
            }else{
                view.showErrorMessage(((BaseResponse) response.body()).getStatus().getMessage());
            }
        }else{
            view.showErrorMessage(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    /**
     * Any outcome other than status code 0 on a 200 reply ends in showEmpty, with no message.
     */
    private void handlePersonalizeResponse(Response response) throws Exception {
        if(response.code() == 200 && response.body() != null){
            if(((BaseResponse) response.body()).getStatus().getCode() == 0){
                view.showPersonalize((ProductPersonalizeResponse) ((BaseResponse) response.body()).getData());
            }else{
                view.showEmpty();
            }
        }else{
            view.showEmpty();
        }
    }

    /**
     * Quota errors lead only to showQuotaEmpty.
     */
    private void handleQuotaError(Throwable e) throws Exception {
        view.showQuotaEmpty();
    }

    private void handlePaymentMethodsError(Throwable throwable) throws Exception {
        // Forwards the throwable's message with false as the second argument.
        view.onNetworkFailure(throwable.getMessage(), false);
    }

    private void handleProductItemError(Throwable throwable) throws Exception {
        // Shows an error with an empty message rather than the throwable's text;
        // handleFlashSaleError does the same.
        view.showErrorMessage("");
    }

    private void handleFlashSaleError(Throwable throwable) throws Exception {
        view.showErrorMessage("");
    }

    private void handlePersonalizeError(Throwable e) throws Exception {
        view.showEmpty();
    }

    /**
     * Runs when the stream is subscribed; the matching end hook runs from doFinally after success,
     * error or cancellation.
     */
    private void onPaymentMethodsStart(Subscription d) throws Exception {
        view.onLoading(true);
    }

    private void onPaymentMethodsEnd() throws Exception {
        view.onLoading(false);
    }

    private void onProductItemStart(Subscription d) throws Exception {
        view.onLoading(true);
    }

    private void onProductItemEnd() throws Exception {
        view.onLoading(false);
    }

    private void onFlashSaleStart(Subscription d) throws Exception {
        view.onLoading(true);
    }

    private void onFlashSaleEnd() throws Exception {
        view.onLoading(false);
    }

    private void onPersonalizeStart(Subscription d) throws Exception {
        view.onLoading(true);
    }

    private void onPersonalizeEnd() throws Exception {
        view.onLoading(false);
    }

}
