/*
 * Backs a screen that searches customers and toggles their favourite flag, sending each
 * authenticated request through the reseller repository and reporting to CustomerFavouriteView.
 * Both calls show loading on subscribe and clear it in doFinally, after the result callback has
 * run. Successful replies hand the whole BaseResponse envelope to the view rather than only its
 * data.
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

public class CustomerFavouritePresenter extends BasePresenter {
  private ResellerRepository resellerApi;
  private Auth0Preference authStore;
  private CustomerFavouriteView view;

  public CustomerFavouritePresenter(CustomerFavouriteView view) {
    super();
    this.resellerApi = AppApplication.getAppComponent().getResellerRepository();
    this.authStore = AppApplication.getAppComponent().getAuth0Preference();
    this.view = view;
  }

  public void setFavourite(String customerId, boolean newValue) {
    applyDisposable(resellerApi.updateFavouriteCustomer(authStore.getAccessToken(), customerId, newValue)
        .doOnSubscribe(this::showLoadingOnSetFavourite)
        .doFinally(this::hideLoadingOnSetFavourite)
        .subscribe(this::handleSetFavouriteResponse, this::onSetFavouriteError));
  }

  /**
   * pageLimit and page are inherited fields read at call time, so the search sends whatever paging
   * state the base presenter holds then; the search text is passed as given.
   */
  public void searchCustomers(String search) {
    applyDisposable(resellerApi.searchCustomers(authStore.getAccessToken(), search, pageLimit, page)
        .doOnSubscribe(this::showLoadingOnSearch)
        .doFinally(this::hideLoadingOnSearch)
        .subscribe(this::handleSearchResponse, this::onSearchError));
  }

  private void handleSetFavouriteResponse(Response<BaseResponse<ResellerCustomerFavouriteResponse>> response)
      throws Exception {
    // Only HTTP 202 counts as a completed favourite update; other codes report the HTTP message.
    if (response.code() != 202 || response.body() == null) {
      view.onFailure(response.message());
    } else {
      if (response.body().getStatus().getCode() == 0) {
        // Passes the envelope, so the view receives both status and data.
        view.onFavouriteSet(response.body());
      } else {
        view.onFailure(response.body().getStatus().getMessage());
      }
    }
  }

  private void handleSearchResponse(Response<BaseResponse<List<ResellerCustomerResponse>>> response)
      throws Exception {
    // A search succeeds only on HTTP 200 with a body and an envelope status code of 0.
    if (response.code() != 200 || response.body() == null) {
      view.onFailure(response.message());
    } else {
      if (response.body().getStatus().getCode() == 0) {
        view.onSearchResultsLoaded(response.body());
      } else {
        view.onFailure(response.body().getStatus().getMessage());
      }
    }
  }

  private void showLoadingOnSetFavourite(Subscription subscription) throws Exception {
    view.onLoading(true);
  }

  private void hideLoadingOnSetFavourite() throws Exception {
    view.onLoading(false);
  }

  /**
   * Transport failures in either call end in onNetworkFailure with the throwable's message and
   * false.
   */
  private void onSetFavouriteError(Throwable t) throws Exception {
    view.onNetworkFailure(t.getMessage(), false);
  }

  private void showLoadingOnSearch(Subscription subscription) throws Exception {
    view.onLoading(true);
  }

  private void hideLoadingOnSearch() throws Exception {
    view.onLoading(false);
  }

  private void onSearchError(Throwable t) throws Exception {
    view.onNetworkFailure(t.getMessage(), false);
  }
}
