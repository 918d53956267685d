/*
 * Loads detail data for a product screen from ProductRepository and reports it to a
 * ProductDetailView, following the same pattern as ProductCatalogPresenter. Each fetch wraps a
 * repository stream with loading hooks and subscribes through applyDisposable. A private handler
 * accepts data only for HTTP 200, a non-null body and status code 0. The three requests share
 * view.onLoading, so overlapping calls end loading when the first completes. Every request sends
 * the stored access token.
 */
package product.presenter;

import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.product.PaymentMethodResponse;
import id.co.obrolia.data.remote.response.product.ProductItemV2Response;
import id.co.obrolia.data.remote.response.product.ProductPersonalizeResponse;

import retrofit2.Response;

import app.auth3.ProductRepository;

import org.reactivestreams.Subscription;

public class ProductDetailPresenter extends BasePresenter {

    private Auth0Preference tokenStore = AppApplication.getAppComponent().getAuth0Preference();

    private ProductRepository productRepository = AppApplication.getAppComponent().getProductRepository();

    private ProductDetailView view;

    public ProductDetailPresenter(ProductDetailView view){
        this.view = view;
    }

    public void fetchProductItemV2(String productId){
        // Uses the V2 detail repository call, whose data is cast to ProductItemV2Response.
        applyDisposable(productRepository.getProductDetailV2(productId,tokenStore.getAccessToken())
            .doOnSubscribe(disposable -> onProductItemStart(disposable))
            .doFinally(() -> onProductItemEnd())
        .subscribe(data -> handleProductItemResponse(data), e-> handleProductItemError(e)));
    }

    public void fetchPersonalization(String productId){
        applyDisposable(productRepository.getProductPersonalize(tokenStore.getAccessToken(),productId)
            .doOnSubscribe(disposable -> onPersonalizeStart(disposable))
            .doFinally(() -> onPersonalizeEnd())
        .subscribe(data -> handlePersonalizeResponse(data), e-> handlePersonalizeError(e)));
    }

    public void fetchPaymentMethods(String criteriaId,String itemId){
        // The criteria start and end hooks are the loading toggles for this payment method
        // request.
        applyDisposable(productRepository.getPaymentMethods(tokenStore.getAccessToken(),criteriaId,itemId, "")
            .doOnSubscribe(disposable -> onCriteriaStart(disposable))
            .doFinally(() -> onCriteriaEnd())
        .subscribe(data -> handlePaymentMethodResponse(data), e-> handleNetworkError(e)));
    }

    /**
     * Example: status code 0 shows the item, and status 5 shows the body's message. HTTP 500 shows
     * the message obtained from the error body via getStatusMessage.
     */
    private void handleProductItemResponse(Response response) throws Exception {
        if(response.code() == 200 && response.body() != null){
            if(((BaseResponse) response.body()).getStatus().getCode() == 0){
                view.showProductItemV2((ProductItemV2Response) ((BaseResponse) response.body()).getData());
            }else{
                view.showErrorMessage(((BaseResponse)response.body()).getStatus().getMessage());
            }
        }else{
            view.showErrorMessage(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
        }
    }

    /**
     * Differs from the catalog presenter on non-200 replies: it reports Retrofit's HTTP status
     * message instead of reading the error body.
     */
    private void handlePaymentMethodResponse(Response response) throws Exception {
        if(response.code() == 200 && response.body() != null){
            if(((BaseResponse) response.body()).getStatus().getCode() == 0){
                view.showPaymentMethods((PaymentMethodResponse) ((BaseResponse) response.body()).getData());
            }else{
                view.onFailure(((BaseResponse) response.body()).getStatus().getMessage());
            }
        }else{
            view.onFailure(response.message());
        }
    }

    /**
     * All non-success outcomes collapse to showEmpty, so the view cannot tell an HTTP failure from
     * a nonzero status.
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
     * Stream errors from the payment method request go to onNetworkFailure with the throwable's
     * message and false.
     */
    private void handleNetworkError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    /**
     * Personalization errors also end in showEmpty, matching the response handler.
     */
    private void handlePersonalizeError(Throwable e) throws Exception {
        view.showEmpty();
    }

    /**
     * Product errors show an empty message rather than the throwable's text.
     */
    private void handleProductItemError(Throwable throwable) throws Exception {
        view.showErrorMessage("");
    }

    /**
     * Runs on subscribe; the paired end hook runs from doFinally after success, error or
     * cancellation, so loading is switched off in each case.
     */
    private void onProductItemStart(Subscription d) throws Exception {
        view.onLoading(true);
    }

    private void onProductItemEnd() throws Exception {
        view.onLoading(false);
    }

    private void onCriteriaStart(Subscription d) throws Exception {
        view.onLoading(true);
    }

    private void onCriteriaEnd() throws Exception {
        view.onLoading(false);
    }

    private void onPersonalizeStart(Subscription d) throws Exception {
        view.onLoading(true);
    }

    private void onPersonalizeEnd() throws Exception {
        view.onLoading(false);
    }

}
