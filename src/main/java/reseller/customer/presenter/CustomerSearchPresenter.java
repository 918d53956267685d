/*
 * Runs a paged customer search through the reseller repository and reports the envelope to
 * CustomerSearchView. The request clears the loading state in doFinally but never sets it, and
 * transport errors go to onNetworkFailure.
 */
package reseller.customer.presenter;

import app.preference.Auth0Preference;

import app.auth3.ResellerRepository;

import id.co.obrolia.AppApplication;
import id.co.obrolia.base.BasePresenter;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;

import java.util.List;

import retrofit2.Response;

public class CustomerSearchPresenter extends BasePresenter {
  private ResellerRepository resellerApi;
  private Auth0Preference authStore;
  private CustomerSearchView view;

  public CustomerSearchPresenter(CustomerSearchView view) {
    super();
    this.resellerApi = AppApplication.getAppComponent().getResellerRepository();
    this.authStore = AppApplication.getAppComponent().getAuth0Preference();
    this.view = view;
  }

  /**
   * The search text and the inherited pageLimit and page are read at call time and passed as they
   * are.
   */
  public void searchCustomers(String search) {
    applyDisposable(resellerApi.searchCustomers(authStore.getAccessToken(), search, pageLimit, page)
        .doFinally(this::hideLoadingOnSearch)
        .subscribe(this::handleSearchResponse, this::onSearchError));
  }

  private void handleSearchResponse(Response<BaseResponse<List<ResellerCustomerResponse>>> response)
      throws Exception {
    // Success needs HTTP 200, a body and envelope status 0. The other two outcomes report the HTTP
    // message or the server message through onFailure.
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

  private void hideLoadingOnSearch() throws Exception {
    view.onLoading(false);
  }

  private void onSearchError(Throwable t) throws Exception {
    view.onNetworkFailure(t.getMessage(), false);
  }
}
