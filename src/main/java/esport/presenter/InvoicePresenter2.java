/*
 * Generates an invoice for a tournament slug and loads details for a list of product ids,
 * reporting both to an InvoiceView2. Each product id gets its own request, and the results are
 * merged into a single list before the view hears anything. Both flows attach the stored access
 * token and turn the view's loading state on when they start and off when they end.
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

public class InvoicePresenter2 extends BasePresenter {

	private ProductRepository productApi = AppApplication.getAppComponent().getProductRepository();
	private EsportTournamentRepository esportApi = AppApplication.getAppComponent().getEsportTournamentRepository();
	private Auth0Preference session = AppApplication.getAppComponent().getAuth0Preference();
	private InvoiceView2 view;

	public InvoicePresenter2(InvoiceView2 view) {
		this.view = view;
	}

	public void generateInvoice(String slug, EsportGenerateInvoiceRequest request) {
		applyDisposable(esportApi.generateInvoice(session.getAccessToken(), slug, request)
				.doOnSubscribe(this::showInvoiceLoading)
				.doFinally(this::hideInvoiceLoading)
				.subscribe(this::handleInvoiceResponse, this::handleInvoiceError));
	}

	public void fetchProducts(List<String> productIds) {
		// flatMap runs the detail requests concurrently and emits results in arrival order, so the
		// list need not follow the order of productIds. toList waits for every request, and one
		// failing request fails the whole load, so no partial list is sent. An empty productIds
		// list completes at once and yields an empty list.
		applyDisposable(Flowable.fromIterable(productIds)
				.flatMap(this::loadProductDetails)
				.doOnSubscribe(this::showProductsLoading)
				.doFinally(this::hideProductsLoading)
				.toList()
				.subscribe(this::handleProductsResponse, this::handleProductsError));
	}

	// ================================= //
	// =============== MAIN ============ //
	// ================================= //

	private void handleInvoiceResponse(Response<BaseResponse<EsportGenerateInvoiceResponse>> response) throws Exception {
		if (response.code() == 200 && response.body() != null) {
			// Success requires HTTP 200, a status and status code 0. Both failure branches report
			// the HTTP reason phrase, not the body's status message.
			if (response.body().getStatus() != null && response.body().getStatus().getCode() == 0) {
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

	private Flowable<Response<BaseResponse<ProductItemResponse>>> loadProductDetails(String id) throws Exception {
		return productApi.getProductItemDetail(id, session.getAccessToken());
	}

	private void handleProductsResponse(List<Response<BaseResponse<ProductItemResponse>>> response) throws Exception {
		List<ProductItemResponse> data = new ArrayList<>();
		for (Response<BaseResponse<ProductItemResponse>> responses : response) {
			// isSuccessful accepts any 2xx code. Responses outside that range, or without data,
			// are dropped without notice: for example, three ids where one returns 404 give a list
			// of two.
			if (responses.isSuccessful() && responses.body() != null
					&& responses.body().getData() != null) {
				data.add(responses.body().getData());
			}
		}
		view.onProductsLoaded(data);
	}

	private void handleProductsError(Throwable throwable) throws Exception {
		view.onNetworkFailure(throwable.getMessage(), false);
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

	private void showProductsLoading(Subscription subscription) throws Exception {
		view.onLoading(true);
	}

	private void hideProductsLoading() throws Exception {
		view.onLoading(false);
	}

}
