/*
 * Callbacks for CustomerFavouritePresenter. Both receive the full response envelope, which the
 * presenter sends only after checking that its status code is 0.
 */
package reseller.customer.presenter;

import id.co.obrolia.base.BasePresenterViewApi;
import id.co.obrolia.data.remote.response.BaseResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerFavouriteResponse;
import id.co.obrolia.data.remote.response.reseller.customer.ResellerCustomerResponse;

import java.util.List;

public interface CustomerFavouriteView extends BasePresenterViewApi {
  void onFavouriteSet(BaseResponse<ResellerCustomerFavouriteResponse> response);
  void onSearchResultsLoaded(BaseResponse<List<ResellerCustomerResponse>> response);
}
