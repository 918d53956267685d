/*
 * Generates an invoice for a tournament and loads the product details the invoice screen shows.
 * generateInvoice is a single authenticated request with the loading indicator on while it runs.
 * loadProducts sends one getProductItemDetail request per product id, gathers every response into
 * a list once all of them finish, and passes on only the ones that succeeded with data. Both paths
 * send the stored access token and report transport errors through onNetworkFailure.
 */
package esport.presenter;

import app.auth3.EsportTournamentRepository;
import app.auth3.ProductRepository;
import app.preference.Auth0Preference;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceRequest;
import id.co.obrolia.data.remote.response.esport.EsportGenerateInvoiceResponse;
import id.co.obrolia.data.remote.response.product.ProductItemResponse;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import org.reactivestreams.Subscription;

public class InvoicePresenter extends BasePresenter {

    private ProductRepository productApi;
    private EsportTournamentRepository esportApi;
    private Auth0Preference session;
    private InvoiceView view;

    public InvoicePresenter(InvoiceView view){
        productApi = AppApplication.getAppComponent().getProductRepository();
        esportApi = AppApplication.getAppComponent().getEsportTournamentRepository();
        session = AppApplication.getAppComponent().getAuth0Preference();
        this.view = view;
    }

    private void onInvoiceStart(Subscription subscription) throws Exception {
        view.onLoading(true);
    }

    private void onInvoiceDone() throws Exception {
        view.onLoading(false);
    }

    /**
     * tournament is passed to the repository as given. On status code 0 the data is cast and shown
     * without a null check, so a null payload reaches showInvoice as null.
     */
    public void generateInvoice(String tournament, EsportGenerateInvoiceRequest request){
        applyDisposable(esportApi.generateInvoice(session.getAccessToken(), tournament, request)
                .doOnSubscribe(this::onInvoiceStart)
                .doFinally(this::onInvoiceDone)
                .subscribe(this::onInvoiceResponse, this::onInvoiceError));
    }

    private void onInvoiceResponse(Response response) throws Exception {
        if (response.code() == 200 && response.body() != null){
            if (((BaseResponse) response.body()).getStatus() != null &&
                    ((BaseResponse) response.body()).getStatus().getCode() == 0) {
                view.showInvoice((EsportGenerateInvoiceResponse) ((BaseResponse) response.body()).getData());
            } else {
                if (((BaseResponse) response.body()).getStatus() != null) {
                    view.onFailure(((BaseResponse) response.body()).getStatus().getMessage());
                } else {
                    view.onFailure("");
                }
            }
        } else {
            if (response.errorBody() != null) {
                view.onFailure(getStatusMessage(response.errorBody().charStream()).getStatus().getMessage());
            } else {
                view.onFailure("");
            }
        }
    }

    private void onInvoiceError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    private void onProductsLoaded(List<Response<BaseResponse<ProductItemResponse>>> responses) throws Exception {
        List<ProductItemResponse> products = new ArrayList<>();
        // Responses that failed, had no body or had no data are skipped. The list can therefore be
        // shorter than productIds, and because flatMap merges results as they arrive, its order
        // can differ from the id order.
        for (Response res : responses){
            if (res.isSuccessful() && res.body() != null && ((BaseResponse) res.body()).getData() != null){
                products.add((ProductItemResponse)
                        ((BaseResponse) res.body()).getData()
                );
            }
        }
        view.showProducts(products);
    }

    private void onProductsError(Throwable e) throws Exception {
        view.onNetworkFailure(e.getMessage(), false);
    }

    /**
     * Declared to throw Exception so it fits the function type that flatMap takes.
     */
    private Flowable<Response<BaseResponse<ProductItemResponse>>> fetchProduct(String product) throws Exception {
        return productApi.getProductItemDetail(product, session.getAccessToken());
    }

    private void onProductsStart(Subscription subscription) throws Exception {
        view.onLoading(true);
    }

    private void onProductsDone() throws Exception {
        view.onLoading(false);
    }

    /**
     * toList waits for every product request to finish, so one transport error ends the whole
     * stream in onProductsError and no partial list is shown. An empty productIds list completes
     * at once and shows an empty list. doOnSubscribe and doFinally sit before toList, so loading
     * covers the whole set of requests.
     */
    public void loadProducts(List<String> productIds){
        applyDisposable(
                Flowable.fromIterable(productIds)
                        .flatMap(this::fetchProduct)
                        .doOnSubscribe(this::onProductsStart)
                        .doFinally(this::onProductsDone)
                        .toList()
                        .subscribe(this::onProductsLoaded, this::onProductsError)
        );
    }

}
