/*
 * Drives a customer detail screen: each public method sends one authenticated request through the
 * reseller or product repository and routes the outcome to CustomerDetailView. Every call reads
 * the stored access token at call time and subscribes through the inherited applyDisposable. Every
 * call except the version check sets onLoading(true) on subscribe and onLoading(false) in
 * doFinally. Response handlers split outcomes three ways: a wrong HTTP code or empty body goes to
 * onFailure with the HTTP message, a nonzero envelope status goes to onFailure with the server
 * message, and status 0 hands the unwrapped payload to the matching view callback. Transport
 * errors go to onNetworkFailure.
 */
package reseller.customer.presenter;

import app.preference.Auth0Preference;

import app.auth3.ResellerRepository;
import app.auth3.ProductRepository;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.product.ProductGameVoucherVersionResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerFavouriteResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerTransactionResponse;

import java.util.List;

import retrofit2.Response;

import org.reactivestreams.Subscription;

public class CustomerDetailPresenter extends BasePresenter {
  private ResellerRepository resellerApi;
  private Auth0Preference authStore;
  private ProductRepository voucherApi;
  private CustomerDetailView view;

  /**
   * Pulls all three collaborators from the application component when constructed, so that
   * component must be available before a presenter is built.
   */
  public CustomerDetailPresenter(CustomerDetailView view) {
    super();
    this.resellerApi = AppApplication.getAppComponent().getResellerRepository();
    this.authStore = AppApplication.getAppComponent().getAuth0Preference();
    this.voucherApi = AppApplication.getAppComponent().getProductRepository();
    this.view = view;
  }

  /**
   * Sends newValue as the customer's new favourite flag. The view sees onLoading(true), then
   * onFavouriteSet or onFailure, then onLoading(false), because doFinally runs after the terminal
   * event has been delivered.
   */
  public void setFavourite(String customerId, boolean newValue) {
    applyDisposable(resellerApi.updateFavouriteCustomer(authStore.getAccessToken(), customerId, newValue)
        .doOnSubscribe(this::showLoadingOnFavourite)
        .doFinally(this::hideLoadingOnFavourite)
        .subscribe(this::handleFavouriteResponse, this::onFavouriteError));
  }

  /**
   * Transport failures from this call and from loadTransactions both end in onLoadError.
   */
  public void loadCustomer(String customerId) {
    applyDisposable(resellerApi.getCustomerById(authStore.getAccessToken(), customerId)
        .doOnSubscribe(this::showLoadingOnLoad)
        .doFinally(this::hideLoadingOnLoad)
        .subscribe(this::handleCustomerResponse, this::onLoadError));
  }

  /**
   * sortBy and sortType are passed to the request unchanged; this presenter does not check or
   * default them.
   */
  public void loadTransactions(String customerId, String sortBy, String sortType) {
    applyDisposable(resellerApi.getCustomerTransactions(authStore.getAccessToken(), customerId, sortBy, sortType)
        .doOnSubscribe(this::showLoadingOnTransactions)
        .doFinally(this::hideLoadingOnTransactions)
        .subscribe(this::handleTransactionsResponse, this::onLoadError));
  }

  /**
   * Has no loading callbacks, so the view's loading state is left as it is. The product id is read
   * from customerInfo, and that same object is handed back to whichever voucher callback fires.
   */
  public void checkVoucherVersion(ResellerCustomerResponse.CustomerInfo customerInfo) {
    applyDisposable(voucherApi
        .getNonTelcoProductVersion(customerInfo.getProductId(), authStore.getAccessToken())
        .subscribe(response -> handleVoucherVersionResponse(customerInfo, response), this::onLoadError));
  }

  private void handleCustomerResponse(Response<BaseResponse<ResellerCustomerResponse>> response)
      throws Exception {
    if (response.code() != 200 || response.body() == null) {
      view.onFailure(response.message());
    } else {
      if (response.body().getStatus().getCode() == 0) {
        view.onCustomerLoaded(response.body().getData());
      } else {
        view.onFailure(response.body().getStatus().getMessage());
      }
    }
  }

  /**
   * Favourite updates succeed only on HTTP 202; a 200 or 204 reply here is reported through
   * onFailure with the HTTP message.
   */
  private void handleFavouriteResponse(Response<BaseResponse<ResellerCustomerFavouriteResponse>> response)
      throws Exception {
    if (response.code() != 202 || response.body() == null) {
      view.onFailure(response.message());
    } else {
      if (response.body().getStatus().getCode() == 0) {
        view.onFavouriteSet(response.body().getData());
      } else {
        view.onFailure(response.body().getStatus().getMessage());
      }
    }
  }

  private void handleTransactionsResponse(Response<BaseResponse<List<ResellerCustomerTransactionResponse>>> response)
      throws Exception {
    if (response.code() != 200 || response.body() == null) {
      view.onFailure(response.message());
    } else {
      if (response.body().getStatus().getCode() == 0) {
        view.onTransactionsLoaded(response.body().getData());
      } else {
        view.onFailure(response.body().getStatus().getMessage());
      }
    }
  }

  private void handleVoucherVersionResponse(
      ResellerCustomerResponse.CustomerInfo customerInfo,
      Response<BaseResponse<ProductGameVoucherVersionResponse>> response)
      throws Exception {
    // Only a 200 reply with a body counts as an answer; any other code, and a 200 with no body,
    // falls to the error-body branch.
    if (response.code() == 200 && response.body() != null) {
      // When data is missing or the status code is nonzero, neither voucher callback nor onFailure
      // fires.
      if (response.body().getData() != null && response.body().getStatus().getCode() == 0) {
        // Version 2 selects the special path; any other value, for example 1 or 3, selects the
        // standard one.
        if (response.body().getData().getVersion() != 2) {
          view.onStandardVoucherChecked(customerInfo);
        } else {
          view.onSpecialVoucherChecked(customerInfo);
        }
      }
    } else {
      // The message comes from parsing the raw error body with the inherited getErrorResponse, not
      // from response.message() as in the other handlers.
      view.onFailure(getErrorResponse(response.errorBody().string()).getStatus().getMessage());
    }
  }

  /**
   * The Subscription argument is unused; it is there only to fit the doOnSubscribe consumer type.
   */
  private void showLoadingOnLoad(Subscription subscription) throws Exception {
    view.onLoading(true);
  }

  private void hideLoadingOnLoad() throws Exception {
    view.onLoading(false);
  }

  /**
   * Shared by loadCustomer, loadTransactions and checkVoucherVersion, passing the throwable's
   * message and false.
   */
  private void onLoadError(Throwable t) throws Exception {
    view.onNetworkFailure(t.getMessage(), false);
  }

  private void showLoadingOnFavourite(Subscription subscription) throws Exception {
    view.onLoading(true);
  }

  private void hideLoadingOnFavourite() throws Exception {
    view.onLoading(false);
  }

  private void onFavouriteError(Throwable t) throws Exception {
    view.onNetworkFailure(t.getMessage(), false);
  }

  private void showLoadingOnTransactions(Subscription subscription) throws Exception {
    view.onLoading(true);
  }

  private void hideLoadingOnTransactions() throws Exception {
    view.onLoading(false);
  }
}
