/*
 * Backs a CheckoutView with two requests, each carrying the stored access token and switching the
 * view's loading state on and off around it. generateInvoice posts an invoice request for a
 * tournament slug through the repository's getFreeTicket endpoint, and fetchProducts loads a
 * product list. Transport errors from both streams share handleInvoiceError, so they reach the
 * view in the same way.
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
import id.co.obrolia.data.remote.response.product.ProductResponse;

import retrofit2.Response;

import org.reactivestreams.Subscription;

public class CheckoutPresenter extends BasePresenter {

	private ProductRepository productApi = AppApplication.getAppComponent().getProductRepository();
	private EsportTournamentRepository esportApi = AppApplication.getAppComponent().getEsportTournamentRepository();
	private Auth0Preference session = AppApplication.getAppComponent().getAuth0Preference();
	private CheckoutView view;

	public CheckoutPresenter(CheckoutView view) {
		this.view = view;
	}

	public void generateInvoice(String slug, EsportGenerateInvoiceRequest request) {
		applyDisposable(esportApi.getFreeTicket(session.getAccessToken(), slug, request)
				.doOnSubscribe(this::showInvoiceLoading)
				.doFinally(this::hideInvoiceLoading)
				.subscribe(this::handleInvoiceResponse, this::handleInvoiceError));
	}

	public void fetchProducts() {
		// The literal arguments go to getProductList unchanged. A failed request goes to
		// onNetworkFailure through generateInvoice's error handler.
		applyDisposable(productApi.getProductList(true, session.getAccessToken(), 1, 1)
				.doOnSubscribe(this::showProductsLoading)
				.doFinally(this::hideProductsLoading)
				.subscribe(this::handleProductResponse, this::handleInvoiceError));
	}

	// ================================= //
	// ============== MAIN ============= //
	// ================================= //

	private void handleInvoiceResponse(Response<BaseResponse<EsportGenerateInvoiceResponse>> response) throws Exception {
		// Success needs HTTP 200, a body and a body status code of 0. A 200 whose status code is,
		// say, 5 still goes to onFailure, and both failure paths pass the HTTP reason phrase
		// rather than the body's status message.
		if (response.code() == 200 && response.body() != null) {
			if (response.body().getStatus().getCode() == 0) {
				view.onInvoiceLoaded(response.body().getData());
			} else {
				view.onFailure(response.message());
			}
		} else {
			view.onFailure(response.message());
		}
	}

	private void handleInvoiceError(Throwable throwable) throws Exception {
		view.onNetworkFailure(throwable.getMessage(), false);
	}

	private void handleProductResponse(Response<BaseResponse<ProductResponse>> response) throws Exception {
		// Only a 200 with a body, data and status code 0 reaches onProductLoaded. Every other
		// outcome, including a non-zero status or a non-200 code, calls nothing on the view, so no
		// product callback arrives at all.
		if (response.code() == 200 && response.body() != null && response.body().getData() != null) {
			if (response.body().getStatus().getCode() == 0) {
				view.onProductLoaded(response.body().getData());
			}
		}
	}

	// ================================= //
	// =========== LOAD STATUS ========= //
	// ================================= //

	private void showInvoiceLoading(Subscription subscription) throws Exception {
		view.onLoading(true);
	}

	private void hideInvoiceLoading() throws Exception {
		view.onLoading(false);
	}

	/**
	 * The product request and the invoice request share the view's single loading flag. Each hide
	 * call sends onLoading(false) whether or not the other request is still in flight.
	 */
	private void showProductsLoading(Subscription subscription) throws Exception {
		view.onLoading(true);
	}

	private void hideProductsLoading() throws Exception {
		view.onLoading(false);
	}

}
