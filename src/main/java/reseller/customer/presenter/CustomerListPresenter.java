/*
 * Feeds a customer list screen with two paged lists and a favourite toggle, each call going
 * through the reseller repository with the current access token. The favourite list and the full
 * list come from the same getFavouriteCustomers endpoint and differ only in its boolean flag. Both
 * lists page with the inherited pageLimit and page values. Every call shows loading on subscribe
 * and hides it in doFinally, after its result or error callback. Successful replies pass the whole
 * envelope to CustomerListView.
 */
package reseller.customer.presenter;

import app.preference.Auth0Preference;

import app.auth3.ResellerRepository;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerFavouriteResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;

import java.util.List;

import retrofit2.Response;

import org.reactivestreams.Subscription;

public class CustomerListPresenter extends BasePresenter {
  private ResellerRepository resellerApi;
  private Auth0Preference authStore;
  private CustomerListView view;

  public CustomerListPresenter(CustomerListView view) {
    super();
    this.resellerApi = AppApplication.getAppComponent().getResellerRepository();
    this.authStore = AppApplication.getAppComponent().getAuth0Preference();
    this.view = view;
  }

  /**
   * Replies must be HTTP 202 with envelope status 0 before onFavouriteSet receives the envelope.
   */
  public void setFavourite(String customerId, boolean newValue) {
    applyDisposable(resellerApi.updateFavouriteCustomer(authStore.getAccessToken(), customerId, newValue)
        .doOnSubscribe(this::showLoadingOnSetFavourite)
        .doFinally(this::hideLoadingOnSetFavourite)
        .subscribe(this::handleSetFavouriteResponse, this::onSetFavouriteError));
  }

  /**
   * Passes true for the flag; loadAllCustomers passes false to the same endpoint, so the two
   * requests differ only in that flag and the paging state at the time.
   */
  public void loadFavouriteCustomers() {
    applyDisposable(resellerApi.getFavouriteCustomers(authStore.getAccessToken(), true, pageLimit, page)
        .doOnSubscribe(this::showLoadingOnFavourites)
        .doFinally(this::hideLoadingOnFavourites)
        .subscribe(this::handleFavouriteCustomers, this::onFavouritesError));
  }

  /**
   * Reads page and pageLimit when called and does not change them itself.
   */
  public void loadAllCustomers() {
    applyDisposable(resellerApi.getFavouriteCustomers(authStore.getAccessToken(), false, pageLimit, page)
        .doOnSubscribe(this::showLoadingOnAll)
        .doFinally(this::hideLoadingOnAll)
        .subscribe(this::handleAllCustomers, this::onAllCustomersError));
  }

  private void handleSetFavouriteResponse(Response<BaseResponse<ResellerCustomerFavouriteResponse>> response)
      throws Exception {
    if (response.code() != 202 || response.body() == null) {
      view.onFailure(response.message());
    } else {
      if (response.body().getStatus().getCode() == 0) {
        view.onFavouriteSet(response.body());
      } else {
        view.onFailure(response.body().getStatus().getMessage());
      }
    }
  }

  /**
   * Mirrors handleAllCustomers but reports to onFavouriteCustomersLoaded, so each list's results
   * land in their own callback even when both requests are in flight.
   */
  private void handleFavouriteCustomers(Response<BaseResponse<List<ResellerCustomerResponse>>> response)
      throws Exception {
    if (response.code() != 200 || response.body() == null) {
      view.onFailure(response.message());
    } else {
      if (response.body().getStatus().getCode() == 0) {
        view.onFavouriteCustomersLoaded(response.body());
      } else {
        view.onFailure(response.body().getStatus().getMessage());
      }
    }
  }

  private void handleAllCustomers(Response<BaseResponse<List<ResellerCustomerResponse>>> response)
      throws Exception {
    if (response.code() != 200 || response.body() == null) {
      view.onFailure(response.message());
    } else {
      if (response.body().getStatus().getCode() == 0) {
        view.onAllCustomersLoaded(response.body());
      } else {
        view.onFailure(response.body().getStatus().getMessage());
      }
    }
  }

  /**
   * The Subscription is unused; the parameter only fits the doOnSubscribe consumer type.
   */
  private void showLoadingOnSetFavourite(Subscription subscription) throws Exception {
    view.onLoading(true);
  }

  private void hideLoadingOnSetFavourite() throws Exception {
    view.onLoading(false);
  }

  private void onSetFavouriteError(Throwable t) throws Exception {
    view.onNetworkFailure(t.getMessage(), false);
  }

  private void showLoadingOnFavourites(Subscription subscription) throws Exception {
    view.onLoading(true);
  }

  private void hideLoadingOnFavourites() throws Exception {
    view.onLoading(false);
  }

  private void onFavouritesError(Throwable t) throws Exception {
    view.onNetworkFailure(t.getMessage(), false);
  }

  private void showLoadingOnAll(Subscription subscription) throws Exception {
    view.onLoading(true);
  }

  private void hideLoadingOnAll() throws Exception {
    view.onLoading(false);
  }

  /**
   * Errors from all three calls end the same way: onNetworkFailure with the throwable's message
   * and false.
   */
  private void onAllCustomersError(Throwable t) throws Exception {
    view.onNetworkFailure(t.getMessage(), false);
  }
}
