/*
 * Supports a transaction screen that loads one customer, checks a product's voucher version and
 * toggles the customer's favourite flag. It uses the reseller and product repositories with the
 * stored access token. Loading is shown on subscribe and cleared in doFinally for the customer
 * load and the favourite update, while the version check touches no loading state. Favourite
 * update errors go to onNetworkFailure. Successful replies pass unwrapped data to
 * CustomerTransactionView.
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

import retrofit2.Response;

import org.reactivestreams.Subscription;

public class CustomerTransactionPresenter extends BasePresenter {
  private ResellerRepository resellerApi;
  private Auth0Preference authStore;
  private ProductRepository voucherApi;
  private CustomerTransactionView view;

  public CustomerTransactionPresenter(CustomerTransactionView view) {
    super();
    this.resellerApi = AppApplication.getAppComponent().getResellerRepository();
    this.authStore = AppApplication.getAppComponent().getAuth0Preference();
    this.voucherApi = AppApplication.getAppComponent().getProductRepository();
    this.view = view;
  }

  /**
   * Transport errors here are reported to the view through onFailure.
   */
  public void loadCustomer(String customerId) {
    // The view sees onLoading(true), then onCustomerLoaded or onFailure, then onLoading(false),
    // because doFinally runs after the terminal event.
    applyDisposable(resellerApi.getCustomerById(authStore.getAccessToken(), customerId)
        .doOnSubscribe(this::showLoadingOnLoad)
        .doFinally(this::hideLoadingOnLoad)
        .subscribe(this::handleCustomerResponse, t -> view.onFailure(t.getMessage())));
  }

  /**
   * The customerInfo passed in comes back unchanged in whichever callback fires. Transport errors
   * are reported to the view through onFailure.
   */
  public void checkVoucherVersion(ResellerCustomerResponse.CustomerInfo customerInfo) {
    // customerInfo must be non-null, since its product id is read before the request is built.
    applyDisposable(voucherApi
        .getNonTelcoProductVersion(customerInfo.getProductId(), authStore.getAccessToken())
        .subscribe(response -> handleVoucherVersionResponse(customerInfo, response),
            t -> view.onFailure(t.getMessage())));
  }

  /**
   * Reports transport errors through onNetworkFailure with false, unlike the other two calls here.
   */
  public void setFavourite(String customerId, boolean newValue) {
    applyDisposable(resellerApi.updateFavouriteCustomer(authStore.getAccessToken(), customerId, newValue)
        .doOnSubscribe(this::showLoadingOnFavourite)
        .doFinally(this::hideLoadingOnFavourite)
        .subscribe(this::handleFavouriteResponse, this::onFavouriteError));
  }

  private void handleCustomerResponse(Response<BaseResponse<ResellerCustomerResponse>> response)
      throws Exception {
    // Customer loads need HTTP 200 and a body; status 0 then delivers the unwrapped customer.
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

  private void handleVoucherVersionResponse(
      ResellerCustomerResponse.CustomerInfo customerInfo,
      Response<BaseResponse<ProductGameVoucherVersionResponse>> response)
      throws Exception {
    // A 200 reply with a body is required; other codes, and a 200 with no body, go to the
    // error-body branch.
    if (response.code() == 200 && response.body() != null) {
      // Missing data or a nonzero status ends the call without any view callback.
      if (response.body().getData() != null && response.body().getStatus().getCode() == 0) {
        // Version 2 goes to onSpecialVoucherChecked; 0, 1, 3 or any other value goes to
        // onStandardVoucherChecked.
        if (response.body().getData().getVersion() != 2) {
          view.onStandardVoucherChecked(customerInfo);
        } else {
          view.onSpecialVoucherChecked(customerInfo);
        }
      }
    } else {
      // The message is the status message that the inherited getErrorResponse parses from the raw
      // error body.
      view.onFailure(getErrorResponse(response.errorBody().string()).getStatus().getMessage());
    }
  }

  private void handleFavouriteResponse(Response<BaseResponse<ResellerCustomerFavouriteResponse>> response)
      throws Exception {
    // Only HTTP 202 counts as a completed favourite update.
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

  /**
   * The Subscription is unused; the parameter only fits the doOnSubscribe consumer type.
   */
  private void showLoadingOnLoad(Subscription subscription) throws Exception {
    view.onLoading(true);
  }

  private void hideLoadingOnLoad() throws Exception {
    view.onLoading(false);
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
}
